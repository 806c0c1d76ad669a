package com.elroro.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts screens outside the app.
 */
public class ActivityUtils {

    private ActivityUtils() {
    }

    /** Opens the address in the device's browser. */
    public static void startActivityBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
