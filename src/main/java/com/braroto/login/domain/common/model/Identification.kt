package com.braroto.login.domain.common.model

/**
 * What every login answer has, whatever the customer type.
 */
abstract class Identification {
    abstract val result: String
    abstract val clientId: String
    abstract val userName: String
}
