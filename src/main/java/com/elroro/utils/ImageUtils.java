package com.elroro.utils;

import android.util.DisplayMetrics;

/**
 * Picks the image that fits the screen's density.
 */
public class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Up to hdpi the small image, up to xhdpi the normal one, above it the big one.
     */
    public static String getImageUrlBySize(DisplayMetrics displayMetrics, String small, String normal, String big) {
        if (displayMetrics.densityDpi <= DisplayMetrics.DENSITY_HIGH) {
            return small;
        }
        if (displayMetrics.densityDpi <= DisplayMetrics.DENSITY_XHIGH) {
            return normal;
        }
        return big;
    }
}
