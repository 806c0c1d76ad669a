/*
 * Carries a particular client's identification result, extending the shared Identification fields
 * with product lists, advertising data and session flags.
 */
package com.braroto.login.domain.particular.model

import com.braroto.login.domain.common.model.Identification

/**
 * Product groups stay as untyped map lists, so readers must cast entries; nullable fields default
 * to null.
 */
data class IdentificationParticular(
    override val result: String,
    override val clientId: String,
    override val userName: String,
    val favoritesMap: List<Map<*, *>>,
    val accountsMap: List<Map<*, *>>,
    val cardsMap: List<Map<*, *>>,
    val loansMap: List<Map<*, *>>,
    val investmentsMap: List<Map<*, *>>,
    val advertisingMap: Map<String, String>,
    val urlInternalCampaign: String? = null,
    val params: Map<*, *>,
    val clientName: String,
    val lastAccessDate: String,
    val forcePinChange: Boolean,
    val pinToken: String? = null,
    val hasManager: String,
    val readMode: Boolean,
    val app2appInfo: Map<*, *>? = null
) : Identification()
