/*
 * Runs the enterprise login flow on top of the shared LoginViewModel. initLogin shows loading and
 * then takes one of two paths: if data from an older app version exists, it migrates that data
 * through the provision-migration use case before running the challenge; otherwise it runs the
 * challenge directly. executeLogin opens a Trusteer pin-validation session, and its callback
 * builds and sends the identification request. A successful identification stores the pin, the
 * user and the contracts before posting loginComplete. sendContractsStats logs the chosen contract
 * and then posts navigation data. All results reach observers as posted Event values.
 */
package com.braroto.login.presentation.viewmodels.enterprise

import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.login.domain.DeviceInfo
import com.braroto.login.domain.enterprise.model.ClientContract
import com.braroto.login.domain.enterprise.model.EnterpriseContractLog
import com.braroto.login.domain.enterprise.model.EnterpriseContractLogRequest
import com.braroto.login.domain.enterprise.model.IdentificationRequestEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationRequestEnterprise
import com.braroto.login.domain.enterprise.usecases.DoChallengeEnterprise
import com.braroto.login.domain.enterprise.usecases.ExecuteIdentificationEnterprise
import com.braroto.login.domain.enterprise.usecases.ExecuteProvisionMigration
import com.braroto.login.domain.enterprise.usecases.SendContractStatsLogin
import com.braroto.login.presentation.viewmodels.common.LoginViewModel
import com.braroto.login.provider.LoginProvider
import com.braroto.login.utils.firebase.AnalyticsUtil
import com.braroto.trusteer_library.listeners.TrusteerPinValidationListener
import com.braroto.trusteer_library.security.TrusteerPinValidationCommand
import com.braroto.trusteer_library.wrapper.TrusteerWrapper
import com.elroro.core.Result
import com.elroro.core.documentscache.domain.usecases.ClearCacheDocumentUC
import com.elroro.core.models.LoginLinkData
import com.elroro.coreui.base.Event
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.SecurityUtils
import com.elroro.coreutils.extensions.pinJoiner

