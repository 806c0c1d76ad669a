/*
 * Finds how a card should be drawn by fetching a representation keyed on the first digits of the
 * card number. The URL it builds is also the cache key: a hit in GlobalCache goes straight to the
 * listener, while a miss goes through the shared Volley queue, and CardImageRequestService saves
 * the parsed result under that same URL when it arrives.
 */
package com.braroto.features.cards.cardimages

import android.content.Context
import android.graphics.Color
import com.braroto.abancanetwork.utils.URLManager
import com.braroto.core.application.GlobalCache
import com.braroto.features.cards.models.CardModel
import com.braroto.features.cards.models.CardRepresentationVO
import com.android.volley.Response

class CardImageHelper constructor(private val padre: Context) {

    interface CardImageResultListener {
        fun processCardImageResult(result: CardRepresentationVO)
    }

    private fun cardBaseUrl(tarjeta: CardModel): String {
        // With PREFIX_LENGTH 9, the number 1234567890123456 gives the path segment 123456789; a
        // number shorter than nine characters makes substring throw.
        return URLManager.getBaseUrl("https://mobile.bank.example") + "/api/v1/cards/" + tarjeta.numeroTarjeta?.substring(0, PREFIX_LENGTH)
    }

    private fun isValidResponse(response: CardRepresentationVO?): Boolean {
        var isValida = false
        if (response != null) {
            try {
                Color.parseColor(response.backgroundColor)
                Color.parseColor(response.backTextColor)
                Color.parseColor(response.frontTextColor)
                isValida = true
            } catch (e: Exception) {
                isValida = false
            }
        }
        return isValida
    }

    fun searchCardImage(
        tarjeta: CardModel,
        listener: Response.Listener<CardRepresentationVO>,
        errorListener: Response.ErrorListener
    ) {
        val urlString = cardBaseUrl(tarjeta)
        val tarjetaRequest =
            CardImageRequestService(urlString, errorListener, listener)

        val cola = VolleyCardSingleton
        // Calling requestQueue here ensures the shared queue exists before the cache check.
        cola.requestQueue(padre)

        if (GlobalCache.getInstance().get(
                urlString,
                CardRepresentationVO::class.java
            ) == null
        ) {
            cola.addToRequestQueue(padre, tarjetaRequest)
        } else {
            // On a cache hit the listener is called at once on the caller's thread, and no request
            // is sent.
            listener.onResponse(
                GlobalCache.getInstance().get(
                    urlString,
                    CardRepresentationVO::class.java
                )
            )
        }
    }

    companion object {
        private const val LOG_TAG = "CardImageCacheHelper"
        /**
         * Being a var, changing it alters both the URL and the cache key for every later lookup.
         */
        var PREFIX_LENGTH = 9
    }
}
