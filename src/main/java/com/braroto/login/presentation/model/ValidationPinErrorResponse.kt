/*
 * Holds PIN validation errors as nullable fields. Both checks treat null and false alike and
 * answer true only for an explicit true.
 */
package com.braroto.login.presentation.model

import java.io.Serializable

data class ValidationPinErrorResponse(
    val userCredentialsInvalid: Boolean? = false,
    val invalidPinLength: String? = null,
    val userCredentialsInvalidShowHelp: Boolean? = false,
) : Serializable {
    fun isUserCredentialsInvalid() = userCredentialsInvalid == true

    fun isUserCredentialsInvalidShowHelp() = userCredentialsInvalidShowHelp == true

}
