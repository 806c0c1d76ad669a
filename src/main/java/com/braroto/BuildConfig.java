/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.braroto;

import java.util.ArrayList;
import java.util.Arrays;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.braroto";
  public static final String BUILD_TYPE = "release";
  // Field from default config.
  public static final ArrayList<String> SUPPORTED_LANGUAGES = new ArrayList<>(Arrays.asList("es", "gl"));
}
