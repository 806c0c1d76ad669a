/*
 * Holds the operation data read from JSON by Gson, matched through each @SerializedName key, and
 * is Serializable so it can be passed as a whole. Gson leaves a lateinit field unset when its key
 * is absent, so initDefaultValues gives the optional fields defaults, while the four required
 * fields (desafio, fecha_expiracion, fecha_operacion, id_operacion) are never defaulted. Run
 * valoresObligatoriosInitialized before reading those four.
 */
package com.braroto.tokenpagoseguro.vo

import com.elroro.CoreIntegrator
import com.elroro.vo.ImporteVO
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TokenPSD2VO : Serializable {

    @SerializedName("desafio")
    lateinit var desafio : String

    @SerializedName("fecha_expiracion")
    lateinit var fecha_expiracion : String

    @SerializedName("fecha_operacion")
    lateinit var fecha_operacion : String

    @SerializedName("id_operacion")
    lateinit var id_operacion : String

    @SerializedName("importe")
    lateinit var importe : ImporteVO

    @SerializedName("tarjeta")
    lateinit var tarjeta : String

    @SerializedName("titulo")
    lateinit var titulo : String

    @SerializedName("idioma")
    lateinit var idioma : String

    @SerializedName("operacion")
    lateinit var operacion: String

    @SerializedName("comercio")
    lateinit var comercio: String

    @SerializedName("dias_entre_pagos_recurrentes")
    lateinit var dias_entre_pagos_recurrentes: String

    @SerializedName("fecha_expiracion_pago_recurrente")
    lateinit var fecha_expiracion_pago_recurrente: String

    /**
     * Assigns only fields that are still unset, so values read from JSON are kept and a second
     * call changes nothing.
     */
    fun initDefaultValues() {
        if (!::titulo.isInitialized) {
            titulo = ""
        }

        if (!::tarjeta.isInitialized) {
            tarjeta = ""
        }

        if (!::comercio.isInitialized) {
            comercio = ""
        }

        if (!::operacion.isInitialized) {
            operacion = ""
        }

        if (!::dias_entre_pagos_recurrentes.isInitialized) {
            dias_entre_pagos_recurrentes = ""
        }

        if (!::fecha_expiracion_pago_recurrente.isInitialized) {
            fecha_expiracion_pago_recurrente = ""
        }

        if (!::idioma.isInitialized) {
            // Unlike the other text fields, idioma falls back to the core integration's locale
            // rather than an empty string.
            idioma = CoreIntegrator.getCoreIntegration().locale
        }

        if (!::importe.isInitialized) {
            importe = ImporteVO(null)
        }
    }

    fun isDesafioInitialized() = this::desafio.isInitialized

    fun isFechaExpiracionInitialized() = this::fecha_expiracion.isInitialized

    fun isFechaOperacionInitialized() = this::fecha_operacion.isInitialized

    fun isIdOperacionInitialized() =this::id_operacion.isInitialized

    /**
     * The isInitialized checks must come first: && stops early, and reading an unset lateinit
     * throws UninitializedPropertyAccessException. A value of only whitespace also returns false.
     */
    fun valoresObligatoriosInitialized() =
        isFechaExpiracionInitialized() && isFechaOperacionInitialized() && isIdOperacionInitialized() && isDesafioInitialized() &&
        id_operacion.isNotBlank() && desafio.isNotBlank() && fecha_operacion.isNotBlank() && fecha_expiracion.isNotBlank()
}
