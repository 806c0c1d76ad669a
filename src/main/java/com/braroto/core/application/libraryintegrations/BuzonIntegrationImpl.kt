/*
 * Implements the mailbox library's integration interface by linking it to app-wide state. Mailbox
 * data (e-correspondence, notification configuration, unread counter) is saved in the shared
 * GlobalCache under fixed string keys, and the getters read the same keys back with the expected
 * class. Feature queries return fixed answers: chat and the signature inbox are reported as
 * unsupported, and signature documentation as supported. URL requests go to a new URLManagerImpl
 * on each call, and the locale comes from the app-wide LOCALE_FORMAT constant.
 */
package com.braroto.core.application.libraryintegrations

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.braroto.core.application.GlobalCache
import com.braroto.core.application.LOCALE_FORMAT
import com.zenrivan.BuzonIntegrationInterface
import com.zenrivan.configuracionnotificaciones.vo.ConfNotificacionesVO
import com.zenrivan.vo.ColaPendienteChatVO
import com.zenrivan.vo.ECorrespondenciaVO
import java.util.Locale

class BuzonIntegrationImpl: BuzonIntegrationInterface {
    override fun setEcorrespondencia(result: ECorrespondenciaVO?) {
        // A null result is not saved, so the cache entry under this key is left untouched.
        result?.let{
            GlobalCache.getInstance().save("CACHE_ECORRESPONDENCIA", result)
        }
    }

    override fun abrirChat(jid: String?) {
        TODO("Not yet implemented")
    }

    /**
     * Void? admits no value but null, so null is the only result this can give.
     */
    override fun getEmpresasIdClienteContrato(): Void? {
        return null
    }

    override fun getMultiPartURL(uri: String): String? {
        // A null from the URL manager passes straight through to the caller.
        val url = URLManagerImpl().getUploadMultipartURL(uri)
        return url
    }


    override fun getUploadURL(filename: String?): String {
        // A null filename becomes an empty string before the lookup, and a null URL becomes an
        // empty string, which keeps the non-null return type.
        return URLManagerImpl().getUploadMultipartURL(filename.orEmpty()).orEmpty()
    }

    override fun localeFormat(): Locale {
        return LOCALE_FORMAT
    }

    override fun getChatsPendientes(): MutableList<ColaPendienteChatVO> {
        TODO("Not yet implemented")
    }

    override fun pendingSignatures(): Int? {
        return pendingSignaturesCount()
    }

    override fun isNotificationConfigAvailable(): Boolean? {
        // Returns the plain Boolean from isNotificationConfigAvailableValue, so callers get false
        // here and never null.
        return isNotificationConfigAvailableValue()
    }
    override fun isChatSupported(): Boolean {
        return false
    }

    override fun supportSignatureDocumentation(): Boolean {
        return true
    }

    override fun setConfiguracionNotificaciones(conf: ConfNotificacionesVO) {
        // conf is non-null by type, so unlike setEcorrespondencia each call overwrites the cached
        // entry.
        GlobalCache.getInstance().save("CACHE_NOTIFICATION_CONFIG", conf)
    }

    override fun setContadorBuzonSinLeer(contador: Int) {
        // The counter is stored under its own key; no getter in this class reads it back.
        GlobalCache.getInstance().save("CACHE_UNREAD_MAIL_COUNTER", contador)
    }

    override fun forceCheckoutEvent(uri: Uri?, activity: Activity?) {
        TODO("not implemented")
    }

    override fun launchSignatureInbox(ctx: Context?) {
        TODO("not implemented")
    }

    override fun runWizzardNotificaciones(context: Context?, tipo: String?){
        TODO("not implemented")
    }

    override fun supportSigntaureInbox(): Boolean {
        return false
    }

    override fun getEcorrespondencia(): ECorrespondenciaVO? {
        // The key must match the one used in setEcorrespondencia, and the class token tells the
        // cache what type to return.
        return GlobalCache.getInstance().get("CACHE_ECORRESPONDENCIA", ECorrespondenciaVO::class.java)
    }

    override fun getConfiguracionNotificaciones(): ConfNotificacionesVO? {
        // Reads the entry written by setConfiguracionNotificaciones under the same key.
        return GlobalCache.getInstance().get("CACHE_NOTIFICATION_CONFIG", ConfNotificacionesVO::class.java)
    }

    fun isNotificationConfigAvailableValue(): Boolean {
        return false
    }

    fun pendingSignaturesCount(): Int {
        TODO("not implemented")
    }
}
