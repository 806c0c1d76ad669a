/*
 * Maps long analytics event names to shorter equivalents through a lookup table that fills itself
 * on first use. The public string fields serve both as the names callers send and as the table's
 * keys. getEquivalentFirebaseEvent fills the table if it is empty, then returns the mapped name,
 * or the input unchanged when no mapping exists.
 */
package com.braroto.core.utils

object FC {
    /**
     * Holds fourteen entries once filled. Its keys are the field values read at fill time, so a
     * field reassigned after the first lookup no longer matches its entry.
     */
    private var EquivalentFirebaseEvent = HashMap<String, String>()
    var EV_ACCION_PREAUTORIZADO_OCULTAR_PUBLI_TJAS = "Accion_Preautorizado_Ocultar_Publi_Tarjetas"
    var EV_ACCION_PREAUTORIZADO_TARJETA_CONDICIONES = "Accion_Preautorizado_Tarjetas_Condiciones"
    var EV_ACCION_PREAUTORIZADO_TARJETA_MOSTRAR_CONDICIONES = "Accion_Preautorizado_Tarjetas_Mostrar_Comisiones"
    var EV_ACCION_PREAUTORIZADO_TARJETA_SOLICITUD_WEB = "Accion_Preautorizado_Tarjetas_Solicitud_Web"
    var EV_ACCION_PREAUTORIZADO_TARJETA_BUSCAR_OFICINA = "Accion_Preautorizado_Tarjetas_Buscar_Oficina"
    var EV_ACCION_PREAUTORIZADO_TARJETA_OFICINA_CERCANA = "Accion_Preautorizado_Tarjetas_Oficina_Cercana"
    var EV_SCR_PREAUTORIZADO_TARJETA_CONTRATACION_OK = "Scr_Preautorizado_Tarjetas_Contratacion_Ok"
    var EV_SCR_PREAUTORIZADO_TARJETA_CONTRATACION_ERROR = "Scr_Preautorizado_Tarjetas_Contratacion_Error"
    var EV_SCR_PREAUTORIZADO_TARJETA_CONFIGURACION = "Scr_Preautorizado_Tarjetas_Configuracion"

    var EV_ACCION_PREAUTORIZADO_MOSTRAR_COMISIONES = "Accion_Preautorizado_Mostrar_Comisiones"
    var EV_ACCION_PREAUTORIZADO_OCULTAR_PUBLI_CTAS = "Accion_Preautorizado_Ocultar_Publi_Cuentas"
    var EV_ACCION_PREAUTORIZADO_SEGURO_INFORMACION_PREVIA = "Accion_Preautorizado_Seguro_informacion_previa"
    var EV_ACCION_PREAUTORIZADO_SEGURO_CONDICIONES_GENERALES = "Accion_Preautorizado_Seguro_condiciones_generales"
    var EV_ACCION_PREAUTORIZADO_SEGURO_CONDICIONES_PARTICULARES = "Accion_Preautorizado_Seguro_condiciones_particulares"

    /**
     * Safe to call repeatedly: the emptiness check means the entries are written only on the first
     * call that finds the map empty.
     */
    fun checkEquivalentFirebaseEventIsPopulated() {
        // Filling happens as a single block, so any non-empty map is taken as complete.
        if (EquivalentFirebaseEvent.isEmpty()) {
            EquivalentFirebaseEvent.put(EV_ACCION_PREAUTORIZADO_OCULTAR_PUBLI_TJAS, "AccPreautOcultarPubliTarjetas")
            EquivalentFirebaseEvent.put(EV_ACCION_PREAUTORIZADO_TARJETA_CONDICIONES, "AccPreautTarCondiciones")
            EquivalentFirebaseEvent.put(EV_ACCION_PREAUTORIZADO_TARJETA_MOSTRAR_CONDICIONES, "AccPreautTarMostrarComisiones")
            EquivalentFirebaseEvent.put(EV_ACCION_PREAUTORIZADO_TARJETA_SOLICITUD_WEB, "AccPreautTarSolicitudWeb")
            EquivalentFirebaseEvent.put(EV_ACCION_PREAUTORIZADO_TARJETA_BUSCAR_OFICINA, "AccPreautTarBuscarOficina")
            EquivalentFirebaseEvent.put(EV_ACCION_PREAUTORIZADO_TARJETA_OFICINA_CERCANA, "AccPreautTarOficinaCercana")
            EquivalentFirebaseEvent.put(EV_SCR_PREAUTORIZADO_TARJETA_CONTRATACION_OK, "ScrPreautTarContratacionOk")
            EquivalentFirebaseEvent.put(EV_SCR_PREAUTORIZADO_TARJETA_CONTRATACION_ERROR, "ScrPreautTarContratacionError")
            EquivalentFirebaseEvent.put(EV_SCR_PREAUTORIZADO_TARJETA_CONFIGURACION, "ScrPreautTarConfiguracion")

            EquivalentFirebaseEvent.put(EV_ACCION_PREAUTORIZADO_MOSTRAR_COMISIONES, "AccPreautMostrarComisiones")
            EquivalentFirebaseEvent.put(EV_ACCION_PREAUTORIZADO_OCULTAR_PUBLI_CTAS, "AccPreautOcultarPubliCuentas")
            EquivalentFirebaseEvent.put(EV_ACCION_PREAUTORIZADO_SEGURO_INFORMACION_PREVIA, "AccPreautSeguroInformacionPrevia")
            EquivalentFirebaseEvent.put(EV_ACCION_PREAUTORIZADO_SEGURO_CONDICIONES_GENERALES, "AccPreautSeguroCondicionesGenerales")
            EquivalentFirebaseEvent.put(EV_ACCION_PREAUTORIZADO_SEGURO_CONDICIONES_PARTICULARES, "AccPreautSeguroCondicionesParticulares")
        }
    }

    /**
     * Every lookup triggers the lazy fill first, so callers need no separate setup call.
     */
    fun getEquivalentFirebaseEvent(flurryEvent: String): String {
        checkEquivalentFirebaseEventIsPopulated()
        var event = flurryEvent

        // The map only ever holds non-null strings, so after containsKey succeeds the non-null
        // assertion cannot fail. For example, "Accion_Preautorizado_Mostrar_Comisiones" becomes
        // "AccPreautMostrarComisiones", while an unmapped "Sesion_Expirada" is returned unchanged.
        if (EquivalentFirebaseEvent.containsKey(flurryEvent)) {
            event = EquivalentFirebaseEvent[flurryEvent]!!
        }
        return event
    }
}
