/*
 * Runs the login flow for a private customer. initLogin turns on loading, records whether an
 * app-to-app process is active and asks for a challenge. executeLogin then picks the normal
 * identification, sent directly or after a Trusteer PIN validation, or the lite identification. A
 * normal success stores the pin token, pin and identification data and posts loginComplete. A lite
 * success posts liteLoginComplete or, in app-to-app mode, a redirect URL. The isApp2App flag is
 * shared state, cleared together with the controller's state by resetApp2AppState. Most errors end
 * in handleNormalError.
 */
package com.braroto.login.presentation.viewmodels.particular

import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.app2app.App2AppController
import com.braroto.login.data.particular.remote.mapper.transformApp2AppInfo
import com.braroto.login.domain.DeviceInfo
import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.domain.particular.model.IdentificationRequestParticular
import com.braroto.login.domain.particular.usecases.DoChallengeParticular
import com.braroto.login.domain.particular.usecases.ExecuteIdentificationParticular
import com.braroto.login.presentation.viewmodels.common.LoginViewModel
import com.braroto.login.provider.LiteLoginProvider
import com.braroto.login.provider.LoginProvider
import com.braroto.trusteer_library.listeners.TrusteerPinValidationListener
import com.braroto.trusteer_library.security.TrusteerPinValidationCommand
import com.braroto.trusteer_library.security.TrusteerSecurityInfoWrapper
import com.braroto.trusteer_library.wrapper.TrusteerWrapper
import com.elroro.core.Result
import com.elroro.core.documentscache.domain.usecases.ClearCacheDocumentUC
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.Event
import com.elroro.coreutils.SecurityUtils
import com.elroro.coreutils.extensions.pinJoiner

/**
 * The same ExecuteIdentificationParticular type is injected twice: one instance serves the normal
 * path and the other the lite path. liteLoginProvider is nullable, and when it is null the lite
 * path is used only in app-to-app mode.
 */
