/*
 * Sends a GET request on its own thread through HttpURLConnection. It gives the listener the
 * response code and the body text as bytes in the platform default charset, with a null IV.
 */
package com.braroto.abancanetwork.utils.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Clase <i>HttpGETClient</i>. Sirve para mandar un GET.
 *
 */

public class HttpGETClient extends HttpClient {

    public HttpGETClient(HttpClientListener listener, String url) {
        super(listener, url);
    }

    @Override
    public void run() {
        runUrlConnection();
    }


    private void runApacheClient() {
    }

    private void runUrlConnection() {
        HttpURLConnection conn = null;
        BufferedReader in = null;
        StringBuffer sb = new StringBuffer();
        int responseCode = -1;
        try {
            // Stored so that cancel() can interrupt this worker thread.
            thread = Thread.currentThread();
            URL url2 = new URL(url);
            conn = (HttpURLConnection) url2.openConnection();
            // If the connection fails before this point, responseCode stays -1.
            responseCode = conn.getResponseCode();

            in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String readed;

            // readLine drops line terminators, so a body of "a\nb" arrives as "ab".
            while ((readed = in.readLine()) != null) {
                sb.append(readed);
            }

        } catch (Exception e) {
            e.getMessage();
        } finally {
            if (in != null) {
                try{
                    in.close();
                }catch (IOException ioex){
                    ioex.getMessage();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
            // Runs in finally, so the listener hears from every attempt: on failure it gets -1 or
            // the real code, plus whatever text was read before the error.
            notifyListener(responseCode, sb.toString().getBytes(), null);
        }
    }

    @Override
    public String getMethod() {
        return "GET";
    }

}
