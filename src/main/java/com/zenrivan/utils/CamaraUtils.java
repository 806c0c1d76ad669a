package com.zenrivan.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;

import java.util.List;

/**
 * Comportamientos comunes para la camara.
 *
 */
public class CamaraUtils {

	/** TAG. */
	private static final String TAG = "CamaraUtils";
	/** Anchura de la imagen. */
	private static final int MAX_WIDTH = 1400;
	
	/**
	 * Devuelve el tamano optimo de la foto.
	 * 
	 * @param camera
	 *            La camara.
	 * @return El tamano optimo de la imagen.
	 */
	public static Camera.Size getOptimalPhotoSize(final Camera camera) {
		Camera.Size thresholdSize = null;
		final List<Camera.Size> sizes = camera.getParameters().getSupportedPictureSizes();
		// A wider size replaces the pick while the pick is at most MAX_WIDTH wide, and a narrower
		// one replaces it while it is wider. The result therefore follows list order: widths 640,
		// 1920, 1280 end at 1280, but 1280, 1920 end at 1920.
		for (final Camera.Size size : sizes) {
			if (null == thresholdSize
					|| ((thresholdSize.width < size.width && thresholdSize.width <= MAX_WIDTH) || (thresholdSize.width > size.width && thresholdSize.width > MAX_WIDTH))) {
				thresholdSize = size;
			}
		}
		// An empty list leaves this null.
		return thresholdSize;
	}
	
	/**
	 * Rota la imagen el numero de grados especificado.
	 * 
	 * @param source
	 *            La imagen a rotar.
	 * @param angle
	 *            El angulo de rotacion.
	 * @return El bitmap rotado.
	 */
	public static Bitmap rotateBitmap(final Bitmap source, final int angle) {
		Bitmap retVal;
		// Zero returns the same instance. Any other angle returns a new filtered bitmap and leaves
		// the source untouched, so the caller holds both.
		if (angle == 0) {
			retVal = source;
		} else {
			final Matrix matrix = new Matrix();
			matrix.postRotate(angle);
			retVal = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
		}
		return retVal;
	}
	
}
