/*
 * Moshi-mapped data holding a result, client ID, user name and list of client contracts, all
 * non-null and read from Spanish JSON keys.
 */
package com.braroto.login.data.enterprise.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdentificationEnterpriseDTO(
    @param:Json(name = "RESULTADO") val result: String,
    @param:Json(name = "ID_CLIENTE") val clientId: String,
    @param:Json(name = "NOMBRE_USUARIO") val userName: String,
    @param:Json(name = "LISTA_CONTRATOS") val contractList: List<ClientContractDTO>
)
