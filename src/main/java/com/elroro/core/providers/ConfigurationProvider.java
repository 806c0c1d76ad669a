package com.elroro.core.providers;

import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The application's configuration, as the library reads it.
 */
public interface ConfigurationProvider {
    boolean isRelease();

    Context getApplicationContext();

    /** Locale used to format amounts and dates on screen. */
    Locale getLocaleFormat();

    /** Locale used to format the values sent to remote operations. */
    Locale getModelActionLocaleFormat();

    boolean isReadOnly();

    ArrayList<String> getSupportedLanguages();

    boolean supportsFavourites();

    /** The cost of sending by post, as text in cents, or null where there is none. */
    String getCosteCorreo();
}
