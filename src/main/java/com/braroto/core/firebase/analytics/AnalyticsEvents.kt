package com.braroto.core.firebase.analytics

import java.util.Hashtable

/**
 * Analytics events.
 */
object AnalyticsEvents {

    // region [> PREFIXES]
    /**
     * Prefix for Actions.
     */
    const val PREFIX_ACTION = "Acc"

    /**
     * Prefix for Screens.
     */
    const val PREFIX_SCREEN = "Scr"

    /**
     * Prefix for Commands.
     */
    const val PREFIX_COMMAND = "Cmd"
    // endregion

    /**
     * Parameter with the type of access used by the user.
     */
    const val P_TIPO_ACCESO = "tipo_acceso"

    /**
     * Parameter to notify the result of the operation.
     */
    const val P_RESULTADO_OPERACION = "resultado_operacion"

    /**
     * Parameter with the action performed.
     */
    const val P_ACCION = "accion"

    // region [> VALUES]
    /**
     * If the value is false.
     */
    const val V_FALSE = "FALSE"

    /**
     * If the value is true.
     */
    const val V_TRUE = "TRUE"

    /**
     * If the value is okay.
     */
    const val V_OK = "OK"

    /**
     * If the value is not okay.
     */
    const val V_KO = "KO"
    // endregion

    // region [> ACCIONS]
    /**
     * Acción de login usando el Token
     */
    const val ACC_LOGIN_TOKEN_BUTTON = "${PREFIX_ACTION}LoginBotonToken"

    /**
     * Acción de login usando el PIN.
     */
    const val ACC_LOGIN_PIN_BUTTON = "${PREFIX_ACTION}LoginBotonPin"

    /**
     * Action to access the security option of the overview menu.
     */
    const val ACC_OVERVIEW_MENU_SECURITY = "AccPGMenuSeguridad"

    /**
     * Action to access the about option of the overview menu.
     */
    const val ACC_OVERVIEW_MENU_ABOUT = "AccPGMenuAcercaDe"

    /**
     * Action to access the customize option of the overview menu.
     */
    const val ACC_OVERVIEW_MENU_CUSTOMIZE = "AccPGMenuPersonalizar"

    /**
     * Action to access the logout option of the overview menu.
     */
    const val ACC_OVERVIEW_MENU_LOGOUT = "AccPGMenuSalir"

    /**
     * Action to deny logout.
     */
    const val ACC_OVERVIEW_DIALOG_LOGOUT_NO = "AccPGLogoutNo"

    /**
     * Action to accept logout.
     */
    const val ACC_OVERVIEW_DIALOG_LOGOUT_YES = "AccPGLogoutYes"

    /**
     * Action when the token value has not been
     * created yet after the first sign in.
     */
    const val ACC_TOKEN_NOT_SET = "AccTokenSinSetear"

    /**
     * Action when the token value has been
     * created to the first time.
     */
    const val ACC_TOKEN_GENERATED = "AccTokenGenerado"

    /**
     * Action when the token value is
     * copied to clipboard.
     */
    const val ACC_TOKEN_COPIED = "AccTokenCopiado"

    /**
     * Action when the user wants to
     * reset the token value.
     */
    const val ACC_TOKEN_RESET = "AccTokenReinicio"

    /**
     * Acción al acceder al buzón.
     */
    const val ACC_BUZON = "${PREFIX_ACTION}ItemBuzon"

    /**
     * Acción al usar el deep link para acceder a un elemento del buzón.
     */
    const val ACC_BUZON_DEEP_LINK = "${PREFIX_ACTION}ItemBuzonDeepLink"

    /**
     * Acción al expandir un elemento del buzón.
     */
    const val ACC_BUZON_EXPANDIR = "${PREFIX_ACTION}ItemBuzonExpandir"

    /**
     * Acción al usar la url para acceder a un recurso.
     */
    const val ACC_BUZON_URL = "${PREFIX_ACTION}ItemBuzonUrl"

