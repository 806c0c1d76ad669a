/*
 * Serializable bundle of prefix options plus the chosen one, possibly null.
 */
package com.teldelix.widgets.components.inputPhoneViewWrapper

import java.io.Serializable

class CountryPrefixWrapperVO(val data: List<CountryPrefixVO>, val selectedPrefixVO: CountryPrefixVO?): Serializable
