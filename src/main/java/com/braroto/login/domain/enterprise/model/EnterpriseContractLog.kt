/*
 * Plain holder in which only advertising and internalCampaignUrl may be null; every other field is
 * a required string.
 */
package com.braroto.login.domain.enterprise.model

class EnterpriseContractLog(
    val result: String,
    val dateLastAccess: String,
    val dateTimeLastAccess: String,
    val unreadMessages: String,
    val showUnreadMessages: String,
    val advertising: Advertising?,
    val internalCampaignUrl: String?,

    )