    /**
     * Acción al pulsar "no puedo acceder" en el login.
     * @see PREFIX_ACTION
     */
    const val ACC_LOGIN_NO_PUEDO_ACCEDER = "${PREFIX_ACTION}ItemLogInNoPuedoAcceder"

    /**
     * Acción al acceder al inicio de la provisión.
     * @see PREFIX_ACTION
     */
    const val ACC_PROVISION_EMPEZAR = "${PREFIX_ACTION}ItemProvisionEmpezar"

    /**
     * Acción al acceder a más información durante la provisión.
     * @see PREFIX_ACTION
     */
    const val ACC_PROVISION_SABER_MAS = "${PREFIX_ACTION}ItemProvisionSaberMas"

    /**
     * Acción al continuar tras el usuario y la clave durante la provisión.
     * @see PREFIX_ACTION
     */
    const val ACC_PROVISION_USUARIO_CLAVE_CONTINUAR = "${PREFIX_ACTION}ItemProvisionUsuarioYClaveContinuar"

    /**
     * Acción al continuar tras el código SMS durante la provisión.
     * @see PREFIX_ACTION
     */
    const val ACC_PROVISION_CODIGO_SMS_CONTINUAR = "${PREFIX_ACTION}ItemProvisionCodigoSMSContinuar"

    /**
     * Acción al acceder a necesitas ayuda durante el código SMS.
     * @see PREFIX_ACTION
     */
    const val ACC_PROVISION_CODIGO_SMS_PROBLEMA = "${PREFIX_ACTION}ItemProvisionCodigoSMSProblema"

    /**
     * Acción al acceder a necesitas ayuda durante el inicio.
     * @see PREFIX_ACTION
     */
    const val ACC_PROVISION_NECESITAS_AYUDA = "${PREFIX_ACTION}ItemProvisionNecesitasAyuda"

    /**
     * Acción al acceder a contratar tarjeta.
     * @see PREFIX_ACTION
     */
    const val ACC_PROVISION_CONTRATAR_TARJETA = "${PREFIX_ACTION}ItemProvisionContratarTarjeta"

    /**
     * Acción al finalizar el proceso de provisión.
     * @see PREFIX_ACTION
     */
    const val ACC_PROVISION_FINAL_CONTINUAR = "${PREFIX_ACTION}ItemProvisionFinalContinuar"

    /**
     * Acción al acceder al perfil.
     * @see PREFIX_ACTION
     */
    const val ACC_PROFILE = "${PREFIX_ACTION}ItemProfile"

    /**
     * Acción al acceder al cerrar sesión.
     * @see PREFIX_ACTION
     */
    const val ACC_PROFILE_CERRAR_SESION = "${PREFIX_ACTION}ItemProfileCerrarSesion"

    /**
     * Acción al acceder al contacto.
     * @see PREFIX_ACTION
     */
    const val ACC_PROFILE_CONTACTO = "${PREFIX_ACTION}ItemProfileContacto"

    /**
     * Acción al acceder a acerca de.
     * @see PREFIX_ACTION
     */
    const val ACC_PROFILE_ACERCA_DE = "${PREFIX_ACTION}ItemProfileAcercaDe"

    /**
     * Acción al acceder a acerca de esta app.
     * @see PREFIX_ACTION
     */
    const val ACC_PROFILE_ACERCA_DE_ESTA_APP = "${PREFIX_ACTION}ItemProfileAcercaDeEstaApp"

    /**
     * Acción al acceder a la información legal de acerca de.
     * @see PREFIX_ACTION
     */
    const val ACC_PROFILE_ACERCA_DE_LEGAL = "${PREFIX_ACTION}ItemProfileAcercaDeLegal"

    /**
     * Acción al aceptar la biometría.
     */
    const val ACC_BIOMETRIA_SI = "${PREFIX_ACTION}ItemBiometriaSi"

    /**
     * Acción al acceder a más tarde biometría.
     */
    const val ACC_BIOMETRIA_MAS_TARDE = "${PREFIX_ACTION}ItemBiometriaMasTarde"

