/*
 * Holds the alias and PIN entered for the init provisioning step.
 */
package com.braroto.provision.presentation.models

class ProvisionInitVO(
    val alias : String,
    val PIN : String
)
