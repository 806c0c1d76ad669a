/*
 * Drives a multi-step device provisioning flow. The view writes the card number, access PIN and
 * SMS code into two-way fields. provisionInit sends them to the enterprise or particular init use
 * case, chosen by provisionProvider.isEnterprise(). On success it stores ALIAS, NACTIVA and
 * sometimes PIN_LENGTH through NetworkIntegrator and moves to step 4. provisionCheck then sends
 * the SMS code; an "OK" result stores licence-derived values, marks provisioning complete and
 * reports success. Results reach the UI through read-only LiveData, and use-case callbacks use
 * postValue while direct UI actions set value, which requires the main thread.
 */
package com.braroto.provision.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.provision.domain.common.ProvisionInitResponse
import com.braroto.provision.domain.enterprise.usecase.PerformEnterpriseCheck
import com.braroto.provision.domain.enterprise.usecase.PerformEnterpriseInit
import com.braroto.provision.domain.particular.usecase.PerformParticularCheck
import com.braroto.provision.domain.particular.usecase.PerformParticularInit
import com.braroto.provision.presentation.mapper.enterprise.transformEnterprise
import com.braroto.provision.presentation.mapper.particular.transformParticular
import com.braroto.provision.presentation.models.ProvisionCheckVO
import com.braroto.provision.presentation.models.ProvisionInitVO
import com.braroto.provision.provider.ProvisionProvider
import com.elroro.coreutils.CoreUtils
import com.elroro.core.Result
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreui.base.PopupModel

/**
 * The three input fields are public MutableLiveData so the view can write them; every output is a
 * private mutable field behind a read-only LiveData.
 */
