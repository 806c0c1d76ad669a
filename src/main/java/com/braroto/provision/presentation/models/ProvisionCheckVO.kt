/*
 * Holds the user, an optional PIN and the SMS OTP for the check step.
 */
package com.braroto.provision.presentation.models

class ProvisionCheckVO(
    val user : String,
    val PIN : String? = "",
    val smsOTP : String
)
