/*
 * Top-level configuration shared across the app: feature switches, input length limits for the
 * PIN, provisioning and PIN recovery screens, formatting locales, service endpoints and
 * identifiers, and the supported notification types. All values are compile-time constants except
 * the two locales and the two lists, which are created when the file's class is first loaded.
 */
package com.braroto.core.application

import com.braroto.BuildConfig
import java.util.Locale

const val IS_TOKEN_CAPABLE = true
/**
 * Multiplied as Int and then widened: 1000 * 60 * 5 = 300000 milliseconds.
 */
const val SESSION_TIMEOUT = (1000 * 60 * 5 // 5 min
).toLong()
const val DEFAULT_PIN_LENGTH = 6
const val DEFAULT_EMPTY_PIN_LENGTH = 4
const val PROVISION_PIN_LENGTH = 4
const val PROVISION_CARD_MIN_LENGTH = 5
const val PROVISION_SMS_CODE_MIN_LENGTH = 4
const val PINRECOVERY_CCV_LENGTH = 3
const val PINRECOVERY_SMS_CODE_LENGTH = 6
const val PINRECOVERY_PHONE_MIN_LENGTH = 9
const val PINRECOVERY_EXPIRY_DATE_LENGTH = 4
const val PINRECOVERY_COORDINATOR_CARD_MIN_LENGTH = 4
const val PINRECOVERY_COORDINATOR_CARD_MAX_LENGTH = 10
const val IS_NOTIFICATION_CONFIG_AVAILABLE = false
const val CURRENCY_DECIMALS = 2
val LOCALE_FORMAT = Locale("es", "ES")
val LOCALE_MODELACTION_FORMAT = Locale("es", "ES")
const val NOTIFICATION_APP_ID = "YOUR_NOTIFICATION_APP_ID"
const val BASE_URL = "https://api.bank.example/asf"
const val FRONT_URL = "https://api.bank.example/asf/api/v2/input/N/ANDROID"
const val PROVISION_URL = "https://api.bank.example/asf/api/v2/reg/N/ANDROID"
const val GCM_SENDER_ID = "YOUR_GCM_SENDER_ID"
const val MULTIPART = "/api/v2/upload"
const val PLATFORM = "ANDROID"
const val BRANDING = "N"
const val VARIANT = "ANDROID"
const val BUILD_VERSION = "1999808"
const val SERVICE_VERSION = "11.1.0"
val SUPPORTED_NOTIFICATIONS = arrayListOf("urn:bm:message", "urn:bm:dl:secure")
/**
 * Comes from the generated BuildConfig, so its contents depend on the build configuration.
 */
val brarotoLanguages: ArrayList<String> = BuildConfig.SUPPORTED_LANGUAGES
const val CARD_IMAGE_URL = "http://cards.bank.example/api/v1/cards/"
const val RESET_PIN_URL = "/api/v1/rstpin/"
const val MARCAR_LEIDO = "/api/v2/marcarleido"
const val TOKEN_NOTIFICATION = "ngb_bm_gcm"
