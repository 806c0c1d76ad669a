/*
 * Adapts the core library's CoreIntegrationInterface to the app by forwarding calls unchanged to
 * the CoreHelper object. The class holds no state of its own. Values such as cuentas,
 * marcarLeidoURL, gcmSenderId, locale and notificationsId are read as CoreHelper properties on
 * every call, so they reflect CoreHelper's state at that moment rather than a snapshot. Results,
 * nulls and exceptions are those of CoreHelper, because no call here adds checks or conversions.
 * The four registrarEvento overloads each pick the CoreHelper overload with the same argument
 * shape, and only the Hashtable form changes a type on the way.
 */
package com.braroto.core.application.libraryintegrations

import android.app.Activity
import android.content.Context
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.core.utils.CoreHelper
import com.elroro.CoreIntegrationInterface
import com.elroro.core.models.TrusteerModelAction
import com.elroro.nomasystems.activamovil.util.PersistenceManager
import com.elroro.nomasystems.activamovil.vo.NotificationVO
import com.elroro.screen.activity.NotificationActivity
import com.elroro.screen.activity.WaitingProgressInterface
import com.elroro.vo.CuentaVO
import com.elroro.vo.LabelValueVO
import com.elroro.vo.TarjetaVO
import java.util.Hashtable
import java.util.Vector

class CoreIntegrationImpl : CoreIntegrationInterface {
    override fun getUrlServicioImagenesTarjetas(): Any {
        // The return type is Any, so whatever CoreHelper returns reaches the caller with no
        // conversion.
        return CoreHelper.getUrlServicioImagenesTarjetas()
    }

    override fun checkTimeoutResult(
        self: Context,
        actionToBeDoneOnExit: ModelAction.Acciones
    ): Boolean {
        // Whether a timeout happened, and how the exit action is carried out, is decided by
        // CoreHelper; only the context and the action are passed on.
        return CoreHelper.checkTimeoutResult(self, actionToBeDoneOnExit)
    }

    override fun getTarjeta(tarjetaCargo: String?): TarjetaVO {
        TODO("not implemented")
    }

    override fun getCuenta(cuentaCargo: String): CuentaVO? {
        // The nullable account result from CoreHelper is returned as is.
        return CoreHelper.getCuenta(cuentaCargo)
    }

    override fun setLocale() {
        CoreHelper.setLocale()
    }

    override fun start(currentActivity: Activity, token: String?) {
        // A null token is forwarded without a check.
        CoreHelper.start(currentActivity, token)
    }

    override fun exit(currentActivity: Activity) {
        CoreHelper.exit(currentActivity)
    }

    override fun invalidateCache() {
        TODO("not implemented")
    }

    override fun isSessionReadyToRun(a: Activity): Boolean {
        return CoreHelper.isSessionReadyToRun(a)
    }

    override fun getCuentas(): Vector<CuentaVO> {
        // A property read, taken fresh on each call, so the result follows CoreHelper's current
        // accounts.
        return CoreHelper.cuentas
    }

    override fun getCarteraValores(): Vector<*> {
        // The Vector is star-projected, so callers must check the element type themselves.
        return CoreHelper.getCarteraValores()
    }

    override fun getMarcarLeidoURL(): String {
        return CoreHelper.marcarLeidoURL
    }

    /**
     * The two String arguments are passed in the same positions, so swapping them at the call site
     * changes what CoreHelper receives.
     */
    override fun copyToClipboard(eu: Context, string: String, s: String) {
        CoreHelper.copyToClipboard(eu, string, s)
    }

    override fun registrarEvento(event: String) {
        CoreHelper.registrarEvento(event)
    }

    override fun registrarEvento(
        evAvisosConsultaConfiguracion: String,
        pResultadoOperacion: String?,
        vKo: String
    ) {
        // pResultadoOperacion may be null and is forwarded as is, together with the event name and
        // the value string.
        CoreHelper.registrarEvento(evAvisosConsultaConfiguracion, pResultadoOperacion, vKo)
    }

