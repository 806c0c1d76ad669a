/*
 * Enterprise init-step input of user and PIN; both are var, so they can change after construction.
 */
package com.braroto.provision.domain.enterprise.model

data class EnterpriseProvisionInitRequest (
    var user : String,
    var PIN  : String)
