/*
 * Holds one card movement filled from a backend response given as a Hashtable keyed by the
 * companion constants. The no-argument constructor leaves every field at its default, and
 * fromHashtable then copies in only the keys present, casting or parsing each value to its field's
 * type and deriving debitoBool from debito after all keys are read. Movements sort by opTimeStamp
 * through compareTo, and fcontableLong turns fecha into milliseconds only when called.
 */
package com.braroto.features.cards.models

import com.elroro.coreui.base.BaseModel
import java.text.SimpleDateFormat
import java.util.Hashtable
import java.util.Locale

/**
 * Clase que representa a un movimiento de tarjeta
 */
class CardMovementsModel : BaseModel, Comparable<CardMovementsModel> {

    /*
        Keys para matchear la llegada de ciertos campos
        de la respuesta del backend
     */
    companion object {
        const val NUM = "NUM"
        const val OP_TIME_STAMP = "OP_TIME_STAMP"
        const val FECHA = "FECHA"
        const val COMERCIO = "COMERCIO"
        const val POBLACION = "POBLACION"
        const val COD_POSTAL = "COD_POSTAL"
        const val CONCEPTO = "CONCEPTO"
        const val MONEDA = "MONEDA"
        const val MONEDA_HOST = "MONEDA_HOST"
        const val NUM_MOVIMIENTO = "NUM_MOVIMIENTO"
        const val NUMERO_CUENTA_TARJ = "NUMERO_CUENTA_TARJ"
        const val NUM_EXTRACTO = "NUM_EXTRACTO"
        const val CODIGO_ENTIDAD = "CODIGO_ENTIDAD"
        const val IMPORTE = "IMPORTE"
        const val PLAZOS_OPE = "PLAZOS_OPE"
        const val PLAZOS_FAC = "PLAZOS_FAC"
        const val CUOTA_MENSUAL = "CUOTA_MENSUAL"
        const val IND_MOV_AMORT = "IND_MOV_AMORT"
        const val IMP_MAX_AMORT = "IND_MOV_AMORT"
        const val IMPORTE_PENDIENTE = "IMPORTE_PENDIENTE"
        const val TIPO_FAC = "TIPO_FAC"
        const val TIPO_FAC_DESC = "TIPO_FAC_DESC"
        const val CLAVE_MOVIMIENTO = "CLAVE_MOVIMIENTO"
        const val IND_CAMB_PLAZ = "IND_CAMB_PLAZ"
        const val IND_CAMB_BOLS = "IND_CAMB_BOLS"
        const val IND_SELEC_MOV = "IND_SELEC_MOV"
        const val ESTADO_MOV = "ESTADO_MOV"
        const val NUM_REF_EXT = "NUM_REF_EXT"
        const val URL_DOCUMENTO = "URL_DOCUMENTO"
        const val PESO_DOCUMENTO = "PESO_DOCUMENTO"
        const val DEBITO =  "DEBITO"

        // Importes con los valores en centimos
        const val IMPORTE_CENTIMOS = "IMPORTE_CENTIMOS"
        /**
         * These keys are read with toLongOrNull, so a value that is not a plain whole number
         * leaves the field null instead of throwing: "1250" gives 1250, "12,50" gives null.
         */
        const val IMP_MAX_AMORT_CENTIMOS = "IMP_MAX_AMORT_CENTIMOS"
        const val IMPORTE_PENDIENTE_CENTIMOS = "IMPORTE_PENDIENTE_CENTIMOS"
        const val CUOTA_MENSUAL_CENTIMOS = "CUOTA_MENSUAL_CENTIMOS"


        /**
         * Integer state codes; estadoMov is parsed to an Int from the ESTADO_MOV string, so it
         * holds numbers of this kind rather than text.
         */
        const val ESTADO_PENDIENTE = 0
        const val ESTADO_LIQUIDADO = 1
        const val ESTADO_DIFERIDO = 2
        const val ESTADO_CARGADO = 3
    }

