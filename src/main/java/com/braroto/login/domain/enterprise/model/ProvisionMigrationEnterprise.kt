package com.braroto.login.domain.enterprise.model

/**
 * The migration's answer: the device's new CGID, licence (10 + 6 characters) and notice.
 */
class ProvisionMigrationEnterprise(
    val result: String,
    val cgid: String,
    val nlicencia: String,
    val platform: String,
    val warning: String
)
