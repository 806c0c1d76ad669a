/*
 * Base for clients that run one request on their own thread and report a single result to a
 * listener. start() clears finished and starts a thread running the subclass's run(), which
 * records the thread and ends in notifyListener. Both notifyListener and cancel synchronize on the
 * instance, so after a cancel no result is delivered.
 */
package com.braroto.abancanetwork.utils.http;

import com.braroto.abancanetwork.model.CancelableAction;

/**
 * Clase <i>HttpClient</i>.
 *
 */

public abstract class HttpClient implements Runnable, CancelableAction
{

    public HttpClientListener listener;
    public String url;
    public boolean cancelled;
    public Thread thread;
    private boolean finished;


    public HttpClient(HttpClientListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    public synchronized void notifyListener(int responseCode, byte[] response, String ivHex) {

        if (!cancelled) {
            listener.finished(responseCode, response, ivHex);
            finished = true;
        }
    }

    @Override
    public synchronized boolean cancel() {
        // Once a result has been delivered, cancel leaves cancelled false and returns false.
        if (!finished) {
            cancelled = true;
            try {
                // The thread is set inside run(), so a cancel issued before that finds it null,
                // and the exception is swallowed.
                thread.interrupt();
            } catch (Exception ex) {

            }
        }

        return cancelled;
    }


    public void start() {
        final String FUNC = "Starting %s Client ";
        final String FUNCLOG = String.format(FUNC, this.getMethod());
        finished = false;
        new Thread(this).start();
    }

    public abstract String getMethod();

}
