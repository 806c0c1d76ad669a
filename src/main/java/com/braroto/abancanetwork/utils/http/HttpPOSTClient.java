/*
 * Sends a binary POST on its own thread and gives the listener the response code, the exact
 * response body and the IV header value. The request carries toSend as application/octet-stream,
 * an x-braroto-iv header when hexIV is set, and any extra headers. The body is read only on a 200
 * response with a positive Content-Length. A short or unsized body turns the code into 5 and
 * delivers no data.
 */
package com.braroto.abancanetwork.utils.http;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;

/**
 * Clase <i>HttpPOSTClient</i>.
 *
 */

public class HttpPOSTClient extends HttpClient
{

    private byte[] toSend;
    private String hexIV;
    private Hashtable<String, String> extraHeaders;



    /**
     * Passes null extra headers, so only the fixed headers are sent.
     */
    public HttpPOSTClient(HttpClientListener listener, String url, byte[] toSend, String hexIV) {
        this(listener, url, toSend, hexIV, null);
    }

    public HttpPOSTClient(HttpClientListener listener, String url, byte[] toSend, String hexIV, Hashtable<String, String> extraHeaders) {
        super(listener, url);
        this.toSend = toSend;
        this.hexIV = hexIV;
        this.extraHeaders = extraHeaders;

    }


    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        int responseCode = -1;
        String ivHex = null;
        byte[] array = null;

        InputStream in = null;
        try {
            thread = Thread.currentThread();
            URL url2 = new URL(url);
            conn = (HttpURLConnection) url2.openConnection();
            // Connecting may take up to 10 seconds and each read up to 60 seconds; running past
            // either throws, which leaves code -1 unless a response code was already obtained.
            conn.setConnectTimeout(10*1000);
            conn.setReadTimeout(60 * 1000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            if (hexIV != null) {
                conn.setRequestProperty("x-braroto-iv", hexIV);
            }
            if (extraHeaders != null) {
                for (String current: extraHeaders.keySet()){
                    // Applied after the IV header, so an extra header with the same name replaces
                    // the IV value.
                    conn.setRequestProperty(current, extraHeaders.get(current));
                }
            }
            OutputStream out = new BufferedOutputStream(conn.getOutputStream());

            out.write(toSend);
            out.flush();
            out.close();
            // Asked for only after the body stream is closed, so the whole request has been sent
            // first.
            responseCode = conn.getResponseCode();
            // Takes the header value, whatever the case of its name, removes colons and trims it;
            // "0a:1b " becomes "0a1b".
            if (conn.getHeaderField("x-braroto-iv") != null) {
                ivHex = conn.getHeaderField("x-braroto-iv");
                ivHex = ivHex.replace(":", "").trim();
            }

            // Any other code is passed on as is, with a null body.
            if (responseCode == 200) {
                in = conn.getInputStream();
                int len = conn.getContentLength();

                if (len > 0) {
                    int numRead;
                    array = new byte[len];
                    int n;
                    numRead = 0;
                    // Loops because read may return fewer bytes than asked. For example, with len
                    // 100, reads of 60 and then 40 fill the array.
                    while (numRead < len && (n = in.read(array, numRead, len - numRead)) != -1) {
                        numRead += n;
                    }
                    // Example: with len 100, the stream ends after 70 bytes, so the code becomes
                    // 5.
                    if (numRead < len) {
                        responseCode = 5;
                        array = null;
                    }
                } else {
                    // getContentLength gives -1 when the length is unknown, and that case and 0
                    // both end here.
                    responseCode = 5;
                    array = null;
                }
            }

        } catch (Exception e) {
            e.getMessage();

        } finally {
            if (in != null) {

                try {
                    in.close();
                } catch (IOException ioex) {
                    ioex.getMessage();
                }

            }

            if (conn != null) {
                conn.disconnect();
            }

            // Always called, even after an exception. Failures before a response arrive as -1 with
            // a null array.
            notifyListener(responseCode, array, ivHex);
        }

    }

}
