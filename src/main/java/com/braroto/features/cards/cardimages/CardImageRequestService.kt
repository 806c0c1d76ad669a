/*
 * Volley GET request that turns a JSON body into a CardRepresentationVO with Gson. Decoding
 * happens in parseNetworkResponse; on success deliverResponse saves the result in GlobalCache
 * under the request URL before passing it to the success listener, which is how CardImageHelper's
 * cache check finds it on the next lookup.
 */
package com.braroto.features.cards.cardimages

import com.braroto.core.application.GlobalCache
import com.braroto.features.cards.models.CardRepresentationVO
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class CardImageRequestService (url:String, listener:Response.ErrorListener, private val okListener:Response.Listener<CardRepresentationVO>):Request<CardRepresentationVO>(Request.Method.GET,url,listener) {
    override fun deliverResponse(response: CardRepresentationVO) {
        val cardResponse = response
        GlobalCache.getInstance().save(url,cardResponse)
        okListener.onResponse(cardResponse)
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<CardRepresentationVO> =
        try{
            // The body is decoded with the charset from the response headers; malformed JSON is
            // turned into a ParseError for the error listener.
            val charset = Charset.forName(HttpHeaderParser.parseCharset(response.headers))
            val jsonParsed = String(response.data,charset)
            // The parsed cache headers let Volley's own HTTP cache follow the server's caching
            // rules.
            Response.success(parseResponse(jsonParsed),
                    HttpHeaderParser.parseCacheHeaders(response))
        }
        catch (e: UnsupportedEncodingException){
            Response.error(ParseError(e))
        }
        catch (e:JsonSyntaxException){
            Response.error(ParseError(e))
        }

    fun parseResponse (json: String):CardRepresentationVO = GsonBuilder().create().fromJson(json,CardRepresentationVO::class.java)
    companion object{
        val LOG_TAG = "CardImageRequest"
    }

    init {
        // Turns on Volley's own response cache for this request, which is separate from
        // GlobalCache.
        setShouldCache(true)
    }
}
