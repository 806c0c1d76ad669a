package com.braroto.login.maps.listeners;

/**
 * The map that MapConfDialog configures: its mode (ToxoMapFragment.MODO_MAPA_*) and zoom.
 */
public interface MapConfListener {

    int getModoMapaActual();

    void cambiarModoMapa(int modo);

    float getZoomActual();

    void cambiarZoom(int zoom);
}