    /**
     * Acción al acceder a nunca biometría.
     */
    const val ACC_BIOMETRIA_NUNCA = "${PREFIX_ACTION}ItemBiometriaNunca"

    /**
     * The constants from here on are written as whole literals and do not use PREFIX_ACTION, so
     * changing that prefix leaves them as they are. The string itself is the event code that gets
     * recorded, so renaming a constant is harmless but editing its value changes what is recorded.
     */
    const val ACC_PROFILE_SEGURIDAD = "AccItemProfileSeguridad"
    /**
     * The value keeps the "Seguridad" segment even though the constant name leaves it out.
     */
    const val ACC_PROFILE_NEW_DEVICE = "AccItemProfileSeguridadNewDevice"
    const val ACC_PROFILE_SEGURIDAD_CAMBIAR_CLAVE = "AccItemProfileSeguridadCambiarClave"
    const val ACC_PROFILE_SEGURIDAD_ACCESO_CON_BIO = "AccItemProfileSeguridadAccesoConBio"
    const val ACC_PROFILE_SEGURIDAD_ACCESO_CON_BIO_ACTIVAR = "AccItemProfileSeguridadAccesoConBioActivar"
    /**
     * The card actions below follow the pattern base, base + "Continuar", base + "Confirmar". Keep
     * each value's suffix matching its step so the steps of one flow can still be grouped.
     */
    const val ACC_TARJETA_DETALLE = "AccItemTarjetaDetalle"
    const val ACC_TARJETA_ACCION_MOVIMIENTO = "AccItemTarjetaAccionMovimientos"
    /**
     * The value is singular "Traspaso" while the constant name is plural.
     */
    const val ACC_TARJETA_ACCION_TRASPASOS = "AccItemTarjetaAccionTraspaso"
    const val ACC_TARJETA_ACCION_TRASPASOS_CONTINUAR = "AccItemTarjetaAccionTraspasoContinuar"
    const val ACC_TARJETA_ACCION_TRASPASOS_CONFIRMAR = "AccItemTarjetaAccionTraspasoConfirmar"

    /**
     * The form-of-payment flow uses the same base, "Continuar" and "Confirmar" triple as transfers
     * and limits.
     */
    const val ACC_TARJETA_ACCION_FORMA_PAGO = "AccItemTarjetaAccionFormaPago"
    const val ACC_TARJETA_ACCION_FORMA_PAGO_CONTINUAR = "AccItemTarjetaAccionFormaPagoContinuar"
    const val ACC_TARJETA_ACCION_FORMA_PAGO_CONFIRMAR = "AccItemTarjetaAccionFormaPagoConfirmar"
    /**
     * This stands alone, with no "Continuar" or "Confirmar" steps, unlike the limit-change flow
     * below.
     */
    const val ACC_TARJETA_ACCION_LIMITE_CAJERO = "AccItemTarjetaAccionLimiteCajero"
    const val ACC_TARJETA_ACCION_INGRESO = "AccItemTarjetaAccionIngreso"
    const val ACC_TARJETA_ACCION_ACTIVAR = "AccItemTarjetaAccionActivar"
    const val ACC_TARJETA_CAMBIAR_LIMITES = "AccItemTarjetaCambiarLimites"
    const val ACC_TARJETA_CAMBIAR_LIMITES_CONTINUAR = "AccItemTarjetaCambiarLimitesContinuar"
    const val ACC_TARJETA_CAMBIAR_LIMITES_CONFIRMAR = "AccItemTarjetaCambiarLimitesConfirmar"
    /**
     * The value spells "PIN" in capitals, unlike the "Pin" used by the PIN commands further down.
     * Codes are compared exactly as written.
     */
    const val ACC_TARJETA_REQUEST_PIN = "AccItemTarjetaRequestPIN"
    const val ACC_TARJETA_REQUEST_PIN_CONTINUAR = "AccItemTarjetaRequestPINContinuar"
    const val ACC_TARJETA_REQUEST_PIN_CONFIRMAR = "AccItemTarjetaRequestPINConfirmar"
    /**
     * The value says "BlockCard" while the constant name says LOCK_CARD. The value is what gets
     * recorded.
     */
    const val ACC_TARJETA_LOCK_CARD = "AccItemTarjetaBlockCard"
    const val ACC_TARJETA_LOCK_CARD_CONTINUAR = "AccItemTarjetaBlockCardContinuar"
    const val ACC_TARJETA_LOCK_CARD_CONFIRMAR = "AccItemTarjetaBlockCardConfirmar"

