package com.elroro.coreui.cardimages

import android.content.Context
import com.elroro.coreutils.CoreUtils
import com.elroro.utils.cardimages.CardRepresentationVO
import com.android.volley.Response

class ImageHelper {

    /**
     * Retrieve a card representation value object either from the cache or a web service request.
     *
     * @param context       The Context used to enqueue the web service request.
     * @param urlPath       The full base url path.
     * @param panCard       The PAN of the card.
     * @param listener      Listener for success.
     * @param errorListener Listener for errors.
     */

    fun searchCardImage(context: Context?, urlPath: String?,
                        panCard: String?, listener: Response.Listener<CardRepresentationVO>,
                        errorListener: Response.ErrorListener) {

        // If context, urlPath or panCard is null, nothing happens and neither listener is called.
        context?.let {
            urlPath?.let {
                panCard?.let {

                    // Only the first 9 PAN characters are appended, so cards sharing that prefix
                    // share a URL and a cache entry. A PAN shorter than 9 characters throws.
                    val request = ImageRequestService("$urlPath${panCard.substring(0, 9)}", errorListener, listener)
                    CoreUtils.cache().get(request.url, CardRepresentationDTO::class.java)?.let {
                        listener.onResponse(
                                CoreUtils.cache()
                                        .get(
                                                request.url,
                                                CardRepresentationVO::class.java))
                        // On a cache hit, the listener is called synchronously and no request is
                        // queued.
                        return

                    } ?: VolleyImageSingleton.addToRequestQueue(context, request)
                }
            }
        }
    }
}
