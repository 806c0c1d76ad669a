/*
 * Describes the request body of the first pin recovery step as a data class whose JSON keys come
 * from PinRecoveryRequestName through Moshi @Json annotations.
 */
package com.braroto.pinrecovery.data.remote.dto

import com.braroto.pinrecovery.data.common.PinRecoveryRequestName
import com.squareup.moshi.Json

/**
 * Every field is nullable and defaults to null, so one class can describe requests that fill
 * different subsets of fields, such as card data versus phone and prefix.
 */
internal data class PinRecoveryFirstStepRequestDto(
	@Json(name = PinRecoveryRequestName.PARAM_NACTIVA) val nActiva: String? = null,
	@Json(name = PinRecoveryRequestName.PARAM_ALIAS) val alias: String? = null,
	@Json(name = PinRecoveryRequestName.PARAM_NUMEROTARJETA) val cardNumber: String? = null,
	@Json(name = PinRecoveryRequestName.PARAM_CVV) val cvv: String? = null,
	@Json(name = PinRecoveryRequestName.PARAM_CADUCIDAD) val expiryDate: String? = null,
	@Json(name = PinRecoveryRequestName.PARAM_SECOND_FACTOR) val secondFactor: String? = null,
	@Json(name = PinRecoveryRequestName.PARAM_ID_SESION) val idSession: String? = null,
	@Json(name = PinRecoveryRequestName.PARAM_MSISDN) val msisdn: String? = null,
	@Json(name = PinRecoveryRequestName.PARAM_PHONE) val phone: String? = null,
	@Json(name = PinRecoveryRequestName.PARAM_PREFIX) val prefix: String? = null
)
