/*
 * Holds the key strings that PinRecoveryFirstStepRequestDto uses as JSON field names, so each wire
 * name is defined in one place.
 */
package com.braroto.pinrecovery.data.common

internal object PinRecoveryRequestName {
	const val PARAM_NACTIVA = "NACTIVA"
	const val PARAM_ALIAS = "ALIAS"
	const val PARAM_NUMEROTARJETA = "NUMEROTARJETA"
	const val PARAM_CVV = "CVV"
	const val PARAM_CADUCIDAD = "CADUCIDAD"
	const val PARAM_SECOND_FACTOR = "SECOND_FACTOR"
	const val PARAM_ID_SESION = "ID_SESION"
	const val PARAM_MSISDN = "MSISDN"
	const val PARAM_PHONE = "TELEFONO"
	const val PARAM_PREFIX = "PREFIJO"
}
