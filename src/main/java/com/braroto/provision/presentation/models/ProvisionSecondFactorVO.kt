package com.braroto.provision.presentation.models

/**
 * The stored alias (or enterprise user) the second factor is asked for; a missing one is sent
 * empty.
 */
class ProvisionSecondFactorVO(user: String?) {
    val user: String = user.orEmpty()
}
