/*
 * Mutable holder for an optional deep link and ad URL, both null by default.
 */
package com.elroro.core.models

class LoginLinkData(
    var deepLink: String? = null, var urlAd: String? = null
)