    /**
     * These two use the "AccPG" form shared with the overview menu actions above, not "AccItem".
     */
    const val ACC_ACCOUNTS_OVERVIEW_OPEN = "AccPGCuentaAbrir"
    const val ACC_ACCOUNTS_OVERVIEW_OPERATION = "AccPGCuentaOperacion"
    // endregion

    // region [> COMMANDS]
    /**
     * Command for provision init request.
     * @see PREFIX_COMMAND
     */
    const val CMD_PROVISION_INIT = "${PREFIX_COMMAND}ProvisionInit"

    /**
     * Command for provision check request.
     * @see PREFIX_COMMAND
     */
    const val CMD_PROVISION_CHECK = "${PREFIX_COMMAND}ProvisionCheck"

    /**
     * Command for Posicion Global request.
     * @see PREFIX_COMMAND
     */
    const val CMD_POSICION_GLOBAL = "${PREFIX_COMMAND}PosicionGlobal"

    /**
     * Command for Movimientos Cuenta request.
     * @see PREFIX_COMMAND
     */
    const val CMD_ULTIMOS_MOVIMIENTOS = "${PREFIX_COMMAND}UltimosMovimientos"

    /**
     * Command for Transferencias request.
     * @see PREFIX_COMMAND
     */
    const val CMD_TRANSFERENCIAS = "${PREFIX_COMMAND}Transferencias"

    /**
     * Command for Consulta de Comisión Transferencias request.
     * @see PREFIX_COMMAND
     */
    const val CMD_CONSULTA_COMISION_TRANSFERENCIAS = "${PREFIX_COMMAND}ConsultaComisionTransferencias"

    /**
     * Command for Traspasos request.
     * @see PREFIX_COMMAND
     */
    const val CMD_TRASPASOS = "${PREFIX_COMMAND}TraspasosC"

    /**
     * Command for Consulta de Comisión Traspasos request.
     * @see PREFIX_COMMAND
     */
    const val CMD_CONSULTA_COMISION_TRASPASOS = "${PREFIX_COMMAND}ConsultaComisionTraspasosC"

    /**
     * Command for Traspasos T request.
     * @see PREFIX_COMMAND
     */
    const val CMD_TRASPASOST = "${PREFIX_COMMAND}TraspasosT"

    /**
     * Command for Consulta de Comisión Traspasos T request.
     * @see PREFIX_COMMAND
     */
    const val CMD_CONSULTA_COMISION_TRASPASOST = "${PREFIX_COMMAND}ConsultaComisionTraspasosT"

    /**
     * Command for Consulta de Préstamos y Créditos request.
     * @see PREFIX_COMMAND
     */
    const val CMD_CONSULTA_PRESTAMOS_CREDITOS = "${PREFIX_COMMAND}ConsultaPrestamosCreditos"

    /**
     * Command for Movimientos Cuenta Tarjetas request.
     * @see PREFIX_COMMAND
     */
    const val CMD_MOVIMIENTOS_TARJETAS = "${PREFIX_COMMAND}MovimientosTarjetas"

    /**
     * Command for terminal unlink request.
     * @see PREFIX_COMMAND
     */
    const val CMD_DESVINCULAR_TERMINAL = "${PREFIX_COMMAND}DesvincularTerminal"

    /**
     * Command for second factor call request.
     * @see PREFIX_COMMAND
     */
    const val CMD_SECOND_FACTOR_CALL = "${PREFIX_COMMAND}SecondFactorCall"

