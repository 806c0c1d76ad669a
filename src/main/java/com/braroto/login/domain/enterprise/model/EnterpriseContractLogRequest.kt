/*
 * Mutable request holder: contractID is required, onlineID may be null.
 */
package com.braroto.login.domain.enterprise.model

class EnterpriseContractLogRequest(
    var contractID: String,
    var onlineID: String?
)