class LoginParticularViewModel (
    private val executeIdentificationParticular: ExecuteIdentificationParticular,
    private val executeIdentificationParticularLite: ExecuteIdentificationParticular,
    private val loginProvider: LoginProvider,
    private val liteLoginProvider: LiteLoginProvider?,
    private val doChallenge: DoChallengeParticular,
    private val deviceInfo: DeviceInfo,
    clearCacheDocumentUC: ClearCacheDocumentUC
) : LoginViewModel(loginProvider, liteLoginProvider, clearCacheDocumentUC) {

    /**
     * Evaluated once, on first use, into the strings "TRUE" or "FALSE". A later change in token
     * capability is not seen by this view model.
     */
    private val token by lazy {
        if (loginProvider.isTokenCapable()) "TRUE" else "FALSE"
    }

    /**
     * Read both when the path is chosen and again inside the lite callback, so a reset between the
     * two changes how the result is routed.
     */
    private var isApp2App = false

    private fun executeLoginLite(loginParams: IdentificationRequestParticular) {

        // Only app-to-app requests carry the controller's initial link.
        if (isApp2App) loginParams.app2appLink = App2AppController.instance.initialLink

        // An Error whose error is null matches neither branch, so nothing is posted and loading
        // stays on.
        executeIdentificationParticularLite.invoke(ExecuteIdentificationParticular.Params(loginParams)) { result ->
            when (result) {
                is Result.Response -> if (isApp2App) loginApp2AppComplete(result.data)
                else liteLoginComplete.postValue(Event(result.data))

                is Result.Error -> result.error?.let { error ->
                    if (isApp2App) loginApp2AppError(error)
                    else handleNormalError(error)
                }
            }

        }
    }

    private fun executeLoginNormal(loginParams: IdentificationRequestParticular) {

        // Send suspicious libraries found on the device to the backend
        val suspectLibraries = SecurityUtils.getSuspiciousLibraries()
        // When no suspicious libraries are found, the request keeps its default value for this
        // field.
        if (suspectLibraries.isNotEmpty()) loginParams.suspiciousLibraries = suspectLibraries
        loginParams.permissionStates = permissionStates

        // On success the pin token is stored only if present, and the pin and data are saved
        // before loginComplete is posted. Observers can therefore read stored data when they
        // react. Loading is not switched off on this path.
        executeIdentificationParticular.invoke(ExecuteIdentificationParticular.Params(loginParams)) { result ->

            when (result) {
                is Result.Response -> {
                    val response = result.data

                    // we persist the pin token
                    if (response.pinToken != null) NetworkIntegrator.getNetworkIntegration().persistenceStoreForm("PIN_TOKEN", response.pinToken)
                    loginProvider.savePin(loginParams.pin)
                    loginProvider.saveIdentificationParticularData(response)

                    loginComplete.postValue(Event(response))
                }

                is Result.Error -> result.error?.let { error ->
                    handleNormalError(error)
                }
            }
        }
    }

    /**
     * Shared error exit for both paths: it posts the error and then hides loading.
     */
    private fun handleNormalError(error: BaseError) {
        errorEvent.postValue(Event(error))
        postLoading(false)
    }

    private fun loginApp2AppComplete(response: IdentificationParticular) {

        // Reset comes first, so any later login starts outside app-to-app mode.
        resetApp2AppState()

        if (response.app2appInfo != null) {
            val finalUrl = transformApp2AppInfo(response)
            mutableLoginApp2AppComplete.postValue(Event(finalUrl))
        } else {
            // No app2app info: clear the cached session and toggle the reset-pin event so the user logs in again
            loginProvider.clearCacheSession()
            // Inverts the current boolean so observers see a change, for example true becomes
            // Event(false). If there is no value yet, null is posted.
            mutableResetPin.postValue(mutableResetPin.value?.peekContent()?.let { Event(!it) })
            postLoading(false)

        }
    }

    private fun loginApp2AppError(error: BaseError) {

        val errorParams = error.error

        // A redirect URL in the error data ends app-to-app mode and posts that URL. Any other
        // error data bumps the controller's counter: the mode is reset once contadorErrores
        // reaches 3, and the error is reported normally. Missing error data is simply reported
        // normally.
        errorParams?.let { errorData ->
            if (errorData.containsKey(APP2APP_ERROR_REDIRECT_URL)) {
                resetApp2AppState()
                mutableLoginApp2AppError.postValue(Event(errorData[APP2APP_ERROR_REDIRECT_URL] as String))
            } else {
                val info = App2AppController.instance
                info.aumentaContador()
                if (info.contadorErrores >= 3) resetApp2AppState()
                handleNormalError(error)
            }
        } ?: run {
            handleNormalError(error)
        }
    }

    private fun prepareTrusteerLoginRequest() {

        // The Trusteer session is started before the PIN validation command runs.
        TrusteerWrapper.getInstance().initSession(false)

        TrusteerPinValidationCommand(object : TrusteerPinValidationListener {

            override fun onFinish(response: String?) {

                val loginParams = IdentificationRequestParticular(
                    pin = pin.pinJoiner(),
                    biometricAccess = fingerprintActivated.value,
                    actualDeviceInfo = deviceInfo,
                    notificationToken = loginProvider.getFirebaseToken() ?: "",
                    supportedNotification = loginProvider.getSupportedNotifications(),
                    notificationAppId = loginProvider.getNotificationAPPID(),
                    token = token
                )

                // A null response still logs in, just without the Trusteer pinpoint fields.
                if (response != null) {
                    loginParams.apply {
                        trusteerPinpointEventSend = "login"; trusteerPinpointEventID = response
                        // Inside apply this sets the request's own deviceInfo, not the view
                        // model's field. actualDeviceInfo keeps the injected value.
                        deviceInfo = TrusteerSecurityInfoWrapper.getSecurityInfo()
                    }
                }

                executeLoginNormal(loginParams)

            }

        }).execute("ValidacionPIN")
    }

    private fun resetApp2AppState() {
        App2AppController.instance.initState()
        isApp2App = false
    }

    /**
     * App-to-app mode always takes the lite path. Otherwise lite needs a lite provider, a deep
     * link, pin fails at or under the limit, and isPagoSeguro. With a limit of 3, 3 fails still
     * goes lite and 4 goes normal.
     */
    private fun shouldExecuteNormalLogin() = when {
        isApp2App -> false
        liteLoginProvider != null && deepLink != null && liteLoginProvider.getPinFails() <= liteLoginProvider.maxRetriesLoginLite() && liteLoginProvider.isPagoSeguro() -> false
        else -> true
    }

    /**
     * The challenge result goes to the inherited onChallenge callback.
     */
    fun doChallenge() = doChallenge.invoke(DoChallengeParticular.Params(createInicioSesionVO(), pin.pinJoiner()), onChallenge)


    override fun executeLogin() {

        changeLoadingText.postValue(Event(true))

        if (shouldExecuteNormalLogin()) {

            if (loginProvider.useTrusteer()) prepareTrusteerLoginRequest()

            else {
                val loginParams = IdentificationRequestParticular(
                    pin = pin.pinJoiner(),
                    biometricAccess = fingerprintActivated.value,
                    actualDeviceInfo = deviceInfo,
                    notificationToken = loginProvider.getFirebaseToken() ?: "",
                    supportedNotification = loginProvider.getSupportedNotifications(),
                    notificationAppId = loginProvider.getNotificationAPPID(),
                    token = token
                )

                executeLoginNormal(loginParams)
            }

        } else {

            // Same request as the non-Trusteer normal path, but with no suspicious-library or
            // permission data added.
            executeLoginLite(
                IdentificationRequestParticular(
                    pin = pin.pinJoiner(),
                    biometricAccess = fingerprintActivated.value,
                    actualDeviceInfo = deviceInfo,
                    notificationToken = loginProvider.getFirebaseToken() ?: "",
                    supportedNotification = loginProvider.getSupportedNotifications(),
                    notificationAppId = loginProvider.getNotificationAPPID(),
                    token = token
                )
            )
        }
    }

    override fun initLogin() {

        postLoading(true)

        // Captured before the challenge, so executeLogin and the callbacks see the mode that was
        // active when login began.
        isApp2App = App2AppController.instance.isApp2AppProcess

        doChallenge()

    }

    companion object {
        const val ADVERTISING_PARAMS = "advertisingParameters"
        const val FORCE_CHANGE_PIN = "forceChangePin"
        /**
         * Key looked up in an error's data map. Its value is cast to String and posted as the
         * redirect target.
         */
        private const val APP2APP_ERROR_REDIRECT_URL = "APP2APP_ERROR_REDIRECT_URL"
    }

}