class LoginEnterpriseViewModel(
    private val executeIdentificationEnterprise: ExecuteIdentificationEnterprise,
    private val executeProvisionMigration: ExecuteProvisionMigration,
    private val sendContractStatsLogin: SendContractStatsLogin,
    private val loginProvider: LoginProvider,
    private val doChallenge: DoChallengeEnterprise,
    private val deviceInfo: DeviceInfo,
    clearCacheDocumentUC: ClearCacheDocumentUC,
) : LoginViewModel(loginProvider, null, clearCacheDocumentUC) {
    /**
     * Loading is posted before branching, so it covers both paths. The migration path only reaches
     * doChallenge if the migration succeeds.
     */
    override fun initLogin() {
        postLoading(true)
        //Si hay datos antiguos de una versión previa, se migran antes del desafío
        if (loginProvider.hasOldDataFromVersion()) {
            doProvisionMigration()
        } else {
            doChallenge()
        }
    }

    /**
     * Sends the old user and the old token, each replaced by an empty string when absent, together
     * with the joined pin and the device info.
     */
    private fun doProvisionMigration() {
        LoginEnterpriseViewModel::class.toString()
        executeProvisionMigration(
            ExecuteProvisionMigration.Params(
                ProvisionMigrationRequestEnterprise(
                    loginProvider.getOldUser().orEmpty(),
                    pin.pinJoiner(),
                    loginProvider.getOldToken().orEmpty(),
                    deviceInfo = deviceInfo
                )
            )
        ) { result ->
            loginProvider.removeOldDataApp()

            // The analytics event carries an ok flag that is true only for Result.Response.
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdProvisionEmpresasMigracion", AnalyticsUtil.getParamResultadoOperacionOk(result is Result.Response))
            when (result) {
                is Result.Response -> {
                    LoginEnterpriseViewModel::class.toString()
                    onProvisionMigrationSuccess(result.data)
                    doChallenge()
                }
                is Result.Error -> {
                    LoginEnterpriseViewModel::class.toString()
                    result.error?.action
                    // On failure the user is sent to provisioning, and no challenge is attempted.
                    _goToProvision.postValue(Event(Unit))
                }
            }
        }
    }

    /**
     * The session is initialised before the command is built. The identification request is sent
     * only from onFinish, so nothing goes to the server until the Trusteer command calls back.
     */
    private fun executeLoginWithTrusteer() {
        val pinpoint = TrusteerWrapper.getInstance()
        pinpoint.initSession(false)
        val trusteerPinValidationCommand =
            TrusteerPinValidationCommand(object : TrusteerPinValidationListener {
                override fun onFinish(pinPointEventID: String?) {
                    // The request is built inside the callback, so the pin and fingerprint state
                    // are read when the validation finishes, not when it starts.
                    val request = IdentificationRequestEnterprise(
                        pin = pin.pinJoiner(),
                        biometricAccess = fingerprintActivated.value,
                        notificationAppId = loginProvider.getNotificationAPPID(),
                        notificationToken = loginProvider.getFirebaseToken(),
                        supportedNotifications = loginProvider.getSupportedNotifications(),
                        deviceDensity = deviceDensity,
                        screenSize = screenSize,
                        deviceInfo = deviceInfo,
                    )
                    // The two Trusteer fields are set only when an event ID arrives. A null ID
                    // still sends the request, just without them.
                    pinPointEventID?.let {
                        request.trusteerPinpointEventSend = "login"
                        request.trusteerPinpointEventID = it
                    }
                    executeLoginTrusteer(request)
                }
            })
        trusteerPinValidationCommand.execute("EmpresaIdentificacion")
    }

    private fun executeLoginTrusteer(request: IdentificationRequestEnterprise) {
        // The suspicious-library list is attached only when it is non-empty. Otherwise the request
        // field keeps its default.
        SecurityUtils.getSuspiciousLibraries().let {
            if (it.isNotEmpty()) {
                request.suspiciousLibraries = it
            }
        }

        executeIdentificationEnterprise.invoke(
            ExecuteIdentificationEnterprise.Params(request)
        ) { result ->
            when (result) {
                is Result.Response -> {
                    // The pin, user name and contract list are all saved before loginComplete is
                    // posted.
                    loginProvider.savePin(pin.pinJoiner())
                    loginProvider.saveUserData(result.data.userName)
                    loginProvider.saveContractListSaveIdentificationEnterprise(result.data)
                    loginComplete.postValue(Event(result.data))
                }
                is Result.Error -> {
                    result.error?.action.toString()
                    // A Result.Error with a null error posts nothing.
                    result.error?.let {
                        errorEvent.postValue(Event(it))
                    }
                }
            }
        }
    }

    /**
     * Only the loading text changes here. The identification call itself happens later, inside the
     * Trusteer callback.
     */
    override fun executeLogin() {
        changeLoadingText.postValue(Event(true))
        executeLoginWithTrusteer()
    }

    private val onSendContractsStat: (Result<EnterpriseContractLog>) -> Unit = { result ->
        val userName = loginProvider.getUserName()
        var bundle = LoginLinkData()
        when (result) {
            is Result.Response -> {
                // The last-access dates are saved only when a user name is already stored.
                userName?.let {
                    loginProvider.saveUserData(
                        it,
                        result.data.dateLastAccess,
                        result.data.dateTimeLastAccess
                    )
                }
                // An internal campaign URL wins over advertising. For example, with a campaign URL
                // present, deepLink is set and urlAd is left untouched. With none, urlAd takes the
                // advertising URL, or null if there is no advertising.
                result.data.internalCampaignUrl?.let {
                    bundle.deepLink = it
                } ?: run {
                    bundle.urlAd = result.data.advertising?.url
                }
                _navigateToOverviewEvent.postValue(Event(bundle))
            }

            is Result.Error -> {
                result.error?.let {
                    errorHandling(it)
                }
            }
        }
    }
    /**
     * Each value is persisted only when it is non-empty. cgid goes to core preferences, while the
     * license and the warning go through the network integration's persistence.
     */
    private fun onProvisionMigrationSuccess(cmdProvisionEmpresaImpl: ProvisionMigrationEnterprise) {
        if (cmdProvisionEmpresaImpl.cgid.isNotEmpty()) {
            CoreUtils.preferences().storeForm(
                "NACTIVA", cmdProvisionEmpresaImpl.cgid
            )
        }
        if (cmdProvisionEmpresaImpl.nlicencia.isNotEmpty()) {
            NetworkIntegrator.getNetworkIntegration().apply {
                // The license value is split by position: the first 10 characters go to NLICENCIA
                // and indices 10 to 15 go to SHARED. A 16-character value yields 10 and 6
                // characters. A shorter value makes substring throw
                // StringIndexOutOfBoundsException.
                persistenceStoreForm("NLICENCIA", cmdProvisionEmpresaImpl.nlicencia.substring(0, 10))
                persistenceStoreForm("SHARED", cmdProvisionEmpresaImpl.nlicencia.substring(10, 16))
            }
        }
        if (cmdProvisionEmpresaImpl.warning.isNotEmpty()) {
            NetworkIntegrator.getNetworkIntegration().persistenceStoreForm(
                "AVISO", cmdProvisionEmpresaImpl.warning
            )
        }
    }

    /**
     * This is called both from initLogin and after a successful migration. It builds a session
     * object and passes the joined pin, and the result is handled by onChallenge.
     */
    fun doChallenge() {
        doChallenge.invoke(DoChallengeEnterprise.Params(createInicioSesionVO(), pin.pinJoiner()), onChallenge)
    }

    /**
     * Only the contract identifier is sent, with null as the second request value. The result is
     * handled by onSendContractsStat.
     */
    fun sendContractsStats(contract: ClientContract) {
        sendContractStatsLogin(
            SendContractStatsLogin.Params(
                EnterpriseContractLogRequest(
                    contract.idClientContract,
                    null
                )
            ), onSendContractsStat
        )
    }

    companion object {
        const val ADVERTISING_PARAMS = "advertisingParameters"
        const val FORCE_CHANGE_PIN = "forceChangePin"
    }
}
