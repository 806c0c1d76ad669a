/*
 * Holds one lazily created Volley request queue for the card image requests, built from the
 * application context so it keeps no activity alive. The first call to requestQueue creates it,
 * and every later call returns that same queue.
 */
package com.braroto.features.cards.cardimages

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

object VolleyCardSingleton // private constructor.
{
    private var mRequestQueue: RequestQueue? = null

    fun <T> addToRequestQueue(context: Context, req: Request<T>) {
        requestQueue(context).add(req)
    }

    fun requestQueue(mCtx: Context): RequestQueue {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mCtx.applicationContext)
        }
        return mRequestQueue!!
    }
}