    override fun registrarEvento(evento: String, timed: Boolean) {
        // The timed flag goes to the CoreHelper overload that takes (String, Boolean).
        CoreHelper.registrarEvento(evento, timed)
    }

    /**
     * The cast is unchecked because generic types are erased at runtime. Entries that are not
     * Strings pass this line and fail only where CoreHelper reads them. A null params passes on as
     * null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun registrarEvento(eventName: String, params: Hashtable<*, *>?) {
        // helper is the CoreHelper object itself, so the call below reaches the same overload set
        // used by the other registrarEvento methods.
        val helper = CoreHelper
        helper.registrarEvento(eventName, params as Hashtable<String, String>?)
    }

    override fun endTimedEvent(
        evento: String?,
        params: Hashtable<String, String>?
    ) {
    }

    override fun getGcmSenderId(): String {
        return CoreHelper.gcmSenderId
    }

    override fun home(context: Context, enter: Boolean, index: Int) {
        // The context, enter flag and index are forwarded unchanged.
        CoreHelper.home(context, enter, index)
    }

    override fun crashLyticsLog(log: String) {
        CoreHelper.crashLyticsLog(log)
    }

    override fun crashLyticsLogException(ex: Throwable?) {
        TODO("not implemented")
    }

    override fun crashLyticsBool(key: String?, value: Boolean) {
    }

    override fun mostrarCatalogoSeguros(context: Context?, wInterface: WaitingProgressInterface?) {
        TODO("not implemented")
    }

    override fun isRelease(): Boolean {
        return CoreHelper.isRelease()
    }

    override fun getVendor(): String {
        return CoreHelper.getVendor()
    }

    override fun getVariante(): String {
        return CoreHelper.getVariante()
    }

    override fun getLocale(): String {
        // The locale is returned here as a String, while the other providers in this package use a
        // Locale constant.
        return CoreHelper.locale
    }

    override fun getDevName(): String {
        return CoreHelper.getDevName()
    }

    override fun getNotificationsId(): String {
        return CoreHelper.notificationsId
    }

    override fun getPersistenceManager(): PersistenceManager {
        return CoreHelper.getPersistenceManager()
    }

    override fun getPlatform(): String {
        return CoreHelper.getPlatform()
    }

    override fun getSystemProperty(s: String?): String? {
        return CoreHelper.getSystemProperty(s)
    }

    override fun getInternalContext(): Context {
        // Returns CoreHelper's internal context, which is a separate call from
        // getApplicationContext.
        return CoreHelper.getInternalContext()
    }

    override fun startInstalledAppDetailsActivity(context: Context?) {
    }

    override fun changeLang(newBase: Context, locale: String): Context {
        // Returns the Context that CoreHelper builds from newBase and the locale string.
        return CoreHelper.changeLang(newBase, locale)
    }

    override fun configFirebase(
        notificationActivity: NotificationActivity,
        version: String
    ) {
        CoreHelper.configFirebase(notificationActivity, version)
    }

    override fun getApplicationBranding(): String {
        return CoreHelper.getApplicationBranding()
    }

    override fun newHashtable2LabeValue(ht: Hashtable<String, Any>): ArrayList<LabelValueVO> {
        // Turns a Hashtable of String keys into a LabelValueVO list through CoreHelper.
        return CoreHelper.newHashtable2LabeValue(ht)
    }

    override fun checkLastActivity(baseActivity: Activity): Boolean {
        // The result depends only on CoreHelper's check of the given activity.
        return CoreHelper.checkLastActivity(baseActivity)
    }

    override fun getApplicationContext(): Context {
        return CoreHelper.getApplicationContext()
    }

    override fun launchDefaultNotificationBehaviour(
        context: Context?,
        o: String?,
        notificationVO: NotificationVO?
    ) {
        // All three nullable arguments are forwarded without null checks.
        CoreHelper.launchDefaultNotificationBehaviour(context, o, notificationVO)
    }


    override fun editActivityAction(context: Context?) {
        CoreHelper.editActivityAction(context)
    }

    override fun evaluateRisk(modelAction: TrusteerModelAction?, commandName: String?) {
        TODO("not implemented")
    }
}
