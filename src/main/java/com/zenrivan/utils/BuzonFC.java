/*
 * Holds, as string constants, the names the mailbox library reports to analytics: event names
 * (EV_), parameter keys (P_) and parameter values (V_). Each is a compile-time constant, so Java
 * copies the literal into every class that reads it, and a changed value reaches a caller only
 * when that caller is recompiled.
 */
package com.zenrivan.utils;

/**
 * Analytics event names, parameter names and parameter values of the mailbox library.
 */
public class BuzonFC {

	/**
	 * Event names, sorted by constant name. Each value is the exact text a caller passes, so
	 * renaming a constant changes nothing a caller sends, but changing its value does.
	 */
	public static final String EV_ACC_DOCGENERICA_ELIMINAR_DOCUMENTACION = "AccDocgenericaEliminarDocumentacion";
	public static final String EV_ASOCIAR_DOCUMENTACION_SOLICITUD_DOCUMENTACION = "CmdAsociarDocumentacionSolicitudDocumentacion";
	public static final String EV_AVISOS_ALTA = "CmdAvisosAlta";
	public static final String EV_AVISOS_BAJA = "CmdAvisosBaja";
	public static final String EV_AVISOS_CONSULTA_CONFIGURACION = "CmdAvisosConsultaConfiguracion";
	public static final String EV_AVISOS_MODIFICACION = "CmdAvisosModificacion";
	public static final String EV_BUZON_ACC_DEPPLINK = "CmdBuzonAccDepplink";
	public static final String EV_BUZON_ACC_EXPANDIR = "CmdBuzonAccExpandir";
	public static final String EV_BUZON_ACC_URL = "CmdBuzonAccUrl";
	public static final String EV_BUZON_CONSULTA_NOTIFICACIONES = "CmdBuzonConsultaNotificaciones";
	public static final String EV_BUZON_CONSULTA_NOTIFICACIONES_PAGINADA = "CmdBuzonConsultaNotificacionesPaginada";
	public static final String EV_BUZON_EXPEDIENTES_DOCUMENTOS = "CmdBuzonExpedientesDocumentos";
	public static final String EV_BUZON_MARCAR_LEIDO = "CmdBuzonMarcarLeido";
	public static final String EV_BUZON_MARCAR_NO_LEIDO = "CmdBuzonMarcarNoLeido";
	public static final String EV_BUZON_MARCAR_TODOS_LEIDO = "CmdBuzonMarcarTodosLeido";
	public static final String EV_BUZON_METADATOS = "CmdBuzonMetadatos";
	public static final String EV_BUZON_SCR_BUSQUEDA = "CmdBuzonScrBusqueda";
	public static final String EV_CONSULTA_DETALLE_SOLICITUD_DOCUMENTACION = "CmdConsultaDetalleSolicitudDocumentacion";
	public static final String EV_CONSULTA_DETALLE_SOLICITUD_FIRMA = "CmdConsultaDetalleSolicitudFirma";
	public static final String EV_FIRMAR_DETALLE_SOLICITUD_FIRMA = "CmdFirmarDetalleSolicitudFirma";
	public static final String EV_SCR_ADJUNTAR_DOCUMENTO_NOMINA = "ScrAdjuntarDocumentoNomina";
	public static final String EV_SCR_ADJUNTAR_IMAGEN_DNI = "ScrAdjuntarImagenDni";
	public static final String EV_SCR_AVISOS_CONFIGURACION = "ScrAvisosConfiguracion";
	public static final String EV_SCR_DOCGENERICA_EDITAR_ADJUNTOS = "ScrDocgenericaEditarAdjuntos";
	public static final String EV_SCR_DOCGENERICA_EDITAR_UN_ADJUNTO = "ScrDocgenericaEditarUnAdjunto";
	public static final String EV_SCR_DOCGENERICA_SELECCION = "ScrDocgenericaSeleccion";
	public static final String EV_SCR_FIN_ADJUNTAR_DNI = "ScrFinAdjuntarDni";
	public static final String EV_SCR_FIN_ADJUNTAR_NOMINA = "ScrFinAdjuntarNomina";
	public static final String EV_SCR_INICIO_ADJUNTAR_DNI = "ScrInicioAdjuntarDni";
	public static final String EV_SCR_INICIO_ADJUNTAR_NOMINA = "ScrInicioAdjuntarNomina";
	public static final String EV_SESION_EXPIRADA = "CmdSesionExpirada";
	public static final String EV_SUBIR_FICHERO_SOLICITUD_DOCUMENTACION = "CmdSubirFicheroSolicitudDocumentacion";

	/**
	 * Parameter keys. They name a parameter, while the V_ constants below are texts to put under
	 * such keys. Nothing in this class ties a value to a key, so callers decide which V_ goes
	 * under which P_.
	 */
	public static final String P_DOCUMENTO = "documento";
	public static final String P_RESULTADO_OPERACION = "resultado_operacion";
	public static final String P_RESULTADO_SERVIDOR = "resultado_servidor";
	public static final String P_SOLICITUD = "solicitud";
	public static final String P_TIPO = "tipo";
	/**
	 * Parameter values. V_OK and V_KO form the only pair. Like the keys, they are plain texts, so
	 * a caller that writes its own literal instead of using these constants would not match them.
	 */
	public static final String V_FECHA = "fecha";
	public static final String V_KO = "KO";
	public static final String V_OK = "OK";
	public static final String V_POR_DEFECTO = "por_defecto";
	public static final String V_TEXTO = "texto";
}
