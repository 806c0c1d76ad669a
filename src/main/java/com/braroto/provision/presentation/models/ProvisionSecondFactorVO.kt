package com.braroto.provision.presentation.models

/**
 * The stored alias (or enterprise user) the second factor is asked for.
 */
class ProvisionSecondFactorVO(
    val user : String
)
