/*
 * Screens are reached through factories that build an Intent for the caller to start, and each one
 * except overviewActivityIntent may return null. Kotlin lets no implementation redeclare default
 * parameter values, so those set here hold for every implementation: a caller that omits deepLink,
 * incorrectPin, showHelp or openLoginKeyboard gets the same null or false whichever app supplies
 * the provider.
 */
package com.braroto.login.provider

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.braroto.login.domain.enterprise.model.ClientContract
import com.braroto.login.domain.enterprise.model.IdentificationEnterprise
import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.presentation.model.LoginTypeVO

/**
 * What the login screens ask of the app that hosts them: the screens around the login, the login
 * type and options, the device and notification values for the request, and where the login
 * result is kept.
 */
interface LoginProvider {
    /**
     * Nullable like most factories here, so callers must check the result before starting it.
     */
    fun provisionActivityIntent(context: Context): Intent?
    fun getContractsListActivityIntent(context: Context): Intent?
    fun loginErrorActivity(context: Context, incorrectPin: Boolean = false, showHelp: Boolean = false, deepLink: Uri? = null): Intent?
    fun forceChangePinActivityIntent(context: Context, arrayList: ArrayList<Int>): Intent?
    fun startActivityIntent(context: Context, deepLink: Uri? = null, openLoginKeyboard: Boolean = false, token: String? = null): Intent?
    fun openLink(uri: Uri): Intent?
    fun overviewActivityIntent(context: Context, deepLink: String? = null, selectedTabId: Int? = null, urlAd: String? = null): Intent
    fun isProvisioned(): Boolean
    fun hasPinRecoveryFromURL(): Boolean
    fun hasToken(): Boolean
    fun pinRecoveryActivity(context: Context): Intent?
    fun pinRecoveryFromURL(context: Context): Intent?
    fun getLoginType(): LoginTypeVO
    fun hasOfficeMap(): Boolean
    fun getOfficesUrls(): String?
    fun getPinLength(): Int
    fun isTokenCapable(): Boolean
    fun useTrusteer(): Boolean
    fun removeOldDataApp()
    fun hasOldDataFromVersion(): Boolean
    fun getOldUser(): String?
    fun getOldToken(): String?
    fun saveIdentificationParticularData(identificationParticular: IdentificationParticular)
    /**
     * A caller may pass only the user name; both access dates then take their empty default.
     */
    fun saveUserData(userName: String, dateLastAccess: String = "", dateTimeLastAccess: String = "")
    fun saveContractListSaveIdentificationEnterprise(identificationEnterprise: IdentificationEnterprise)
    fun savePin(pin: String)
    fun setCurrentContract(clientContract: ClientContract)
    /**
     * Nullable: callers must cope with no contract having been set through setCurrentContract.
     */
    fun getCurrentContract(): ClientContract?
    fun getUserName(): String?
    fun getDeviceUUID(): String
    fun getDeviceOsVersion(): String
    fun getNotificationAPPID(): String
    fun getAppVersion(): String
    fun getBuildVersion(): String
    /**
     * Unlike the device and app values above, the push token may be null.
     */
    fun getFirebaseToken(): String?
    fun getSupportedNotifications(): ArrayList<String>
    fun registerEvent(tag: String)
    fun registerScreenHit(tag: String)
    fun clearCacheSession()
    /**
     * nextIntent may be null, and so may the returned Intent.
     */
    fun advertisingWebViewIntent(context: Context, advertisingMap: Map<String, String>, nextIntent: Intent?): Intent?
}
