/*
 * JSON key names shared by the @Json annotations of RecoveryPinResultDto.
 */
package com.braroto.pinrecovery.data.remote.dto

internal const val RESULT_TITLE = "RESULT_TITLE"
internal const val RESULT_TEXT = "RESULT_TEXT"
internal const val ID_SESION = "ID_SESION"
internal const val NACTIVA = "NACTIVA"
