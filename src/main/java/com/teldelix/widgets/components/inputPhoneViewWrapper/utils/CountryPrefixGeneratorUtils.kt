package com.teldelix.widgets.components.inputPhoneViewWrapper.utils

import android.content.Context
import com.teldelix.widgets.components.inputPhoneViewWrapper.CountryPrefixVO
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

object CountryPrefixGeneratorUtils {

	/**
	 * return a list of available countries prefixes using the [CountryPrefixVO] model
	 * ordered by the country_name alphabetical
	 *
	 * @return list of CountryPrefixVO items ordered by alphabetical name
	 */
	fun getAllTheCountryPrefixes(context: Context): List<CountryPrefixVO> {
		val countryPrefixes: MutableList<CountryPrefixVO> = mutableListOf()

		val phoneUtil = PhoneNumberUtil.getInstance()

		for (countrySSID in phoneUtil.supportedRegions){
			countryPrefixes.add(getCountryPrefixForSsid(context, countrySSID))
		}

		if(countryPrefixes.size > 1){
			// supportedRegions has no set order. sortBy uses plain String comparison, not locale
			// collation, and the names follow the device language.
			countryPrefixes.sortBy { it.name }
		}

		return countryPrefixes
	}

	/**
	 * return a list of available countries prefixes using the [CountryPrefixVO] model
	 * ordered by the country_name alphabetical
	 *
	 * @return list of CountryPrefixVO items ordered by alphabetical name
	 */
	fun getAllThePrefixes(context: Context): List<CountryPrefixVO> {

		val countryPrefixes: MutableList<CountryPrefixVO> = mutableListOf()

		val phoneUtil = PhoneNumberUtil.getInstance()

		for (countrySSID in phoneUtil.supportedRegions){
			val prefix = phoneUtil.getCountryCodeForRegion(countrySSID)
			// This returns 0 for regions with no bundled flag drawable.
			val resId: Int = context.resources.getIdentifier("drawable/ic_${countrySSID.lowercase()}", null, context.packageName)

			val obj = Locale("", countrySSID)
			val country = obj.displayCountry.trim { it <= ' ' }

			countryPrefixes.add(CountryPrefixVO(countrySSID, resId, country, prefix.toString()))
		}

		if(countryPrefixes.size > 1){
			countryPrefixes.sortBy { it.name }
		}

		return countryPrefixes
	}


	/**
	 * returns the specific country information using CountryPrefixVO
	 * @param ssid the two-letter region code of a country
	 * @return CountryPrefixVO object
	 */
	fun getCountryPrefixForSsid(context: Context, ssid: String): CountryPrefixVO {
		val phoneUtil = PhoneNumberUtil.getInstance()
		// An unknown region code gives 0, which is stored as "0".
		val prefix = phoneUtil.getCountryCodeForRegion(ssid)
		// Android resource names must be lowercase, so "ES" looks up ic_es. getIdentifier returns
		// 0 when no such drawable exists.
		val resId: Int = context.resources.getIdentifier("drawable/ic_${ssid.lowercase()}", null, context.packageName)
		// The name is shown in the device's default language, so it changes with the locale.
		val country = Locale("", ssid).displayCountry.trim { it <= ' ' }

		return CountryPrefixVO(ssid , resId, country, prefix.toString())
	}

}
