/*
 * Drives a PIN recovery wizard that collects an alias, phone number, card last digits, expiry
 * date, CVV and SMS code, and turns on each next step's LiveData flag once the current input is
 * complete. Screen changes are posted as step constants wrapped in Event through
 * navigateToFragment. Recovery takes two remote calls in order: step one (preceded by a challenge
 * when provisioned) returns idSession and moves to the SMS step. Step two sends the joined digits
 * with that idSession and routes to the OK or KO screen. The provisioned flag picks both the alias
 * source and the first step shown.
 */
package com.braroto.pinrecovery.presentation.viewmodels

import android.view.View
import androidx.lifecycle.MutableLiveData

import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.abancanetwork.vo.InicioSesionVO
import com.braroto.pinrecovery.domain.model.PinRecoveryStep1Request
import com.braroto.pinrecovery.domain.model.PinRecoveryStep2Request
import com.braroto.pinrecovery.domain.usecase.DoChallenge
import com.braroto.pinrecovery.domain.usecase.ExecutePinRecoveryFirstStep
import com.braroto.pinrecovery.domain.usecase.ExecutePinRecoverySecondStep
import com.braroto.pinrecovery.provider.RecoveryPinProvider
import com.elroro.core.Result
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreutils.extensions.pinJoiner

/**
 * Each use case defaults to null; a null one is skipped by the safe call, so its request is never
 * made and no result callback runs.
 */
