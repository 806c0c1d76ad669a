/*
 * Keys under which values are stored in GlobalCache; each value equals the constant's name, so no
 * two keys collide.
 */
package com.braroto.core.application

object CacheTags {
    const val CACHE_NOTIFICATION_CONFIG = "CACHE_NOTIFICATION_CONFIG"
    const val CACHE_UNREAD_MAIL_COUNTER = "CACHE_UNREAD_MAIL_COUNTER"
    const val CACHE_ECORRESPONDENCIA = "CACHE_ECORRESPONDENCIA"
    const val CACHE_LAST_ACTIVITY_TIME = "CACHE_LAST_ACTIVITY_TIME"
    const val CACHE_OVERVIEW = "CACHE_OVERVIEW"
    const val CACHE_PARAMS = "CACHE_PARAMS"
}
