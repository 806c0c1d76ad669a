/*
 * Holds the shared state and LiveData events for a PIN-based login screen, and leaves the actual
 * login steps to subclasses through the initLogin and executeLogin hooks. The screen calls onStart
 * first, which stores screen and permission data and clears cached session and document data. PIN
 * entry, fingerprint login and the login button can then each lead into initLogin. A successful
 * challenge result runs executeLogin, while an error stops loading and posts the error. Failed
 * logins go through handleErrorPagoSeguro, which counts PIN failures and drops the deep link once
 * the lite-login retry limit is reached.
 */
package com.braroto.login.presentation.viewmodels.common

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.abancanetwork.vo.InicioSesionVO
import com.braroto.app2app.vo.App2AppInfoVO
import com.braroto.login.domain.common.model.Identification
import com.braroto.login.domain.particular.model.PermissionState
import com.braroto.login.presentation.model.LoginTypeVO
import com.braroto.login.provider.LiteLoginProvider
import com.braroto.login.provider.LoginProvider
import com.elroro.core.Result
import com.elroro.core.UseCase
import com.elroro.core.documentscache.domain.usecases.ClearCacheDocumentUC
import com.elroro.core.models.LoginLinkData
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.braroto.core.extensions.default
import com.elroro.coreutils.extensions.convertStringToIntList

/**
 * Every provider and use case is nullable and is called with ?., so a null dependency turns that
 * step into a no-op instead of failing.
 */
