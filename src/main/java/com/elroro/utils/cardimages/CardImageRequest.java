/*
 * Volley GET request that decodes a JSON body into a CardRepresentationVO with Gson. Caching is
 * enabled, so successful responses are stored under their cache headers. CardImageCacheHelper
 * reads those stored bodies back and parses them through the same parseResponse.
 */
package com.elroro.utils.cardimages;

import com.elroro.nomasystems.util.NomaLog;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;

public class CardImageRequest extends Request<CardRepresentationVO> {

	public static final String LOG_TAG = "CardImageRequest";
	private Response.Listener<CardRepresentationVO> okListener;

	public CardImageRequest(String url, Response.ErrorListener listener,
			Response.Listener<CardRepresentationVO> okListener) {
		super(Method.GET, url, listener);
		this.okListener = okListener;
		// Entries are stored with the lifetime taken from parseCacheHeaders, which decides when
		// the helper's isExpired check forces a new network call.
		setShouldCache(true);
	}

	@Override
	public void deliverResponse(CardRepresentationVO response) {
		// Called by Volley on delivery; okListener is used without a null check.
		okListener.onResponse(response);
	}

	@Override
	public Response<CardRepresentationVO> parseNetworkResponse(
			NetworkResponse response) {
        try {
        	String charset = HttpHeaderParser.parseCharset(response.headers);
        	String unparsed = new String(response.data, charset);
            NomaLog.debug(LOG_TAG, " Response [ " + charset + " ][ " + unparsed + " ]");
            // Encoding and JSON errors are turned into ParseError, which Volley delivers to the
            // error listener.
            return Response.success(parseResponse(unparsed), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
	}
	
	/**
	 * Gson returns null for an empty body, which isValidResponse rejects; fields absent from the
	 * JSON keep their default values.
	 */
	public CardRepresentationVO parseResponse(String unparsed) {
		Gson gson = new GsonBuilder().create();
		CardRepresentationVO cardRepresentationVO = gson.fromJson(unparsed, CardRepresentationVO.class);
		return cardRepresentationVO;
	}
}
