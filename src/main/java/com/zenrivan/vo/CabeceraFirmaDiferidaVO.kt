/*
 * Reads an icon id, an icon URL, a title and two subtitles from a Hashtable by key, each
 * defaulting to an empty string.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable

class CabeceraFirmaDiferidaVO(data: Hashtable<String, Any>) : Serializable {
    companion object{
        const val ICONO_AHORRO = "AHORRO"
        const val ICONO_FICHA = "FICHA_CLIENTE"
        const val ICONO_FINANCIACION = "FINANCIACION"
        const val ICONO_MEDIOS = "MEDIOS_DE_PAGO_Y_SERVICIOS"
        const val ICONO_OTROS = "OTROS"
        const val ICONO_PAQUETE = "PAQUETE"
        const val ICONO_SEGUROS = "SEGUROS_PLANES"
    }

    val ID_ICONO = "ID_ICONO"
    val URL_ICONO = "URL_ICONO"
    val TITULO = "TITULO"
    val SUBTITULO_1 = "SUBTITULO_1"
    val SUBTITULO_2 = "SUBTITULO_2"

    /**
     * Compare with the ICONO_ constants; a missing ID_ICONO yields "", which matches none of them.
     */
    var idIcono = data[ID_ICONO] as String? ?: ""
    var urlIcono = data[URL_ICONO] as String? ?: ""
    var titulo = data[TITULO] as String? ?: ""
    var subtitulo1 = data[SUBTITULO_1] as String? ?: ""
    var subtitulo2 = data[SUBTITULO_2] as String? ?: ""
}