class ProvisionViewModel(
    private val performEnterpriseInit: PerformEnterpriseInit,
    private val performParticularInit: PerformParticularInit,
    private val performEnterpriseCheck: PerformEnterpriseCheck,
    private val performParticularCheck: PerformParticularCheck,
    private val provisionProvider: ProvisionProvider
) : BaseViewModel() {

    /**
     * cardNumber is sent as the alias in provisionInit and as the user in provisionCheck.
     */
    val cardNumber = MutableLiveData<String>()
    val accessPIN = MutableLiveData<String>()
    val smsOTP = MutableLiveData<String>()

    /**
     * Built once in init from the provider's manufacturer, brand and model, joined by single
     * spaces.
     */
    private val _deviceModel = MutableLiveData<String>()
    val deviceModel: LiveData<String> = _deviceModel

    private val _showLoading = MutableLiveData<Boolean>()
    val showLoading: LiveData<Boolean> = _showLoading

    private val _errorMessage = MutableLiveData<PopupModel>()
    val errorMessage: LiveData<PopupModel> = _errorMessage

    private val _navigateToFragment = MutableLiveData<Event<Int>>()
    val navigateToFragment: LiveData<Event<Int>> = _navigateToFragment

    private val _navigateToProvision = MutableLiveData<Event<Boolean>>()
    val navigateToProvision: LiveData<Event<Boolean>> = _navigateToProvision

    private val _urlEvent = MutableLiveData<Event<String>>()
    val urlEvent: LiveData<Event<String>> = _urlEvent

    private val _navigateToSMSHelp = MutableLiveData<Event<Boolean>>()
    val navigateToSMSHelp: LiveData<Event<Boolean>> = _navigateToSMSHelp

    /**
     * Holds the last successful init response, posted before any of its values are persisted.
     */
    private val _provisionInitResponse = MutableLiveData<ProvisionInitResponse>()
    val provisionInitResponse: LiveData<ProvisionInitResponse> = _provisionInitResponse

    private val _resultInitError = MutableLiveData<Event<Boolean>>()
    val resultInitError: LiveData<Event<Boolean>> = _resultInitError

    private val _resultCheckCodeSMS = MutableLiveData<Event<Boolean>>()
    val resultCheckCodeSMS: LiveData<Event<Boolean>> = _resultCheckCodeSMS

    /**
     * Read once at construction, so later changes in the provider are not reflected here.
     */
    private val _isNoButtonStep1Visible = MutableLiveData<Boolean>()
    val isNoButtonStep1Visible: LiveData<Boolean> = _isNoButtonStep1Visible

    init {
        _deviceModel.value =
            "${provisionProvider.deviceManufacturer} ${provisionProvider.deviceBrand} ${provisionProvider.deviceModel}"
        // The OTP field starts as the emptyCode placeholder rather than an empty string, and
        // clearOTPCode restores the same value.
        smsOTP.value = emptyCode
        _isNoButtonStep1Visible.value = provisionProvider.showNoButtonInStep1()
    }

    fun navigateToProvision() {
        _navigateToProvision.value = Event(true)
    }

    /**
     * The action string is forwarded unchanged; only EVENT_REGISTER logs an analytics event, while
     * EVENT_FIND_OUT_MORE and any other value pass through silently.
     */
    fun openURL(action: String) {
        if (action == EVENT_REGISTER) CoreUtils.registrarEvento("AccItemProvisionContratarTarjeta")
        _urlEvent.value = Event(action)
    }

    fun smsHelp() {
        CoreUtils.registrarEvento("AccItemProvisionCodigoSMSProblema")
        _navigateToSMSHelp.value = Event(true)
    }

    fun setFragmentToNavigate(fragmentToNavigate: Int) {
        // Only step 3 logs analytics; every other step number is forwarded without logging.
        if (fragmentToNavigate == STEP3FRAGMENT) CoreUtils.registrarEvento("AccItemProvisionEmpezar")
        _navigateToFragment.value = Event(fragmentToNavigate)
    }

    /**
     * Null inputs become empty strings, so the use cases always receive non-null values.
     */
    fun provisionInit() {
        val isEnterprise = provisionProvider.isEnterprise()
        if (isEnterprise) {
            provisionInitEnterprise(cardNumber.value.orEmpty(), accessPIN.value.orEmpty())
        } else {
            provisionInitParticular(cardNumber.value.orEmpty(), accessPIN.value.orEmpty())
        }

    }

    /**
     * Loading is shown synchronously before the use case runs, and it is turned off only in the
     * error branch.
     */
    private fun provisionInitEnterprise(alias: String, accessPIN: String) {
        _showLoading.value = true
        val paramInit =
            PerformEnterpriseInit.Params(ProvisionInitVO(alias, accessPIN).transformEnterprise())
        performEnterpriseInit.invoke(paramInit) {
            when (it) {
                is Result.Response -> {
                    val response = it.data
                    _provisionInitResponse.postValue(response)
                    // ALIAS is stored trimmed, for example " 1234 " becomes "1234", although the
                    // untrimmed value was passed to the transform above.
                    NetworkIntegrator.getNetworkIntegration()
                        .persistenceStoreForm("ALIAS", alias.trim())
                    NetworkIntegrator.getNetworkIntegration()
                        .persistenceStoreForm("NACTIVA", response.nactiva)
                    // The PIN's length is stored, never the PIN itself, for example "1234" stores
                    // "4", and only when the response carries a non-empty MSISDN.
                    if (!response.MSISDN.isNullOrEmpty())
                        NetworkIntegrator.getNetworkIntegration().persistenceStoreForm(
                            "PIN_LENGTH",
                            accessPIN.length.toString()
                        )
                    // Step 4 is posted only after all persistence calls have returned.
                    _navigateToFragment.postValue(Event(STEP4FRAGMENT))
                }
                is Result.Error -> {
                    // A Result.Error whose error is null posts nothing, so no error event fires
                    // and loading stays on.
                    it.error?.let {
                        val errorDesc = "Ha habido un error => ${it.action}"
                        _resultInitError.postValue(Event(true))
                        _showLoading.postValue(false)
                    }
                }
            }
        }
    }

    /**
     * Same sequence as the enterprise path, with the particular use case and transform, and the
     * same keys and next step.
     */
    private fun provisionInitParticular(alias: String, accessPIN: String) {
        _showLoading.value = true
        val paramInit =
            PerformParticularInit.Params(ProvisionInitVO(alias, accessPIN).transformParticular())
        performParticularInit.invoke(paramInit) {
            when (it) {
                is Result.Response -> {
                    val response = it.data
                    _provisionInitResponse.postValue(response)
                    NetworkIntegrator.getNetworkIntegration()
                        .persistenceStoreForm("ALIAS", alias.trim())
                    NetworkIntegrator.getNetworkIntegration()
                        .persistenceStoreForm("NACTIVA", response.nactiva)
                    if (!response.MSISDN.isNullOrEmpty())
                        NetworkIntegrator.getNetworkIntegration().persistenceStoreForm(
                            "PIN_LENGTH",
                            accessPIN.length.toString()
                        )
                    _navigateToFragment.postValue(Event(STEP4FRAGMENT))
                }
                is Result.Error -> {
                    it.error?.let {
                        val errorDesc = "Ha habido un error => ${it.action}"
                        _resultInitError.postValue(Event(true))
                        _showLoading.postValue(false)
                    }
                }
            }
        }
    }

    /**
     * The particular check also sends the access PIN; the enterprise check sends only the user and
     * the SMS code.
     */
    fun provisionCheck() {
        val isEnterprise = provisionProvider.isEnterprise()
        if (isEnterprise) {
            provisionCheckEnterprise(cardNumber.value.orEmpty(), smsOTP.value.orEmpty())
        } else {
            provisionCheckParticular(
                cardNumber.value.orEmpty(),
                accessPIN.value.orEmpty(),
                smsOTP.value.orEmpty()
            )
        }

    }

    /**
     * Unlike init, the check paths never change showLoading.
     */
    private fun provisionCheckEnterprise(user: String, smsOTP: String) {
        // Enterprise check leaves the access PIN at its default value
        val param = PerformEnterpriseCheck.Params(ProvisionCheckVO(user = user, smsOTP = smsOTP).transformEnterprise())
        performEnterpriseCheck.invoke(param) {
            when (it) {
                is Result.Response -> {
                    val response = it.data
                    // Any result other than exactly "OK" (case-sensitive) posts no event at all.
                    if (response.result == resultOk) {
                        // For a licence string "ABCDEFGHIJKLMNOP", NLICENCIA is "ABCDEFGHIJ" and
                        // the SHARED fallback is "KLMNOP". substring throws
                        // StringIndexOutOfBoundsException inside this callback if the licence text
                        // has fewer than 10 characters, or fewer than 16 when the fallback is
                        // taken.
                        NetworkIntegrator.getNetworkIntegration()
                            .persistenceStoreForm(
                                "NLICENCIA",
                                response.licence.toString().substring(0, 10)
                            )
                        // Without a shared value, SHARED is characters 10 to 15 of the licence, as
                        // the enterprise migration stores it.
                        if (response.shared.isNullOrBlank()) NetworkIntegrator.getNetworkIntegration().persistenceStoreForm(
                            "SHARED",
                            response.licence.toString().substring(10, 16)
                        ) else NetworkIntegrator.getNetworkIntegration().persistenceStoreForm(
                            "SHARED",
                            response.shared.toString()
                        )
                        // AVISO is written only when advice is non-null and non-blank; otherwise
                        // this call does not touch that key.
                        if (response.advice?.isNotBlank() == true) NetworkIntegrator.getNetworkIntegration().persistenceStoreForm(
                            "AVISO",
                            response.advice.toString()
                        )
                        // Completion is recorded before success is posted, so an observer reacting
                        // to true sees provisioning already marked complete.
                        provisionProvider.setProvisionCompleted()
                        _resultCheckCodeSMS.postValue(Event(true))
                    }
                }

                is Result.Error -> {
                    // Every error maps to false, even without an error payload, unlike the init
                    // paths.
                    _resultCheckCodeSMS.postValue(Event(false))
                }
            }
        }
    }


    /**
     * Stores the same keys with the same licence slicing and SHARED fallback as the enterprise
     * check.
     */
    private fun provisionCheckParticular(user: String, accessPIN: String, smsOTP: String) {
        val param = PerformParticularCheck.Params(
            ProvisionCheckVO(
                user,
                accessPIN,
                smsOTP
            ).transformParticular()
        )
        performParticularCheck.invoke(param) {
            when (it) {
                is Result.Response -> {
                    val response = it.data
                    if (response.result == resultOk) {
                        NetworkIntegrator.getNetworkIntegration()
                            .persistenceStoreForm(
                                "NLICENCIA",
                                response.licence.toString().substring(0, 10)
                            )
                        // With a blank or null shared value, SHARED falls back to the licence
                        // slice from index 10 up to 16, as in the enterprise path.
                        if (response.shared.isNullOrBlank()) NetworkIntegrator.getNetworkIntegration().persistenceStoreForm(
                            "SHARED",
                            response.licence.toString().substring(10, 16)
                        ) else
                            NetworkIntegrator.getNetworkIntegration().persistenceStoreForm(
                                "SHARED",
                                response.shared.toString()
                            )
                        if (response.advice?.isNotBlank() == true) NetworkIntegrator.getNetworkIntegration().persistenceStoreForm(
                            "AVISO",
                            response.advice.toString()
                        )
                        provisionProvider.setProvisionCompleted()
                        _resultCheckCodeSMS.postValue(Event(true))
                    }
                }
                is Result.Error -> {
                    _resultCheckCodeSMS.postValue(Event(false))
                }
            }
        }
    }

    /**
     * Uses postValue, so callers need not be on the main thread.
     */
    fun pinSuccessful() {
        _navigateToFragment.postValue(Event(STEP5FRAGMENT))
    }

    /**
     * Resets to the placeholder rather than to an empty string, matching the initial state.
     */
    fun clearOTPCode() {
        smsOTP.value = emptyCode
    }

    companion object {
        const val EVENT_REGISTER = "ProvisionViewModel.RegisterEvent"
        const val EVENT_FIND_OUT_MORE = "ProvisionViewModel.FindOutMore"

        /**
         * Step numbers go out through navigateToFragment; 4 and 5 are also posted internally after
         * init succeeds and after pinSuccessful.
         */
        const val STEP1FRAGMENT = 1
        const val STEP3FRAGMENT = 3
        const val STEP4FRAGMENT = 4
        const val STEP5FRAGMENT = 5

        /**
         * Compared with == against the check response's result.
         */
        const val resultOk = "OK"
        const val emptyCode = "______"
    }
}
