/*
 * Builds the absolute endpoint URLs that the networking layer requests through
 * URLManagerInterface. Each implemented method passes one fixed host to URLManager.getBaseUrl and
 * appends a path. The front and auto-provision URLs also insert the Android version, a fixed
 * 11.1.0 segment, the activation number hashed by getHashNactiva, and a locale. NACTIVA is read
 * again on every call, so a newly stored value shows up in the next URL built.
 */
package com.braroto.core.application.libraryintegrations

import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.abancanetwork.utils.URLManager
import com.braroto.abancanetwork.utils.URLManagerInterface
import com.braroto.core.utils.device.DeviceUtils
import com.elroro.CoreIntegrator
import es.nomasystems.util.KeyManager
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale

class URLManagerImpl : URLManagerInterface {
    override fun getResetPinUrl(nactiva: String?): String {
        return URLManager.getBaseUrl("https://movilidad.bank.example") + "/asf/api/v1/rstpin/"
    }

    override fun getUploadMultipartURL(uri: String): String? {
        // The uri is lowercased with the default locale and joined directly after /upload, so a
        // uri of /Doc gives .../asf/api/v2/upload/doc;jsessionid= followed by the KeyManager
        // cookie.
        return URLManager.getBaseUrl("https://movilidad.bank.example") + "/asf/api/v2/upload" + uri.lowercase(Locale.getDefault()) + ";jsessionid=" + KeyManager.getInstance().cookie
    }

    override fun getFaqSearchURL(): String {
        TODO("not implemented")
    }

    override fun getFaqTitleSearchURL(): String {
        TODO("not implemented")
    }

    override fun getFaqClickURL(): String {
        TODO("not implemented")
    }

    override fun getFaqRatingURL(): String {
        TODO("not implemented")
    }

    override fun getFrontURL(): String {
        // The locale segment here is the literal pt_PT, while getAutoProvisionFrontURL takes the
        // app locale from NetworkIntegrator; the NACTIVA read from the preference provider may be
        // null, which getHashNactiva handles.
        return URLManager.getBaseUrl("https://movilidad.bank.example") + "/asf/api/v2/input/N/ANDROID/" + DeviceUtils.getAndroidVersion() +
                "/" + "11.1.0/" + getHashNactiva(CoreIntegrator.getPreferenceProvider().getForm("NACTIVA")) + "/" + "pt_PT"
    }

    override fun getErrorReportURL(): String {
        TODO("not implemented")
    }

    override fun getFaqPopularURL(): String {
        TODO("not implemented")
    }

    override fun getUploadFileURL(url: String?): String {
        TODO("not implemented")
    }

    override fun getOnboardingEnvSelectionUrl(): String {
        TODO("not implemented")
    }

    override fun getAutoProvisionFrontURL(nactiva: String?): String {
        // Same layout as getFrontURL, but under /reg/ instead of /input/, and ending in the app
        // locale.
        return URLManager.getBaseUrl("https://movilidad.bank.example") + "/asf/api/v2/reg/N/ANDROID/" + DeviceUtils.getAndroidVersion() +
                "/" + "11.1.0/" + getHashNactiva(CoreIntegrator.getPreferenceProvider().getForm("NACTIVA")) + "/" + NetworkIntegrator.getNetworkIntegration().appLocale
    }

    override fun getMarcarLeidoURL(): String {
        TODO("not implemented")
    }

    override fun updateURL(url: String?) {
        TODO("not implemented")
    }

    // SHA-1 hex of the activation number; "00000001" when none is stored, "00000000" on failure
    private fun getHashNactiva(nactiva: String?): String {
        return try {
            // Local copy of the parameter so it can be reassigned; a null preference value falls
            // back to the NACTIVA stored through the network integration.
            var nactiva : String? = nactiva
            if (nactiva == null) {
                nactiva = NetworkIntegrator.getNetworkIntegration()
                        .persistenceGetForm("NACTIVA")
            }
            if (nactiva != null) {
                val digest1 = MessageDigest.getInstance("SHA-1")
                digest1.update(nactiva.toByteArray(charset("UTF-8")))
                val sb = StringBuilder()
                for (data in digest1.digest()) {
                    // Each of the 20 SHA-1 bytes becomes two uppercase hex digits, 40 characters
                    // in total; a byte of -1 formats as FF and a byte of 10 as 0A.
                    sb.append(String.format("%02X", data))
                }
                sb.toString()
            } else {
                "00000001"
            }
        } catch (e: Exception) {
            "00000000"
        }
    }
}