class PinRecoveryViewModel(
    private val provider: RecoveryPinProvider,
    private val executePinRecoveryFirstStep: ExecutePinRecoveryFirstStep? = null,
    private val executePinRecoverySecondStep: ExecutePinRecoverySecondStep? = null,
    private val doChallenge: DoChallenge? = null
) : BaseViewModel() {

    /**
     * Step identifiers sent through navigateToFragment, from the info screen (1) through the SMS
     * step (7) to the OK (8) and KO (9) outcome screens.
     */
    companion object {
        const val INFO_FRAGMENT = 1
        const val STEP_ALIAS = 2
        const val STEP_PHONE = 3
        const val STEP_LAST_DIGITS = 4
        const val STEP_EXPIRY_DATE = 5
        const val STEP_CVV = 6
        const val STEP_SMS = 7
        const val RECOVERY_OK_FRAGMENT = 8
        const val RECOVERY_KO_FRAGMENT = 9
    }

    var numPrefix: String? = null
    var provisioned: Boolean = false

    /**
     * Empty until step one succeeds, which fills it from the response; step two sends it back, so
     * step two needs a prior successful step one.
     */
    var idSession = ""

    // When provisioned, the alias comes from the stored session form
    var alias: String = ""
        get() = when (provisioned) {
            true -> NetworkIntegrator.getNetworkIntegration().persistenceGetForm("NACTIVA")
            false -> field
        }
        /**
         * Only updateAlias writes the backing field, and while provisioned the getter ignores that
         * value.
         */
        private set

    var numPhone: String = ""

    /**
     * Update methods replace these lists outright rather than appending; step two joins each one
     * with pinJoiner.
     */
    var cardNumber = mutableListOf<Int>()
    var expiryDate = mutableListOf<Int>()
    var cvv = mutableListOf<Int>()
    var smsCode = mutableListOf<Int>()

    // LiveData

    var expandDropdownContact: MutableLiveData<Int> = MutableLiveData()
    var navigateToFragment: MutableLiveData<Event<Int>> = MutableLiveData()
    var showLoading: MutableLiveData<Boolean> = MutableLiveData()
    var pinRecoveryComplete: MutableLiveData<Event<Boolean>> = MutableLiveData()
    var pinRecoveryRestart: MutableLiveData<Event<Boolean>> = MutableLiveData()

    var enableStepPhone: MutableLiveData<Boolean> = MutableLiveData()
    var enableStepLastDigits: MutableLiveData<Boolean> = MutableLiveData()
    var enableStepExpiryDate: MutableLiveData<Boolean> = MutableLiveData()
    var enableStepCvv: MutableLiveData<Boolean> = MutableLiveData()
    var enableStepSms: MutableLiveData<Boolean> = MutableLiveData()
    var enableLaunchRecovery: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The dropdown starts hidden so showContactInfo always finds a non-null value to toggle. Every
     * step flag starts disabled, while enableLaunchRecovery stays null until updateSmsCode first
     * runs.
     */
    init {
        expandDropdownContact.value = View.GONE

        enableStepPhone.value = false
        enableStepLastDigits.value = false
        enableStepExpiryDate.value = false
        enableStepCvv.value = false
        enableStepSms.value = false
    }

    /**
     * Reads three persisted form values and passes them to InicioSesionVO in the order licence,
     * SHARED value, then NACTIVA, which differs from the order they are read.
     */
    private fun createInicioSesionVO(): InicioSesionVO {
        val pnactiva = NetworkIntegrator.getNetworkIntegration().persistenceGetForm("NACTIVA")
        val pnlicencia = NetworkIntegrator.getNetworkIntegration().persistenceGetForm("NLICENCIA")
        val panclave = NetworkIntegrator.getNetworkIntegration().persistenceGetForm("SHARED")
        return InicioSesionVO(pnlicencia, panclave, pnactiva)
    }

    /**
     * Both outcomes clear the loading flag. Success stores idSession as a string and opens the SMS
     * step; any error opens the KO screen.
     */
    private fun startPinRecoveryStep1() {
        val params = ExecutePinRecoveryFirstStep.Params(
            PinRecoveryStep1Request(
                isProvisioned = provisioned,
                alias = alias,
                numPhone = numPhone,
                numPrefix = numPrefix))
        executePinRecoveryFirstStep?.invoke(params) {
            when (it) {
                is Result.Response -> {
                    idSession = it.data.idSession.toString()
                    postLoading(false)
                    navigateToFragment.postValue(Event(STEP_SMS))
                }
                is Result.Error -> {
                    postLoading(false)
                    navigateToFragment.postValue(Event(RECOVERY_KO_FRAGMENT))
                }
            }
        }
    }

    /**
     * Unprovisioned users go straight to step one. Provisioned users first pass the challenge
     * built from stored session data, and step one runs only if it succeeds. A failed challenge
     * clears loading and hands the error to errorHandling without navigating, and a null error is
     * dropped.
     */
    fun callPinRecoveryStep1() {
        postLoading(true)
        when (provisioned) {
            false -> {
                startPinRecoveryStep1()
            }
            true -> {
                doChallenge?.invoke(DoChallenge.Params(createInicioSesionVO(), "")) {
                    when (it) {
                        is Result.Response -> {
                            startPinRecoveryStep1()
                        }
                        is Result.Error -> {
                            postLoading(false)
                            it.error?.let { error -> errorHandling(error) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike step one, this does not set loading to true itself; it only clears it when the result
     * arrives.
     */
    fun callPinRecoveryStep2() {
        val params = ExecutePinRecoverySecondStep.Params(PinRecoveryStep2Request(
            isProvisioned = provisioned,
            alias = alias,
            cardNumber = cardNumber.pinJoiner(),
            cvv = cvv.pinJoiner(),
            expiryDate = expiryDate.pinJoiner(),
            secondFactor = smsCode.pinJoiner(),
            idSession = idSession))

        executePinRecoverySecondStep?.invoke(params) {
            when (it) {
                is Result.Response -> {
                    postLoading(false)
                    navigateToFragment.postValue(Event(RECOVERY_OK_FRAGMENT))
                }
                is Result.Error -> {
                    postLoading(false)
                    navigateToFragment.postValue(Event(RECOVERY_KO_FRAGMENT))
                }
            }
        }
    }

    fun finishPinRecovery() {
        pinRecoveryComplete.postValue(Event(true))
    }

    fun isBrarotoSpain() = provider.isBrarotoSpain()

    fun restartPinRecovery() {
        pinRecoveryRestart.postValue(Event(true))
    }

    fun setFragmentToNavigate(fragmentToNavigate: Int) {
        // Uses setValue, so it must be called on the main thread, whereas the use-case callbacks
        // use postValue.
        this.navigateToFragment.value = Event(fragmentToNavigate)
    }

    fun showContactInfo() {
        // Flips between VISIBLE and GONE; a null value would leave it unchanged.
        expandDropdownContact.value?.let { visibility ->
            if (visibility == View.VISIBLE) {
                expandDropdownContact.value = View.GONE
            } else {
                expandDropdownContact.value = View.VISIBLE
            }
        }
    }

    fun startPinRecovery() {
        when (provisioned) {
            // Provisioned users skip the alias and phone steps because their alias comes from
            // stored data.
            false -> navigateToFragment.value = Event(STEP_ALIAS)
            true -> navigateToFragment.value = Event(STEP_LAST_DIGITS)
        }
    }

    fun updateAlias(alias: String) {
        this.alias = alias
        // Any non-empty alias enables the phone step; clearing it disables the step again.
        enableStepPhone.value =
            if (alias.isNotEmpty()) {
                true
            } else {
                false
            }
    }

    fun updateCVV(cvv: MutableList<Int>) {
        this.cvv = cvv
        enableStepSms.value =
            if (cvv.size == 3) {
                true
            } else {
                false
            }
    }

    fun updateExpiryDate(expiryDate: MutableList<Int>) {
        this.expiryDate = expiryDate
        enableStepCvv.value =
            if (expiryDate.size == 4) {
                true
            } else {
                false
            }
    }

    fun updateLastDigits(incomingPin : MutableList<Int>) {
        this.cardNumber = incomingPin
        enableStepExpiryDate.value =
            if (incomingPin.size == 4) {
                true
            } else {
                false
            }
    }

    fun updateNumberPhone(phone: String, prefix: String, isValid: Boolean) {
        this.numPhone = phone
        this.numPrefix = prefix
        // Phone validity is decided by the caller and not checked here.
        this.enableStepLastDigits.value = isValid
    }

    fun updateSmsCode(smsCode: MutableList<Int>) {
        this.smsCode = smsCode
        this.enableLaunchRecovery.value =
            if (smsCode.size == 6) {
                true
            } else {
                false
            }
    }
}
