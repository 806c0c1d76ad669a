/*
 * Builds a string-keyed Hashtable snapshot of the support info reported by TrusteerWrapper. It
 * holds the PUID, version, build, API level, configuration number and date, device key, and a
 * Vector of per-risk-item tables. If genSupportInfo returns null, the table holds only a TAS_ERROR
 * entry.
 */
package com.braroto.trusteer_library.security

import com.braroto.trusteer_library.wrapper.TrusteerWrapper
import java.text.SimpleDateFormat
import java.util.Hashtable
import java.util.Vector

class TrusteerSecurityInfoWrapper {

    companion object {
        fun getSecurityInfo(): Hashtable<String, Any> {
            // Hashtable rejects null values, so any null field from supportInfo makes the matching
            // put throw NullPointerException.
            val security = Hashtable<String, Any>()
            val supportInfo = TrusteerWrapper.getInstance().genSupportInfo()
            if (supportInfo != null) {
                // The pattern carries no zone, so dates are rendered in the device's default time
                // zone.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                security["TAS_PUID"] = TrusteerWrapper.getInstance().getPuid()
                // The version joins major and minor with a dot; for example, 3 and 12 give "3.12".
                security["TAS_VERSION"] = "${supportInfo.majorVersion}.${supportInfo.minorVersion}"
                security["TAS_BUILD"] = supportInfo.build
                security["TAS_API_LEVEL"] = supportInfo.apiLevel
                security["TAS_LIB_CONF_NUMBER"] = supportInfo.configurationVersion
                security["TAS_LIB_CONF_DATE"] = dateFormat.format(supportInfo.lastConfUpdateDate)
                security["TAS_DEVICE_KEY"] = supportInfo.deviceKey
                val risk_items = Vector<Hashtable<String, Any>>()
                supportInfo.riskItems?.forEach {
                    val risk_item = Hashtable<String, Any>()
                    risk_item["RISK_ADDITIONAL_DATA"] = it.additional
                    risk_item["RISK_CALC_DATE"] = dateFormat.format(it.calcDate)
                    risk_item["RISK_ID"] = it.id
                    // The value is stored as its string form; for example, 7 becomes "7". If
                    // riskItems is null, TAS_RISK_ITEMS is still set, to an empty Vector.
                    risk_item["RISK_VALUE"] = "" + it.value
                    risk_items.add(risk_item)
                }
                security["TAS_RISK_ITEMS"] = risk_items
            } else {
                security["TAS_ERROR"] = "NO INICIALIZADO"
            }

            return security
        }
    }
}
