/*
 * A Volley GET request that fetches a card representation and turns its JSON body into a
 * CardRepresentationVO. Volley calls parseNetworkResponse first to decode the bytes and read cache
 * headers, then deliverResponse with the parsed value. deliverResponse stores the result in
 * CoreUtils.cache() under the request URL before notifying okListener, and ImageHelper checks that
 * same URL to skip the network next time. Parse failures go to the error listener passed to the
 * constructor.
 */
package com.elroro.coreui.cardimages

import com.elroro.coreutils.CoreUtils
import com.elroro.utils.cardimages.CardRepresentationVO
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class ImageRequestService(
        url: String,
        listener: Response.ErrorListener,
        private val okListener: Response.Listener<CardRepresentationVO>) :
        Request<CardRepresentationVO>(
                Request.Method.GET,
                url,
                listener) {

    companion object {
        var LOG_TAG = "CardImageRequest"
            private set
    }

    init {
        // Turns on Volley's own HTTP response cache for this request.
        setShouldCache(java.lang.Boolean.TRUE)
    }

    override fun deliverResponse(response: CardRepresentationVO) {
        // Saving first means the entry already exists when the listener runs.
        CoreUtils.cache().save(url, response)
        okListener.onResponse(response)
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<CardRepresentationVO> {
        try {
            // The body is decoded with the charset named in the response headers, and the cache
            // headers set how long Volley keeps the response.
            return Response.success(
                    parseResponse(String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers)))),
                    HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: UnsupportedEncodingException) {
            // Each parse failure becomes a ParseError, so the error listener is called instead of
            // okListener.
            return Response.error(ParseError(e))
        } catch (e: JsonSyntaxException) {
            return Response.error(ParseError(e))
        }
    }

    fun parseResponse(json: String): CardRepresentationVO =
            GsonBuilder()
                    .create().fromJson<CardRepresentationVO>(json, CardRepresentationVO::class.java)
}