    var num: String? = null
    /**
     * Milliseconds, because fromHashtable multiplies the received value by 1000; it stays 0 when
     * OP_TIME_STAMP is absent, so such movements sort before any with a positive timestamp.
     */
    var opTimeStamp: Long = 0
    var fecha: String? = null
    var comercio: String? = null
    var poblacion: String? = null
    var codPostal: String? = null
    var concepto: String? = null
    var moneda: String? = null
    var moneda_host: String? = null
    var numMovimiento: Int? = null
    var numeroCuentaTarjeta: Int? = null
    var numExtracto: Int? = null
    var codigoEntidad: Int? = null
    var importe: String = ""
    var importePendiente: String? = null
    var cuotaMensual: String? = null
    var indMovAmort: String? = null
    var impMaxAmort: String? = null
    var indCambPlaz: String? = null
    var imdCambBols: String? = null
    var indSelectMov: String? = null
    var debito: String? = null
    // Campos con importes en centimos
    var importe_centimos: Long? = null
    var importePendiente_centimos: Long? = null
    var cuotaMensual_centimos: Long? = null
    var impMaxAmort_centimos: Long? = null


    /**
     * Pattern used by fcontableLong, which builds a new SimpleDateFormat on each call with the
     * default locale and time zone and returns milliseconds for midnight of that day. A null fecha
     * makes parse throw, and text that does not start with day-month-year separated by hyphens
     * throws ParseException.
     */
    private val parseableFormat = "dd-MM-yyyy"

    /**
     * Getter que crea un long a partir de la fecha del movimiento
     *
     * @return El resultado de la conversion
     */
    fun fcontableLong(): Long = SimpleDateFormat(parseableFormat).parse(fecha).time


    var plazosOpe: Int? = null
    var plazosFac: Int? = null
    var estadoMov: Int? = null
    var tipoFac: Int? = null
    var tipoFacDesc: String? = null
    var claveMantenimiento: String? = null
    var numRefExt: Int? = null
    var urlDocumento: String? = null
    var pesoDocumento: String? = null
    // Variable de debito booleano,
    // es verdadera cuando debito es SI
    var debitoBool: Boolean = false

