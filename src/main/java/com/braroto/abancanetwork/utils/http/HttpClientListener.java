package com.braroto.abancanetwork.utils.http;

/**
 * Interfaz <i>HttpClientListener</i>. Recibe la respuesta de un HttpClient, desde su hilo.
 *
 */
public interface HttpClientListener {

    /**
     * responseCode is the HTTP status, 5 for a 200 without a usable length and -1 when no response
     * arrived; response is null unless the status is 200; ivHex is the x-braroto-iv header or null.
     */
    void finished(int responseCode, byte[] response, String ivHex);
}
