/*
 * Maps an error table into a ValidationPinErrorResponse, copying each of three known keys into its
 * matching field and leaving a field null when its key is absent.
 */
package com.braroto.login.presentation.model

import java.util.Hashtable

object ValidationPin {
    private const val USER_CREDENTIALS_INVALID = "USER_CREDENTIALS_INVALID"
    private const val INVALID_PIN_LENGTH = "INVALID_PIN_LENGTH"
    private const val USER_CREDENTIALS_INVALID_SHOW_HELP = "USER_CREDENTIALS_INVALID_SHOW_HELP"

    fun extractError(ht: Hashtable<String, *>): ValidationPinErrorResponse {
        // Hashtable holds no null values, so a present key always gives a non-null value. A value
        // of any other type makes the cast throw ClassCastException.
        val userCredentialsInvalid: Boolean? =
            if (ht.containsKey(USER_CREDENTIALS_INVALID)) ht[USER_CREDENTIALS_INVALID] as Boolean else null

        val invalidPinLength: String? =
            if (ht.containsKey(INVALID_PIN_LENGTH)) ht[INVALID_PIN_LENGTH] as String else null

        val userCredentialsInvalidShowHelp: Boolean? =
            if (ht.containsKey(USER_CREDENTIALS_INVALID_SHOW_HELP)) ht[USER_CREDENTIALS_INVALID_SHOW_HELP] as Boolean else null

        return ValidationPinErrorResponse(
            userCredentialsInvalid = userCredentialsInvalid,
            invalidPinLength = invalidPinLength,
            userCredentialsInvalidShowHelp = userCredentialsInvalidShowHelp
        )
    }
}