    /**
     * Command for Lista Cuentas y Alias de Cuentas request.
     * @see PREFIX_COMMAND
     */
    const val CMD_LISTA_CUENTA_ALIAS = "${PREFIX_COMMAND}ListaCuentaAlias"

    /**
     * Command for Modificar Alias de Cuenta request.
     * @see PREFIX_COMMAND
     */
    const val CMD_MODIFICAR_ALIAS_CUENTA = "${PREFIX_COMMAND}ModificarAliasCuenta"

    /**
     * Command for Modalidad de Pago request.
     * @see PREFIX_COMMAND
     */
    const val CMD_MODALIDAD_PAGO = "${PREFIX_COMMAND}ModalidadPago"

    /**
     * Command for Reseteo de PIN(paso 1) request.
     * @see PREFIX_COMMAND
     */
    const val CMD_RESETEO_PIN_PASO1 = "${PREFIX_COMMAND}ReseteoPinPaso1"

    /**
     * Command for Reseteo de PIN(paso 2) request.
     * @see PREFIX_COMMAND
     */
    const val CMD_RESETEO_PIN_PASO2 = "${PREFIX_COMMAND}ReseteoPinPaso2"

    /**
     * Command for Validación de PIN request.
     * @see PREFIX_COMMAND
     */
    const val CMD_VALIDACION_PIN = "${PREFIX_COMMAND}ValidacionPin"

    /**
     * Command for Bloqueo Tarjetas request.
     * @see PREFIX_COMMAND
     */
    const val CMD_BLOQUEO_TARJETAS = "${PREFIX_COMMAND}BloqueoTarjetas"

    /**
     * Command for Activación Tarjetas request.
     * @see PREFIX_COMMAND
     */
    const val CMD_ACTIVAR_TARJETA = "${PREFIX_COMMAND}ActivacionTarjeta"

    /**
     * Command for Apagar Tarjeta request.
     * @see PREFIX_COMMAND
     */
    const val CMD_APAGAR_TARJETA = "${PREFIX_COMMAND}TarjetaApagar"

    /**
     * Command for Encender Tarjeta request.
     * @see PREFIX_COMMAND
     */
    const val CMD_ENCENDER_TARJETA = "${PREFIX_COMMAND}TarjetaEncender"

    /**
     * Command for Solicitud PIN Tarjetas request.
     * @see PREFIX_COMMAND
     */
    const val CMD_SOLICITUD_PIN_TARJETAS = "${PREFIX_COMMAND}SolicitudPinTarjetas"

    /**
     * Command for Cambio Límite Tarjeta request.
     * @see PREFIX_COMMAND
     */
    const val CMD_CAMBIO_LIMITE_TARJETA = "${PREFIX_COMMAND}LimiteEnCajeros"
    // endregion

    // region [> HELPERS]
    /**
     * Helper to return a
     * [Hashtable] with a [String].
     * @return [Hashtable] with a [String].
     */
    fun getOnlyOneParam(paramTitle: String, paramValue: String): Hashtable<String, String> {
        // A new table on every call, so callers may add entries without affecting other events.
        // Hashtable rejects null keys and values. Example: getOnlyOneParam(P_ACCION, "x") gives
        // {accion=x}.
        val mParams = Hashtable<String, String>()
        mParams[paramTitle] = paramValue
        return mParams
    }

    /**
     * Helper to return a
     * [Hashtable] with a [Boolean].
     * @return [Hashtable] with a [Boolean].
     */
    fun getParamResultadoOperacionOk(resultOk: Boolean): Hashtable<String, String> {
        // Always exactly one entry under P_RESULTADO_OPERACION: true gives
        // {resultado_operacion=OK} and false gives {resultado_operacion=KO}.
        val mParams = Hashtable<String, String>()
        if (resultOk) {
            mParams[P_RESULTADO_OPERACION] = V_OK
        } else {
            mParams[P_RESULTADO_OPERACION] = V_KO
        }
        return mParams
    }
    // endregion
}
