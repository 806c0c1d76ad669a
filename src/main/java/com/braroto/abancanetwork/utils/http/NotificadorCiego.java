package com.braroto.abancanetwork.utils.http;

import android.content.Context;

/**
 * Clase <i>NotificadorCiego</i>. Permite "hacer click" para mandar una notificación y luego ignorar la respuesta.
 * Cualquier error de cualquier tipo simplemente se ignora.
 *
 */

public abstract class NotificadorCiego {

    public static final String LOG_TAG = "NotificadorCiego";

    /**
     * Fire-and-forget. A null url does nothing, context is unused, the listener discards the
     * result, and errors while starting are swallowed.
     */
    public static void lanzarNotificacion(Context context, String url) {
        if (url != null) {
            try {
                HttpGETClient socket = new HttpGETClient(new HttpClientListener() {
                    @Override
                    public void finished(int responseCode, byte[] response, String ivHex) {
                    }
                }, url);
                socket.start();
            } catch (Exception e) {

            }
        }
    }
}
