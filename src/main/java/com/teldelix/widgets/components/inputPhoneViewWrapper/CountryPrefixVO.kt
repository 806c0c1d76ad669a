/*
 * Serializable value holding one country prefix and an optional flag icon.
 */
package com.teldelix.widgets.components.inputPhoneViewWrapper

import java.io.Serializable

data class CountryPrefixVO(val id: String?, val iconResource: Int?, val name: String, val value: String, val iconUrl: String? = null): Serializable
