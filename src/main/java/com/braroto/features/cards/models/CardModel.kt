/*
 * Builds a card from a Hashtable of string keys in fromHashtable. Text values are copied as they
 * are, the *_CENTIMOS keys are parsed to Long, and nested tables become modality models. After
 * parsing, fromHashtable derives the credit percentage, the on/off flags, the inherited transfer
 * fields and finally estado, and that order matters because each step reads fields set by the ones
 * before it. estado comes from setStatus, which combines the substring checks on
 * restriccionOperatoria with the on/off flag and the expiry date.
 */
package com.braroto.features.cards.models

import android.annotation.SuppressLint
import com.braroto.features.inbanktransfers.models.TransferibleModel
import com.elroro.coreui.base.BaseModel
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable
import java.util.Vector
import kotlin.math.roundToInt

class CardModel :
    TransferibleModel(),
    BaseModel,
    Serializable {
    /**
     * Operative restriction code. isBlocked, canOperate and canBeActivated test it by substring,
     * and a value of "0" is what marks the card as blocked.
     */
    var restriccionOperatoria: String? = null
    var multibolsillo: String? = null
    var operacionesInternacionales: String? = null
    var numeroTarjeta: String? = null
    var caducidad: String? = null
    /**
     * Never null, so isNumeric and the initials logic in setTransferValues can always read it. If
     * the table has no ALIAS key, it stays empty.
     */
    var alias: String = ""
    var indicadorContactless = false
    var tipo: String? = null
    var numeroTarjetaOfuscado: String? = null
    var operacionOnOff: String? = null
    var moneda: String = ""
    var moneda_host: String = ""
    var icono: String? = null
    var destinoFondos: Boolean? = null
    var dineroExpress: String? = null
    /**
     * Filled in place by fromHashtable: the same Vector is cleared and refilled rather than
     * replaced.
     */
    var ocultas = Vector<String>()
    var apagable = false
    var encendida = false
    /**
     * Copied from the table's Boolean under BLOQUEADA. isBlocked and setStatus do not read it;
     * they go only by restriccionOperatoria.
     */
    var bloqueada: Boolean? = false
    var notifHashId: String? = null
    /**
     * Written only by setStatus, always to one of the companion's ESTADO_* values, and null until
     * fromHashtable or setStatus has run.
     */
    var estado: String? = null
    var comprasEspeciales: String? = null
    /**
     * Each *_centimos field holds an amount in whole cents parsed with toLongOrNull. Input such as
     * "12.50" or "" becomes null and replaces any earlier value.
     */
    var limiteCajero_centimos: Long? = null
    var limiteDiaCajero_centimos: Long? = null
    var limiteMesCajero_centimos: Long? = null
    var limiteDiaCompras_centimos: Long? = null
    var limiteMesCompras_centimos: Long? = null
    var limiteCajero: String? = null
    var limiteDiaCajero: String? = null
    var limiteMesCajero: String? = null
    var limiteMaxCajeroDia: String? = null
    var limiteDiaCompras: String? = null
    var limiteMesCompras: String? = null
    var limiteMaxComprasDia: String? = null
    var importeDispuesto: String? = null
    var importeDisponible: String? = null
    var importeVencido: String? = null
    var importeDispuesto_centimos: Long? = null
    var importeDisponible_centimos: Long? = null
    var importeVencido_centimos: Long? = null
    var porcentajeAmortizacion: String? = null
    var porcentajeAmortizacionPorDiezMil: Long? = null
    var importeFijoAmortizacion: String? = null
    var importeFijoAmortizacion_centimos: Long? = null
    var iban_tarjeta: String? = null
    var iban_cuenta: String? = null
    var limiteCredito_centimos: Long? = null
    /**
     * Available amount as a rounded percentage of the credit limit, with percentageF holding the
     * same number followed by "%".
     */
    var percentage: Int? = null
    var percentageF: String? = null
    /**
     * Only ever switched to true in fromHashtable, for CREDITO cards, and never reset to false
     * there.
     */
    var disponibleVisible = false
    var modalidades = ArrayList<CardModalityModel>()
    /**
     * One instance that fromHashtable refills in place. If no matching modality is found, it keeps
     * whatever it held before.
     */
    var modalidadPago = CardModalityModel()

    /**
     * Set by setStatus only on its "on" branch, where it copies apagable.
     */
    var desbloqueable: Boolean? = false
    var limiteCredito: String? = null
    var isTurningOnOff: Boolean? = false
    var limiteMaxComprasDia_centimos: Long? = null
    var limiteMaxCajeroDia_centimos: Long? = null
    var limiteMaxUso_centimos: Long? = null
    var limiteMesInternet_centimos: Long? = null
    var limiteDiaInternet_centimos: Long? = null
    var limiteMaxInternetDia_centimos: Long? = null
    var limiteMaxInternetDia: String? = null
    var limiteMesInternet: String? = null
    var limiteDiaInternet: String? = null
    var limiteMaxUso: String? = null

    /**
     * setStatus consults this first on an on, unblocked card: a true result makes estado PENDIENTE
     * before the expiry check is reached.
     */
    fun canBeActivated(): Boolean {
        // This is a substring test, not equality. It accepts "2", "3" and "4", and also
        // multi-character runs such as "23" or "234". "3" passes both this and canOperate. An empty
        // code matches nothing.
        return if (!restriccionOperatoria.isNullOrEmpty()) {
            "234".contains(restriccionOperatoria!!)
        } else {
            false
        }
    }

    fun canOperate(): Boolean {
        // A substring test, so "1", "3" and "13" all match, and an empty code does not.
        return if (!restriccionOperatoria.isNullOrEmpty()) {
            "13".contains(restriccionOperatoria!!)
        } else {
            false
        }
    }

    fun isNumeric(str: String): Boolean {
        val noDashString = str.replace("-", "")
        return try {
            noDashString.toDouble()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    /**
     * Each field is written only when its key is present, so absent keys keep previous values and
     * repeated calls merge. Hashtable cannot store null values, so after containsKey the lookup is
     * non-null. A value of the wrong type, such as a String under BLOQUEADA, throws
     * ClassCastException.
     */
    override fun fromHashtable(ht: Hashtable<*, *>) {
        if (ht.containsKey("RESTRICCION_OPERATORIA")) {
            restriccionOperatoria = ht["RESTRICCION_OPERATORIA"] as String
        }
        if (ht.containsKey(MULTIBOLSILLO)) {
            multibolsillo = ht[MULTIBOLSILLO] as String
        }
        if (ht.containsKey(OPERACIONES_INTERNACIONALES)) {
            operacionesInternacionales = ht[OPERACIONES_INTERNACIONALES] as String
        }
        if (ht.containsKey(NUMEROTARJETA)) {
            numeroTarjeta = ht[NUMEROTARJETA] as String
        }
        if (ht.containsKey(CADUCIDAD)) {
            caducidad = ht[CADUCIDAD] as String?
        }
        if (ht.containsKey(ALIAS)) {
            alias = ht[ALIAS] as String
        }
        if (ht.containsKey(INDICADOR_CONTACTLESS)) {
            // Case-sensitive exact match: only "S" turns contactless on, and "s" or "SI" leave it
            // false.
            indicadorContactless = (ht[INDICADOR_CONTACTLESS] as String) == "S"
        }
        if (ht.containsKey(TIPO)) {
            tipo = ht[TIPO] as String
        }
        if (ht.containsKey(NUMEROTARJETA_OFUSCADO)) {
            numeroTarjetaOfuscado = ht[NUMEROTARJETA_OFUSCADO] as String
        }
        if (ht.containsKey(OPERACION_ON_OFF)) {
            operacionOnOff = ht[OPERACION_ON_OFF] as String
        }
        if (ht.containsKey(MONEDA)) {
            moneda = ht[MONEDA] as String
        }
        if (ht.containsKey(MONEDA_HOST)) {
            moneda_host = ht[MONEDA_HOST] as String
        }
        if (ht.containsKey(ICONO)) {
            icono = ht[ICONO] as String
        }
        if (ht.containsKey(DESTINOFONDOS)) {
            // DESTINOFONDOS and BLOQUEADA must hold Boolean objects, unlike the neighbouring keys,
            // which hold Strings.
            destinoFondos = ht[DESTINOFONDOS] as Boolean
        }
        if (ht.containsKey(DINERO_EXPRESS)) {
            dineroExpress = ht[DINERO_EXPRESS] as String
        }
        if (ht.containsKey(BLOQUEADA)) {
            bloqueada = ht[BLOQUEADA] as Boolean
        }
        if (ht.containsKey(NOTIF_HASH_ID)) {
            notifHashId = ht[NOTIF_HASH_ID] as String
        }
        if (ht.containsKey(COMPRAS_ESPECIALES)) {
            comprasEspeciales = ht[COMPRAS_ESPECIALES] as String
        }
        if (ht.containsKey(LIMITE_DIA_COMPRAS)) {
            limiteDiaCompras = ht[LIMITE_DIA_COMPRAS] as String
        }
        if (ht.containsKey(LIMITE_DIA_CAJERO)) {
            limiteDiaCajero = ht[LIMITE_DIA_CAJERO] as String
        }
        if (ht.containsKey(LIMITECREDITO)) {
            limiteCredito = ht[LIMITECREDITO] as String
        }
        if (ht.containsKey(LIMITE_MES_COMPRAS)) {
            limiteMesCompras = ht[LIMITE_MES_COMPRAS] as String
        }
        if (ht.containsKey(LIMITE_MAX_COMPRAS_DIA)) {
            limiteMaxComprasDia = ht[LIMITE_MAX_COMPRAS_DIA] as String
        }
        if (ht.containsKey(LIMITECAJERO)) {
            limiteCajero = ht[LIMITECAJERO] as String
        }
        if (ht.containsKey(LIMITE_MAX_INTERNET_DIA)) {
            limiteMaxInternetDia = ht[LIMITE_MAX_INTERNET_DIA] as String
        }
        if (ht.containsKey(LIMITE_MES_INTERNET)) {
            limiteMesInternet = ht[LIMITE_MES_INTERNET] as String
        }
        if (ht.containsKey(LIMITE_MAX_USO)) {
            limiteMaxUso = ht[LIMITE_MAX_USO] as String
        }
        if (ht.containsKey(LIMITE_MES_CAJERO)) {
            limiteMesCajero = ht[LIMITE_MES_CAJERO] as String
        }
        if (ht.containsKey(LIMITE_DIA_INTERNET)) {
            limiteDiaInternet = ht[LIMITE_DIA_INTERNET] as String
        }
        if (ht.containsKey(LIMITE_MAX_CAJERO_DIA)) {
            limiteMaxCajeroDia = ht[LIMITE_MAX_CAJERO_DIA] as String
        }
        if (ht.containsKey(LIMITE_MES_CAJERO_CENTIMOS)) {
            // The cent amounts are parsed here, separately from the display strings above, and the
            // two are never cross-checked.
            limiteMesCajero_centimos = (ht[LIMITE_MES_CAJERO_CENTIMOS] as String?)?.toLongOrNull()
        }
        if (ht.containsKey(LIMITE_DIA_CAJERO_CENTIMOS)) {
            limiteDiaCajero_centimos = (ht[LIMITE_DIA_CAJERO_CENTIMOS] as String?)?.toLongOrNull()
        }
        if (ht.containsKey(LIMITE_MAX_CAJERO_DIA_CENTIMOS)) {
            limiteMaxCajeroDia_centimos = (ht[LIMITE_MAX_CAJERO_DIA_CENTIMOS] as String?)?.toLongOrNull()
        }
        if (ht.containsKey(LIMITECAJERO_CENTIMOS)) {
            limiteCajero_centimos = (ht[LIMITECAJERO_CENTIMOS] as String?)?.toLongOrNull()
        }
        if (ht.containsKey(LIMITE_MES_COMPRAS_CENTIMOS)) {
            limiteMesCompras_centimos = (ht[LIMITE_MES_COMPRAS_CENTIMOS] as String?)?.toLongOrNull()
        }
        if (ht.containsKey(LIMITE_DIA_COMPRAS_CENTIMOS)) {
            limiteDiaCompras_centimos = (ht[LIMITE_DIA_COMPRAS_CENTIMOS] as String?)?.toLongOrNull()
        }
        if (ht.containsKey(LIMITE_MAX_COMPRAS_DIA_CENTIMOS)) {
            limiteMaxComprasDia_centimos = (ht[LIMITE_MAX_COMPRAS_DIA_CENTIMOS] as String?)?.toLongOrNull()
        }
        if (ht.containsKey(LIMITECREDITO_CENTIMOS)) {
            limiteCredito_centimos = (ht[LIMITECREDITO_CENTIMOS] as String?)?.toLongOrNull()
        }
        if (ht.containsKey(LIMITE_MAX_USO_CENTIMOS)) {
            limiteMaxUso_centimos = (ht[LIMITE_MAX_USO_CENTIMOS] as String?)?.toLongOrNull()
        }
        if (ht.containsKey(LIMITE_MES_INTERNET_CENTIMOS)) {
            limiteMesInternet_centimos = (ht[LIMITE_MES_INTERNET_CENTIMOS] as String?)?.toLongOrNull()
        }
        if (ht.containsKey(LIMITE_DIA_INTERNET_CENTIMOS)) {
            limiteDiaInternet_centimos = (ht[LIMITE_DIA_INTERNET_CENTIMOS] as String?)?.toLongOrNull()
        }
        if (ht.containsKey(LIMITE_MAX_INTERNET_DIA_CENTIMOS)) {
            limiteMaxInternetDia_centimos = (ht[LIMITE_MAX_INTERNET_DIA_CENTIMOS] as String?)?.toLongOrNull()
        }
        // Display strings are stored as received. Calculations below use the _centimos
        // counterparts instead.
        if (ht.containsKey(IMPORTEDISPUESTO)) {
            importeDispuesto = ht[IMPORTEDISPUESTO] as String
        }
        if (ht.containsKey(IMPORTEDISPONIBLE)) {
            importeDisponible = ht[IMPORTEDISPONIBLE] as String
        }
        if (ht.containsKey(IMPORTEVENCIDO)) {
            importeVencido = ht[IMPORTEVENCIDO] as String
        }
        if (ht.containsKey(IMPORTEDISPUESTO_CENTIMOS)) {
            importeDispuesto_centimos = (ht[IMPORTEDISPUESTO_CENTIMOS] as String?)?.toLongOrNull()
        }
        if (ht.containsKey(IMPORTEDISPONIBLE_CENTIMOS)) {
            importeDisponible_centimos =
                (ht[IMPORTEDISPONIBLE_CENTIMOS] as String?)?.toLongOrNull()
        }
        if (ht.containsKey(IMPORTEVENCIDO_CENTIMOS)) {
            importeVencido_centimos = (ht[IMPORTEVENCIDO_CENTIMOS] as String?)?.toLongOrNull()
        }
        if (ht.containsKey(PORCENTAJE_AMORTIZACION)) {
            porcentajeAmortizacion = ht[PORCENTAJE_AMORTIZACION] as String?
        }
        if (ht.containsKey(PORCENTAJE_AMORTIZACION_PORDIEZMIL)) {
            porcentajeAmortizacionPorDiezMil =
                (ht[PORCENTAJE_AMORTIZACION_PORDIEZMIL] as String?)?.toLongOrNull()
        }
        if (ht.containsKey(IMPORTE_FIJO_AMORTIZACION)) {
            importeFijoAmortizacion = ht[IMPORTE_FIJO_AMORTIZACION] as String?
        }
        if (ht.containsKey(IMPORTE_FIJO_AMORTIZACION_CENTIMOS)) {
            importeFijoAmortizacion_centimos =
                (ht[IMPORTE_FIJO_AMORTIZACION_CENTIMOS] as String?)?.toLongOrNull()
        }
        if (ht.containsKey(IBAN_TARJETA)) {
            iban_tarjeta = ht[IBAN_TARJETA] as String
        }
        if (ht.containsKey(IBAN_CUENTA)) {
            iban_cuenta = ht[IBAN_CUENTA] as String
        }
        // The list is rebuilt from scratch. The key is assigned after fromHashtable, so the
        // table's key always wins. Entry order follows Hashtable iteration, which is not insertion
        // order.
        if (ht.containsKey(MODALIDADES)) {
            modalidades.clear()
            for (entry in (ht[MODALIDADES] as Hashtable<*, *>).entries) {
                val clave = entry.key as String
                val modalidadModel = CardModalityModel()
                modalidadModel.fromHashtable((entry.value as Hashtable<*, *>))
                modalidadModel.key = clave
                modalidades.add(modalidadModel)
            }
            val value = ht[MODALIDADES] as Hashtable<*, *>
            // The payment modality is taken only when MODALIDADPAGO names an existing entry of the
            // MODALIDADES table; otherwise modalidadPago is left unchanged.
            if (ht.containsKey(MODALIDADPAGO)) {
                val key = ht[MODALIDADPAGO] as String
                if (value.containsKey(key)) {
                    modalidadPago.fromHashtable((value[key] as Hashtable<*, *>), key)
                }
            }
        }
        if (ht.containsKey(OCULTAS)) {
            ocultas.clear()
            // The cast is unchecked: a non-String element only fails later, when it is read as a
            // String.
            for (item in (ht[OCULTAS] as Vector<String>)) {
                ocultas.add(item)
            }
        }
        // Worked example: 25000 available over a 100000 limit gives 0.25 × 100 = 25, so
        // percentageF is "25%". A zero limit is skipped because 0/0 gives NaN, which roundToInt
        // rejects. When this step is skipped, percentage keeps its earlier value.
        if (limiteCredito_centimos != null) {
            if (importeDisponible_centimos != null && limiteCredito_centimos != 0L) {
                percentage = ((importeDisponible_centimos!!.toFloat() / limiteCredito_centimos!!.toFloat()) * 100).roundToInt()
                percentageF = "$percentage%"
            }
        }
        if (!tipo.isNullOrEmpty() && tipo.equals(TIPO_CREDITO, ignoreCase = true)) {
            disponibleVisible = true
        }
        // "N" in any case means the card cannot be switched. "E" means it is switchable and on,
        // and any other value means switchable but off. Examples: "E" → apagable true, encendida
        // true; "A" → apagable true, encendida false; "N" or null → both false.
        if (operacionOnOff != null) {
            apagable = !operacionOnOff.equals("N", ignoreCase = true)
            encendida = operacionOnOff.equals("E", ignoreCase = true)
        } else {
            apagable = false
            encendida = false
        }
        // Runs last because it reads alias, tipo, moneda and the balances parsed above. A card
        // that cannot be switched is evaluated as if on, so it can still reach PENDIENTE, CADUCAR
        // or ACTIVADA.
        setTransferValues()
        if (apagable) {
            setStatus(encendida)
        } else {
            setStatus(true)
        }
    }

    /**
     * Takes the first letter of each of the first two words, split on any whitespace run. "Mi
     * tarjeta azul" gives "Mt" and "Visa" gives "V". A blank string splits to [""], which
     * dropLastWhile removes, giving "". A null argument also gives "".
     */
    private fun getAliasInitials(alias: String?): String {
        var initials = ""

        if (alias is String) {
            val aliasParts: List<String> = alias.trim { it <= ' ' }.split(Regex("\\s+")).dropLastWhile { it.isEmpty() }

            initials = when (aliasParts.size) {
                0 -> {
                    ""
                }
                1 -> {
                    if (aliasParts[0].isNotEmpty()) {
                        aliasParts[0].substring(0, 1)
                    } else {
                        ""
                    }
                }
                else -> {
                    aliasParts[0].substring(0, 1) + aliasParts[1].substring(0, 1)
                }
            }
        }
        return initials
    }

    /**
     * Parses caducidad as "dd-MM-yyyy" at local midnight. SimpleDateFormat is lenient by default,
     * so out-of-range days roll over instead of failing. A null or unparseable date gives false.
     */
    @SuppressLint("SimpleDateFormat")
    private fun comprobarProximoCaducar(): Boolean {
        val now = Date()
        val fecha = SimpleDateFormat("dd-MM-yyyy")
        return try {
            val monthsToCaducar = 30
            val caducarInMilis = fecha.parse(caducidad ?: return false).time
            val nowInMilis = now.time
            val diff = caducarInMilis - nowInMilis
            // Milliseconds are divided by 86,400,000 and truncated, so 10.9 days ahead counts as
            // 10. The result is compared with 30 days despite the variable name, and a date
            // already past gives a negative count, which also returns true.
            val daysCaducar: Long = diff / (1000 * 60 * 60 * 24)
            daysCaducar < monthsToCaducar
        } catch (e: ParseException) {
            false
        }
    }

    /**
     * Copies card fields into the inherited transfer fields. When the alias is numeric, initials
     * come from tipo instead: alias "1234-5678" with tipo "CREDITO" gives "C". An empty alias is
     * not numeric and gives "".
     */
    override fun setTransferValues() {
        transferNumber = numeroTarjeta
        transferCurrency = moneda
        transferCurrency_host = moneda_host
        transferIban = iban_cuenta
        transferBalance = importeDisponible
        transferBalance_centimos = importeDisponible_centimos
        transferAlias = alias
        transferInitials =
            if (isNumeric(alias)) {
                getAliasInitials(tipo)
            } else {
                getAliasInitials(alias)
            }
    }

    /**
     * A PENDIENTE card is never gray. Any other card is gray when it is off or blocked, and
     * encendida is false whenever operacionOnOff is null or "N".
     */
    fun cardGray(): Boolean {
        return if (estado == ESTADO_PENDIENTE) {
            false
        } else !encendida || isBlocked()
    }

    /**
     * The guard plus the substring test make this true only for the exact code "0". Null and empty
     * codes return false.
     */
    fun isBlocked(): Boolean {
        return if (restriccionOperatoria.isNullOrEmpty()) {
            false
        } else "0".contains(restriccionOperatoria!!)
    }

    /**
     * The first condition reduces to blocked && (not switchable || on), so a blocked, switchable
     * card that is off becomes APAGADA rather than BLOQUEADA. Because "0" never occurs in "234", a
     * blocked card cannot reach PENDIENTE. Example: code "1" with an expiry 5 days ahead, switched
     * on, gives CADUCAR.
     */
    fun setStatus(isOn: Boolean) {
        if (isBlocked() && !apagable || isBlocked() && apagable && isOn) {
            estado = ESTADO_BLOQUEADA
        } else if (!isOn) {
            estado = ESTADO_APAGADA
        } else {
            desbloqueable = apagable
            estado = if (canBeActivated()) {
                ESTADO_PENDIENTE
            } else {
                val caducar = comprobarProximoCaducar()
                if (caducar) {
                    ESTADO_CADUCAR
                } else {
                    ESTADO_ACTIVADA
                }
            }
        }
    }

    /**
     * The key constants match the Hashtable keys read by fromHashtable, and the ESTADO_* values
     * are what setStatus stores in estado.
     */
    companion object {
        const val ALIAS = "ALIAS"
        const val TIPO_DEBITO = "DEBITO"
        const val TIPO_PREPAGO = "PREPAGO"
        const val TIPO_CREDITO = "CREDITO"
        const val TIPO_OBE = "OBE"
        const val NOTIF_HASH_ID = "NOTIF_HASH_ID"
        const val ESTADO_ACTIVADA = "ACTIVADA"
        const val ESTADO_BLOQUEADA = "BLOQUEADA"
        const val ESTADO_APAGADA = "APAGADA"
        const val ESTADO_PENDIENTE = "PENDIENTE"
        const val ESTADO_CADUCAR = "CADUCAR"
        const val TIPO = "TIPO"
        const val BLOQUEADA = "BLOQUEADA"
        const val CADUCIDAD = "CADUCIDAD"
        const val RESTRICCION_OPERATORIA = "RESTRICCION_OPERATORIA"
        const val INDICADOR_CONTACTLESS = "INDICADOR_CONTACTLESS"
        const val MONEDA = "MONEDA"
        const val MONEDA_HOST = "MONEDA_HOST"
        const val MULTIBOLSILLO = "MULTIBOLSILLO"
        const val OPERACIONES_INTERNACIONALES = "OPERACIONES_INTERNACIONALES"
        const val NUMEROTARJETA = "NUMEROTARJETA"
        const val MODALIDADPAGO = "MODALIDADPAGO"
        const val MODALIDADES = "MODALIDADES"
        const val IBAN_TARJETA = "IBAN_TARJETA"
        const val IBAN_CUENTA = "IBAN_CUENTA"
        const val LIMITECREDITO = "LIMITECREDITO"
        const val LIMITECREDITO_CENTIMOS = "LIMITECREDITO_CENTIMOS"
        const val DESTINOFONDOS = "DESTINOFONDOS"
        const val DINERO_EXPRESS = "DINERO_EXPRESS"
        const val COMPRAS_ESPECIALES = "COMPRAS_ESPECIALES"
        const val LIMITECAJERO = "LIMITECAJERO"
        const val LIMITECAJERO_CENTIMOS = "LIMITECAJERO_CENTIMOS"
        const val LIMITE_DIA_COMPRAS = "LIMITE_DIA_COMPRAS"
        const val LIMITE_DIA_COMPRAS_CENTIMOS = "LIMITE_DIA_COMPRAS_CENTIMOS"
        const val LIMITE_DIA_CAJERO = "LIMITE_DIA_CAJERO"
        const val LIMITE_DIA_CAJERO_CENTIMOS = "LIMITE_DIA_CAJERO_CENTIMOS"
        const val LIMITE_MES_COMPRAS = "LIMITE_MES_COMPRAS"
        const val LIMITE_MES_COMPRAS_CENTIMOS = "LIMITE_MES_COMPRAS_CENTIMOS"
        const val LIMITE_MES_CAJERO = "LIMITE_MES_CAJERO"
        const val LIMITE_MES_CAJERO_CENTIMOS = "LIMITE_MES_CAJERO_CENTIMOS"
        const val LIMITE_MAX_CAJERO_DIA = "LIMITE_MAX_CAJERO_DIA"
        const val LIMITE_MAX_CAJERO_DIA_CENTIMOS = "LIMITE_MAX_CAJERO_DIA_CENTIMOS"
        const val LIMITE_MAX_COMPRAS_DIA = "LIMITE_MAX_COMPRAS_DIA"
        const val LIMITE_MAX_COMPRAS_DIA_CENTIMOS = "LIMITE_MAX_COMPRAS_DIA_CENTIMOS"
        const val LIMITE_MAX_INTERNET_DIA = "LIMITE_MAX_INTERNET_DIA"
        const val LIMITE_MAX_INTERNET_DIA_CENTIMOS = "LIMITE_MAX_INTERNET_DIA_CENTIMOS"
        const val LIMITE_MAX_USO = "LIMITE_MAX_USO"
        const val LIMITE_MAX_USO_CENTIMOS = "LIMITE_MAX_USO_CENTIMOS"
        const val LIMITE_MES_INTERNET = "LIMITE_MES_INTERNET"
        const val LIMITE_MES_INTERNET_CENTIMOS = "LIMITE_MES_INTERNET_CENTIMOS"
        const val LIMITE_DIA_INTERNET = "LIMITE_DIA_INTERNET"
        const val LIMITE_DIA_INTERNET_CENTIMOS = "LIMITE_DIA_INTERNET_CENTIMOS"
        const val ICONO = "ICONO"
        const val IMPORTEDISPUESTO = "IMPORTEDISPUESTO"
        const val IMPORTEDISPUESTO_CENTIMOS = "IMPORTEDISPUESTO_CENTIMOS"
        const val IMPORTEDISPONIBLE = "IMPORTEDISPONIBLE"
        const val IMPORTEDISPONIBLE_CENTIMOS = "IMPORTEDISPONIBLE_CENTIMOS"
        const val IMPORTEVENCIDO = "IMPORTEVENCIDO"
        const val IMPORTEVENCIDO_CENTIMOS = "IMPORTEVENCIDO_CENTIMOS"
        const val NUMEROTARJETA_OFUSCADO = "NUMEROTARJETA_OFUSCADO"
        const val OPERACION_ON_OFF = "OPERACION_ON_OFF"
        /**
         * Unlike the const keys, these are properties whose setter is private to the companion.
         * Nothing in the companion reassigns them.
         */
        var ICONO_MAESTRO = "MAESTRO"
            private set
        var ICONO_VISA = "VISA"
            private set
        var ICONO_MASTER_CARD = "MASTERCARD"
            private set
        var ICONO_OBE = "OBE"
            private set
        var ICONO_UNKNOWN = "UNKNOWN"
            private set
        const val OCULTAS = "OCULTAS"
        const val PORCENTAJE_AMORTIZACION = "PORCENTAJE_AMORTIZACION"
        const val PORCENTAJE_AMORTIZACION_PORDIEZMIL = "PORCENTAJE_AMORTIZACION_PORDIEZMIL"
        const val IMPORTE_FIJO_AMORTIZACION = "IMPORTE_FIJO_AMORTIZACION"
        const val IMPORTE_FIJO_AMORTIZACION_CENTIMOS = "IMPORTE_FIJO_AMORTIZACION_CENTIMOS"
    }
}