open class LoginViewModel(
        private val loginProvider: LoginProvider?,
        private val liteLoginProvider: LiteLoginProvider?,
        private val clearCacheDocumentUC: ClearCacheDocumentUC?
) : BaseViewModel() {

    internal val _navigateToOverviewEvent: MutableLiveData<Event<LoginLinkData>> = MutableLiveData()
    val navigateToOverviewEvent: LiveData<Event<LoginLinkData>>
        get() = _navigateToOverviewEvent

    var pin: List<Int> = ArrayList()
    var deepLink: Uri? = null
    var permissionStates: List<PermissionState>? = null

    var screenSize = ""
    var deviceDensity = ""
    val changeLoadingText = MutableLiveData<Event<Boolean>>()
    val loginComplete = MutableLiveData<Event<Identification>>()
    val liteLoginComplete = MutableLiveData<Event<Identification>>()
    val pinRecoveryEvent = MutableLiveData<Event<Boolean>>()
    val showPin = MutableLiveData<Event<Boolean>>()
    var canLogIn: MutableLiveData<Boolean> = MutableLiveData<Boolean>().default(false)
    var fingerprintDialogEvent = MutableLiveData<Event<Boolean>>()
    var fingerprintActivated: MutableLiveData<Boolean> = MutableLiveData<Boolean>().default(false)
    var _goToProvision = MutableLiveData<Event<Unit>>()
    val goToProvision: LiveData<Event<Unit>>
        get() = _goToProvision

    fun checkIfCanLogIn() {
        // Only lengths 4 through 6 enable login: 3 digits posts false, 6 posts true and 7 posts
        // false. Because it uses postValue, the update is delivered asynchronously.
        canLogIn.postValue(pin.size in 4..6)
    }

    /**
     * These empty hooks do nothing here, so a subclass must override them for any login to happen.
     */
    open fun executeLogin(){}
    open fun initLogin() {}

    private fun clearCacheSession() {
        loginProvider?.clearCacheSession()
        //Borramos caché documentos
        clearCacheDocumentUC?.invoke(UseCase.None())
    }

    fun createInicioSesionVO(): InicioSesionVO {
        val nActiva = NetworkIntegrator.getNetworkIntegration().persistenceGetForm("NACTIVA")
        val nLicencia = NetworkIntegrator.getNetworkIntegration().persistenceGetForm("NLICENCIA")
        val shared = NetworkIntegrator.getNetworkIntegration().persistenceGetForm("SHARED")
        // The three persisted values are read by key and passed as licence, shared, then
        // activation.
        return InicioSesionVO(
                nLicencia,
                shared,
                nActiva
        )
    }

    fun fingerprintLogin(savedPin: String) {
        // Replaces the PIN with the saved digits and starts login directly, without running the
        // length check in checkIfCanLogIn.
        pin = savedPin.convertStringToIntList()
        initLogin()
    }

    private val _showLoginRegainAccess = MutableLiveData<Boolean>()
    val showLoginRegainAccess: LiveData<Boolean>
        get() = _showLoginRegainAccess

    private val _loginApp2AppComplete = MutableLiveData<Event<App2AppInfoVO>>()
    val loginApp2AppComplete: LiveData<Event<App2AppInfoVO>>
        get() = _loginApp2AppComplete
    /**
     * This returns the same backing object as loginApp2AppComplete, so any value posted through it
     * reaches the read-only observers.
     */
    val mutableLoginApp2AppComplete: MutableLiveData<Event<App2AppInfoVO>>
        get() = _loginApp2AppComplete

    /**
     * It starts as Event(false), so observers receive an initial no-reset value as soon as they
     * subscribe.
     */
    private val _resetPin = MutableLiveData(Event(false))
    val resetPin: LiveData<Event<Boolean>>
        get() = _resetPin
    val mutableResetPin: MutableLiveData<Event<Boolean>>
        get() = _resetPin

    private val _loginApp2AppError = MutableLiveData<Event<String>>()
    val loginApp2AppError: LiveData<Event<String>>
        get() = _loginApp2AppError
    val mutableLoginApp2AppError: MutableLiveData<Event<String>>
        get() = _loginApp2AppError

    init {
        // This is evaluated once, at construction. A null loginProvider yields false.
        _showLoginRegainAccess.value = loginProvider?.getLoginType() == LoginTypeVO.Particular
    }

    fun handleErrorPagoSeguro() {
        liteLoginProvider?.run {
            if (!isPagoSeguro()) {
                return@run
            }

            // The failure is counted even when there is no deep link, but clearing only happens
            // when one is set.
            incrementPinFail()

            if (deepLink != null) {
                val maxRetries = maxRetriesLoginLite()
                //Limpiamos el deepLink
                if (getPinFails() >= maxRetries){
                    clean()
                    deepLink = null
                }
            }
        }
    }

    fun loginClick() {
        initLogin()
    }

    fun onErrorLogin() {
        handleErrorPagoSeguro()
    }

    fun onStart(
            screenSize: String,
            deviceDensity: String,
            permissionStates: List<PermissionState>? = null
    ) {
        // It uses setValue, so onStart must run on the main thread.
        isLoading.value = false
        this.screenSize = screenSize
        this.deviceDensity = deviceDensity
        this.permissionStates = permissionStates
        clearCacheSession()
    }

    fun pinCompleted(incomingPin: List<Int>, isComplete: Boolean) {
        pin = incomingPin
        // Partial PIN updates are only stored, and login starts only once the input reports it is
        // complete.
        if (isComplete) {
            initLogin()
        }
    }

    fun pinRecovery() {
        loginProvider?.registerEvent("AccItemLogInNoPuedoAcceder")
        pinRecoveryEvent.postValue(Event(true))
    }

    fun showFingerprintDialog() {
        fingerprintDialogEvent.value = Event(true)
    }

    fun setFingerprintActivated(activated: Boolean) {
        fingerprintActivated.value = activated
    }

    /**
     * Results that are neither a Response nor an Error are ignored. The error event is posted only
     * when the error is non-null.
     */
    val onChallenge: (Result<Unit>) -> Unit = { result ->
        if (result is Result.Response) {
            executeLogin()
        } else if (result is Result.Error) {
            postLoading(false)
            result.error?.also {
                errorEvent.postValue(Event(it))
            }
        }
    }

    /**
     * It falls back to 4 without a provider, which is the shortest length checkIfCanLogIn accepts.
     */
    fun getPinLength(): Int = loginProvider?.getPinLength() ?: 4
}
