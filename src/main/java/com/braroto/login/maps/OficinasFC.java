/*
 * Holds only compile-time string constants, which Java callers inline. Changing a value therefore
 * needs those callers rebuilt. Nothing in this class pairs a V_ value with an EV_ name.
 */
package com.braroto.login.maps;

/**
 * Names of the office map's analytics events (EV_*) and of the values they log (V_*).
 */
public final class OficinasFC {

    public static final String EV_MAPA_GENERAL = "mapa_general";
    public static final String EV_MAPA_AVISO_POSICION_PARAMETROS = "mapa_aviso_posicion";
    public static final String EV_MAPA_CONFIGURACION_PARAMETROS = "mapa_configuracion";
    public static final String EV_MAPA_DETALLE_ACCION = "mapa_detalle_accion";

    /**
     * V_SATELITE, V_HIBRIDO and V_STANDARD form one group of three, separate from the seven action
     * values below.
     */
    public static final String V_SATELITE = "satelite";
    public static final String V_HIBRIDO = "hibrido";
    public static final String V_STANDARD = "standard";

    public static final String V_LLAMAR = "llamar";
    public static final String V_ABRIR_MAPAS = "abrir_mapas";
    public static final String V_ABRIR_MAPAS_ANDANDO = "abrir_mapas_andando";
    public static final String V_ABRIR_MAPAS_COCHE = "abrir_mapas_coche";
    public static final String V_COMPARTIR = "compartir";
    public static final String V_CAMBIAR_RUTA_COCHE = "cambiar_ruta_coche";
    public static final String V_CAMBIAR_RUTA_ANDANDO = "cambiar_ruta_andando";

    /**
     * The private constructor keeps the class from being instantiated from outside.
     */
    private OficinasFC() {
    }
}
