/*
 * Keeps one shared Volley RequestQueue, created on the first call and reused for every later
 * request.
 */
package com.elroro.coreui.cardimages

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

object VolleyImageSingleton {

    private var mRequestQueue: RequestQueue? = null

    fun <T> addToRequestQueue(context: Context, req: Request<T>) {
        requestQueue(context).add(req)
    }

    fun requestQueue(mCtx: Context): RequestQueue {
        if (mRequestQueue == null) {
            // The application context lets the queue outlive the context that was passed in.
            mRequestQueue = Volley.newRequestQueue(mCtx.applicationContext)
        }
        return mRequestQueue!!
    }
}
