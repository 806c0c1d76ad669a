/*
 * Data class extending Identification that overrides its three shared properties and adds the
 * client's contract list.
 */
package com.braroto.login.domain.enterprise.model

import com.braroto.login.domain.common.model.Identification

data class IdentificationEnterprise(
    override val result: String,
    override val clientId: String,
    override val userName: String,
    val contractList: List<ClientContract>,
) : Identification()