    /**
     * Only keys present in ht are assigned, so absent keys keep whatever the field held before,
     * including values from an earlier call on the same instance.
     */
    override fun fromHashtable(ht: Hashtable<*, *>) {
        // The value is cast straight to the field's type, so a value of another type stored under
        // a key throws ClassCastException here and in the casts below.
        if (ht.containsKey(FECHA)) {
            fecha = ht[FECHA] as String
        }
        if (ht.containsKey(COMERCIO)) {
            comercio = ht[COMERCIO] as String
        }
        if (ht.containsKey(POBLACION)) {
            poblacion = ht[POBLACION] as String
        }
        if (ht.containsKey(CONCEPTO)) {
            // Uppercasing uses the device's default locale, so "compra" becomes "COMPRA" but the
            // result for some letters can change with the locale.
            concepto = (ht[CONCEPTO] as String?)?.uppercase(Locale.getDefault())
        }
        if (ht.containsKey(MONEDA)) {
            moneda = ht[MONEDA] as String?
        }
        if (ht.containsKey(MONEDA_HOST)) {
            moneda_host = ht[MONEDA_HOST] as String?
        }
        if (ht.containsKey(NUM)) {
            num = ht[NUM] as String?
        }
        if (ht.containsKey(OP_TIME_STAMP)) {
            // The value arrives as a string count of seconds and is stored as milliseconds, so
            // "120" becomes 120000; text that is not a whole number throws NumberFormatException.
            opTimeStamp = (ht[OP_TIME_STAMP] as String).toLong() * 1000
        }
        if (ht.containsKey(TIPO_FAC)) {
            // Unlike the centimo fields, toInt throws on a non-numeric string instead of yielding
            // null.
            tipoFac = (ht[TIPO_FAC] as String?)?.toInt()
        }
        if (ht.containsKey(TIPO_FAC_DESC)) {
            tipoFacDesc = ht[TIPO_FAC_DESC] as String?
        }
        if (ht.containsKey(COD_POSTAL)) {
            codPostal = ht[COD_POSTAL] as String?
        }
        if (ht.containsKey(NUM_REF_EXT)) {
            // This and the other Int fields expect the table to already hold an Integer; a numeric
            // string such as "5" fails the cast.
            numRefExt = ht[NUM_REF_EXT] as Int?
        }
        if (ht.containsKey(NUM_EXTRACTO)) {
            numExtracto = ht[NUM_EXTRACTO] as Int?
        }
        if (ht.containsKey(NUM_MOVIMIENTO)) {
            numMovimiento = ht[NUM_MOVIMIENTO] as Int?
        }
        if (ht.containsKey(PLAZOS_OPE)) {
            plazosOpe = ht[PLAZOS_OPE] as Int?
        }
        if (ht.containsKey(PLAZOS_FAC)) {
            plazosFac = ht[PLAZOS_FAC] as Int?
        }
        if (ht.containsKey(IND_MOV_AMORT)) {
            indMovAmort = ht[IND_MOV_AMORT] as String?
        }
        if (ht.containsKey(IND_CAMB_PLAZ)) {
            indCambPlaz = ht[IND_CAMB_PLAZ] as String?
        }
        if (ht.containsKey(IND_CAMB_BOLS)) {
            imdCambBols = ht[IND_CAMB_BOLS] as String?
        }
        if (ht.containsKey(IND_SELEC_MOV)) {
            indSelectMov = ht[IND_SELEC_MOV] as String?
        }
        if (ht.containsKey(CODIGO_ENTIDAD)) {
            codigoEntidad = ht[CODIGO_ENTIDAD] as Int?
        }
        if (ht.containsKey(CLAVE_MOVIMIENTO)) {
            claveMantenimiento = ht[CLAVE_MOVIMIENTO] as String?
        }
        if (ht.containsKey(NUMERO_CUENTA_TARJ)) {
            numeroCuentaTarjeta = ht[NUMERO_CUENTA_TARJ] as Int?
        }
        if (ht.containsKey(ESTADO_MOV)) {
            // Parsed the same way as TIPO_FAC, so a non-numeric value throws rather than leaving
            // estadoMov null.
            estadoMov = (ht[ESTADO_MOV] as String?)?.toInt()
        }
        if (ht.containsKey(URL_DOCUMENTO)) {
            urlDocumento = ht[URL_DOCUMENTO] as String?
        }
        if (ht.containsKey(PESO_DOCUMENTO)) {
            pesoDocumento = ht[PESO_DOCUMENTO] as String?
        }
        if (ht.containsKey(DEBITO)) {
            debito = ht[DEBITO] as String?
        }
        if (ht.containsKey(IMPORTE_CENTIMOS)) {
            importe_centimos = (ht[IMPORTE_CENTIMOS] as String?)?.toLongOrNull()
        }
      if (ht.containsKey(IMP_MAX_AMORT_CENTIMOS)) {
          impMaxAmort_centimos = (ht[IMP_MAX_AMORT_CENTIMOS] as String?)?.toLongOrNull()
      }
      if (ht.containsKey(IMPORTE_PENDIENTE_CENTIMOS)) {
          importePendiente_centimos = (ht[IMPORTE_PENDIENTE_CENTIMOS] as String?)?.toLongOrNull()
      }
      if (ht.containsKey(CUOTA_MENSUAL_CENTIMOS)) {
          cuotaMensual_centimos = (ht[CUOTA_MENSUAL_CENTIMOS] as String?)?.toLongOrNull()
      }
      // Runs after every key is read so it sees the debito just assigned; the match ignores case,
      // so "si" also counts. debitoBool is only ever set to true here, so a later call with "NO"
      // leaves an earlier true in place.
      if (debito != null && debito.equals("SI", true)) {
          debitoBool = true
      }
    }

    /**
     * Compara movimientos por su [opTimeStamp]
     */
    override fun compareTo(other: CardMovementsModel): Int =
        opTimeStamp.compareTo(other.opTimeStamp)

    /**
     * Empty constructor; the object is meant to be populated afterwards through fromHashtable.
     */
    constructor()
}
