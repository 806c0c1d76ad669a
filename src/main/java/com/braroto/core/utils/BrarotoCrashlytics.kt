/*
 * Routes log lines, caught exceptions and boolean custom keys to the FirebaseCrashlytics
 * singleton, which it looks up afresh on each call.
 */
package com.braroto.core.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics

object BrarotoCrashlytics {
    fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    fun logException(ex: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(ex)
    }

    fun setBool(key: String, value: Boolean) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }
}
