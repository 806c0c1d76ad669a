/*
 * Collects the string identifiers shared by the GDPR flow. These are the screen event names for
 * each carousel step, a command name for the welcome carousel and its result, and the analytics
 * event names. It holds no state beyond these values, so senders and receivers only have to match
 * the text exactly.
 */
package com.talrivel.gdpr.utils;

public class GdprFC {

	public static final String EV_SCR_CARRUSEL_MOVIL = "ScrCarrouselMovil";
	public static final String EV_SCR_CARRUSEL_ERROR = "ScrCarrouselError";
	public static final String EV_SCR_CARRUSEL_FIN = "ScrCarrouselFin";
	public static final String EV_SCR_CARRUSEL_EMAIL = "ScrCarrouselEmail";
	public static final String EV_SCR_CARRUSEL_GDPR = "ScrCarrouselGdpr";

	public static final String EV_SCR_CARRUSEL_BIENVENIDA = "ScrCarrouselBienvenida";

	public static final String EV_CARRUSEL_BIENVENIDA = "CmdCarrousel";
	public static final String EV_CARRUSEL_BIENVENIDA_RESULTADO = "CmdCarrouselResultado";

	// Eventos de FC de análitica:
	public static String EV_GDPR_MOSTRAR_PERMISOS_ACTUALIZAR = "GDPR_Permisos_Actualizar";
	/**
	 * These analytics names are declared without final, so they are mutable static fields rather
	 * than compile-time constants and cannot be used as switch case labels.
	 */
	public static String EV_GDPR_MOSTRAR_PERMISOS_VALIDOS = "GDPR_Permisos";
	public static String EV_GDPR_MOSTRAR_PERMISOS_INVALIDOS = "GDPR_Permisos_Invalidos";
	public static String EV_GDPR_BIENVENIDA = "GDPR_Bienvenida";
	public static String EV_GDPR_RECORDAR_MAS_TARDE = "GDPR_Recordar_Mas_Tarde";
	public static String EV_GDPR_TODOS_ACEPTADOS = "GDPR_Todos_Aceptados";
	public static String EV_GDPR_AVISO_NO_TODOS_ACEPTADOS = "GDPR_Aviso_No_Todos_Aceptados";
	public static String EV_GDPR_CONFIRMACION_NO_TODOS_ACEPTADOS = "GDPR_Confirmacion_No_Todos_Aceptados";
	public static String EV_GDPR_AVISO_NO_INTERACCION = "GDPR_Aviso_No_Interaccion";
	public static String EV_GDPR_CONFIRMACION_NO_INTERACCION = "GDPR_Confirmacion_No_Interaccion";
}
