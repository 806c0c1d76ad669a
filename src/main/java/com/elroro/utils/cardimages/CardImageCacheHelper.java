/*
 * Looks up a card's visual representation and paints it into a CardImageViewHolder.
 * searchCardImage derives a URL from the card number's prefix. It answers from Volley's cache when
 * an unexpired entry exists and queues a CardImageRequest otherwise. paintBackgroundFrontImage
 * validates the result's colours and loads the front image with Picasso. It then applies chip
 * visibility and colours through resolveHolderWithResponse and notifies the listener. Invalid data
 * or a network error takes the same path with the default card drawable and a fixed fallback
 * representation.
 */
package com.elroro.utils.cardimages;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;

import com.elroro.CoreIntegrator;
import com.elroro.R;
import com.elroro.nomasystems.util.NomaLog;
import com.elroro.coreui.cardimages.VolleyImageSingleton;
import com.elroro.utils.ImageUtils;
import com.elroro.vo.TarjetaVO;
import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class CardImageCacheHelper {
	private static String LOG_TAG = "CardImageCacheHelper";
	/**
	 * Public and non-final, so it can be changed at runtime; card numbers shorter than this make
	 * substring throw StringIndexOutOfBoundsException.
	 */
	public static int PREFIX_LENGTH = 9;
	private Context padre; 
	
	public interface CardImageResultListener {
		public void processCardImageResult(CardRepresentationVO respuesta);
	}

	public CardImageCacheHelper(Context padre) {
		this.padre = padre;
	}
	
	private String cardBaseUrl(TarjetaVO tarjeta) {
		// Example: card number "1234567890123456" gives prefix "123456789", appended directly to
		// the service base URL.
		String prefix = tarjeta.getNumeroTarjeta().substring(0, PREFIX_LENGTH);
		return CoreIntegrator.getCoreIntegration().getUrlServicioImagenesTarjetas() + prefix;
	}
	
	public void searchCardImage(TarjetaVO tarjeta, Response.Listener<CardRepresentationVO> okListener, Response.ErrorListener errorListener) {
		CardImageRequest petition = new CardImageRequest(cardBaseUrl(tarjeta), errorListener, okListener);
		
		// Si está en caché y no ha expirado, no se vuelve a pedir
		Cache cache = VolleyImageSingleton.INSTANCE.requestQueue(padre).getCache();
		// Uses the same URL the request is built with, matching the key Volley uses for a GET to
		// that URL.
		Cache.Entry entry = cache.get(cardBaseUrl(tarjeta));
		
		// On a hit the cached body is parsed and okListener is called synchronously on the
		// caller's thread, skipping the queue; a JSON parse error here is not caught and reaches
		// the caller.
		if(entry != null && !entry.isExpired()) {
			String dataString = new String(entry.data);
			NomaLog.info("CACHE IMAGENES", dataString);
			CardRepresentationVO cardRepresentationVO = petition.parseResponse(dataString);
			if(okListener != null)
				okListener.onResponse(cardRepresentationVO);
		} else {
			VolleyImageSingleton.INSTANCE.addToRequestQueue(padre, petition);
		}
	}
	
	public void paintBackgroundFrontImage(TarjetaVO tarjeta, CardImageViewHolder holder, CardImageResultListener listener,
			final com.squareup.picasso.Callback callback,
			final DisplayMetrics displayMetrics) {
		paintBackgroundFrontImage(tarjeta, holder, listener, callback, displayMetrics, false);
	}
	
	private void paintImageAsBackground(String url, View viewPaint) {
	}
	
	/**
	 * A response is valid only when it is non-null and all three colour strings parse; a null or
	 * unparsable colour makes parseColor throw, which yields false.
	 */
	private boolean isValidResponse(CardRepresentationVO responseBody) {
		if(responseBody==null)
			return false;
		
		try {
			Color.parseColor(responseBody.getBackgroundColor());
		    Color.parseColor(responseBody.getBackTextColor());
		    Color.parseColor(responseBody.getFrontTextColor());
		} catch (Exception e) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Static bridge used from the anonymous listener to call the private check.
	 */
	public static boolean isResponseValid(CardImageCacheHelper cardHelper, CardRepresentationVO responseBody) {
		return cardHelper.isValidResponse(responseBody);
	}
	
	public void paintBackgroundFrontImage(TarjetaVO tarjeta, final CardImageViewHolder holder, final CardImageResultListener listener,
			final com.squareup.picasso.Callback callback,
			final DisplayMetrics displayMetrics, final boolean solobajasimagenes) {
		searchCardImage(tarjeta, new Response.Listener<CardRepresentationVO>() {

			@Override
			public void onResponse(CardRepresentationVO responseBody) {
				if(isResponseValid(CardImageCacheHelper.this,responseBody)) {
					String imageToDownload = responseBody.getFrontImage();
					// In this mode the small image is shown while the normal and big images are
					// prefetched into Picasso's cache with fetch().
					if(solobajasimagenes) {
						imageToDownload = responseBody.getFrontImageSmall();	
						Picasso.get().load(responseBody.getFrontImage()).error(R.drawable.tarjeta_defecto).fetch();
						Picasso.get().load(responseBody.getFrontImageBig()).error(R.drawable.tarjeta_defecto).fetch();
					}
					else if(displayMetrics!=null) {
						// ImageUtils picks among the small, normal and big URLs by screen metrics;
						// with no metrics the normal front image is kept.
						imageToDownload = ImageUtils.getImageUrlBySize(displayMetrics, responseBody.getFrontImageSmall(), responseBody.getFrontImage(), responseBody.getFrontImageBig());
					}
					// The Picasso callback is optional; both branches load into the same card
					// ImageView.
					if(callback!=null)
						Picasso.get().load(imageToDownload).error(R.drawable.tarjeta_defecto).into(holder.getImageViewTarjeta(),callback);
					else
						Picasso.get().load(imageToDownload).error(R.drawable.tarjeta_defecto).into(holder.getImageViewTarjeta());
					// Colours are applied only after isResponseValid has confirmed they parse.
					resolveHolderWithResponse(holder,responseBody, listener);
				}
				else {
					if(callback!=null)
						Picasso.get().load(R.drawable.tarjeta_defecto).into(holder.getImageViewTarjeta(),callback);
					else
						Picasso.get().load(R.drawable.tarjeta_defecto).into(holder.getImageViewTarjeta());
					// Fallback representation: fixed opaque text and background colours with the
					// chip shown; no back text colour is set, and the holder does not use one.
					CardRepresentationVO defaultResp = new CardRepresentationVO();
					defaultResp.setFrontTextColor("#ffffffff");
					defaultResp.setBackgroundColor("#ff215098");
					defaultResp.setChip(true);
					resolveHolderWithResponse(holder,defaultResp, listener);
				}
			}
		}, new com.android.volley.Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// Network errors take the same fallback as an invalid response.
				if(callback!=null)
					Picasso.get().load(R.drawable.tarjeta_defecto).into(holder.getImageViewTarjeta(),callback);
				else
					Picasso.get().load(R.drawable.tarjeta_defecto).into(holder.getImageViewTarjeta());
				CardRepresentationVO defaultResp = new CardRepresentationVO();
				defaultResp.setFrontTextColor("#ffffffff");
				defaultResp.setBackgroundColor("#ff215098");
				defaultResp.setChip(true);
				resolveHolderWithResponse(holder,defaultResp, listener);
			}
		});
	}
	
	public void paintBackgroundBackImage(TarjetaVO tarjeta, View view) {	 
	}
	
	/**
	 * Every view in the holder is optional and skipped when null. Chip visibility uses GONE, not
	 * INVISIBLE, so a hidden chip takes no space. Colours are applied only when non-empty, and
	 * parseColor is not guarded here, so callers pass validated or fixed colours. The listener is
	 * notified last, after the views are updated.
	 */
	public void resolveHolderWithResponse(CardImageViewHolder holder, CardRepresentationVO responseBody, CardImageResultListener listener) {
		if(holder.getImageViewChip()!=null) {
			if(responseBody.isChip()) {
				NomaLog.debug(LOG_TAG,"Marcando CHIP como VISIBLE");
				holder.getImageViewChip().setVisibility(View.VISIBLE);
			} else {
				NomaLog.debug(LOG_TAG,"Marcando CHIP como INVISIBLE");
				holder.getImageViewChip().setVisibility(View.GONE);
			}
		}
		
		if(holder.getTextViewNumero()!=null && responseBody.getFrontTextColor()!=null && !responseBody.getFrontTextColor().isEmpty()) {
			holder.getTextViewNumero().setTextColor(Color.parseColor(responseBody.getFrontTextColor()));
		}
		
		if(holder.getBackgroundView()!=null && responseBody.getBackgroundColor()!=null && !responseBody.getBackgroundColor().isEmpty()) {
			holder.getBackgroundView().setBackgroundColor(Color.parseColor(responseBody.getBackgroundColor()));
		}
		
		if(listener!=null)
			listener.processCardImageResult(responseBody);
	}
}
