/*
 * Holds option values read from a Hashtable reached through OverviewModel's PARAMETROS entry, and
 * offers the language table ordered by display value. Each key is optional, so missing ones keep
 * their defaults.
 */
package com.braroto.features.overview.models

import com.elroro.coreui.base.BaseModel

import java.util.ArrayList
import java.util.Hashtable
import java.util.Vector

class ParamsModel(): BaseModel{

    var languages: Hashtable<String, String> = Hashtable()
    var costeCorreo: String ?= null
    var comisionTraspasosC: String ?= null
    var operacionesOcultas: List<String> = ArrayList()
    var porcentajesModalidadPagoTarjetas: List<String> = ArrayList()
    var mesesMaxPagoTarjetas: Int ?= null
    /**
     * Stays null until a MOTIVOS_BLOQ_TARJETAS entry is read, and a present key whose value is
     * null also leaves it null.
     */
    var motivosBloqTarjetas: Vector<String> ?= null

    override fun fromHashtable(ht: Hashtable<*, *>) {

        if (ht.containsKey(IDIOMAS)) {
            languages = ht[IDIOMAS] as Hashtable<String, String>
        }

        if (ht.containsKey(COSTE_CORREO)) {
            costeCorreo = ht[COSTE_CORREO] as String?
        }

        if (ht.containsKey(COMISION_TRASPASOSC)) {
            comisionTraspasosC = ht[COMISION_TRASPASOSC] as String?
        }

        if (ht.containsKey(OPERACIONES_OCULTAS)) {
            operacionesOcultas = ht[OPERACIONES_OCULTAS] as MutableList<String>
        }

        if (ht.containsKey(PORCENTAJES_MODALIDAD_PAGO_TARJETAS)) {
            porcentajesModalidadPagoTarjetas = ht[PORCENTAJES_MODALIDAD_PAGO_TARJETAS] as MutableList<String>
        }

        if (ht.containsKey(MESES_MAX_PAGO_TARJETAS)) {
            // The value arrives as text and is parsed to Int, so "12" becomes 12. A null value
            // sets the field to null, and a non-numeric string throws NumberFormatException.
            mesesMaxPagoTarjetas = (ht[MESES_MAX_PAGO_TARJETAS] as String?)?.toInt()
        }

        if (ht.containsKey(MOTIVOS_BLOQ_TARJETAS)) {
            motivosBloqTarjetas = ht[MOTIVOS_BLOQ_TARJETAS] as Vector<String>?
        }
    }

    /**
     * Pairs are sorted by value, not key, and toMap keeps that order. For example, {es=Español,
     * en=English} yields en first. Entries with equal values keep Hashtable iteration order, which
     * is unspecified.
     */
    fun getlanguagesSorted(): Map<String, String> {
        return languages.toList()
                .sortedBy { it.second }
                .toMap()
    }

    companion object {
        const val COSTE_CORREO = "COSTE_CORREO"
        const val COMISION_TRASPASOSC = "COMISION_TRASPASOSC"
        const val OPERACIONES_OCULTAS = "OPERACIONES_OCULTAS"
        const val PORCENTAJES_MODALIDAD_PAGO_TARJETAS = "PORCENTAJES_MODALIDAD_PAGO_TARJETAS"
        const val MESES_MAX_PAGO_TARJETAS = "MESES_MAX_PAGO_TARJETAS "
        const val MOTIVOS_BLOQ_TARJETAS = "MOTIVOS_BLOQ_TARJETAS"
        const val IDIOMAS = "IDIOMAS"
    }
}
