/*
 * Runs a second-factor use case when actionCallMe is called: loading is turned on,
 * provisionProvider picks enterprise or particular, and a request is built from a stored
 * preference value. Both result branches clear loading and post a finished event through
 * getFinishedEvent, whether the call succeeded or failed.
 */
package com.braroto.provision.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.provision.domain.enterprise.usecase.PerformEnterpriseSecondFactor
import com.braroto.provision.domain.particular.usecase.PerformParticularSecondFactor
import com.braroto.provision.presentation.mapper.enterprise.transformEnterprise
import com.braroto.provision.presentation.mapper.particular.transformParticular
import com.braroto.provision.presentation.models.ProvisionSecondFactorVO
import com.braroto.provision.provider.ProvisionProvider
import com.elroro.core.Result
import com.elroro.core.constants.CoreAnalytics
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreutils.CoreUtils

class ProvisionSMSHelpViewModel(private val performParticularSecondFactor: PerformParticularSecondFactor,
                                private val performEnterpriseSecondFactor: PerformEnterpriseSecondFactor,
                                private val provisionProvider: ProvisionProvider) : BaseViewModel() {
    /**
     * Written only through setFinished and exposed read-only by getFinishedEvent; each post wraps
     * true in a new Event.
     */
    private val _finishedEvent = MutableLiveData<Event<Boolean>>()



    private fun performSecondFactorEnterprise(){

        // The enterprise flow identifies the user by the value stored under PREFERENCE_USER,
        // unlike the particular flow, which reads ALIAS.
        val user = CoreUtils.preferences().getForm("PREFERENCE_USER")
        val params = PerformEnterpriseSecondFactor.Params(ProvisionSecondFactorVO(user).transformEnterprise())

        performEnterpriseSecondFactor(params) {
            when (it) {
                is Result.Response -> {
                    NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdSecondFactorCall", CoreAnalytics.getParamResultadoOperacionOk(true))
                    postLoading(false)
                    setFinished()
                }
                is Result.Error -> {
                    // Failures are logged too, with the ok flag false, before the finished event.
                    // Observers are not told which outcome occurred, since both branches post
                    // Event(true).
                    NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdSecondFactorCall", CoreAnalytics.getParamResultadoOperacionOk(false))
                    setFinished()
                    postLoading(false)
                }
            }
        }
    }
    private fun performSecondFactorParticular(){

        val form = CoreUtils.preferences().getForm("ALIAS")
        val params = PerformParticularSecondFactor.Params(ProvisionSecondFactorVO(form).transformParticular())

        performParticularSecondFactor(params) {
            when (it) {
                is Result.Response -> {
                    postLoading(false)
                    setFinished()
                }
                is Result.Error -> {
                    setFinished()
                    postLoading(false)
                }
            }
        }
    }

    private fun setFinished(){
        // postValue lets the use-case callbacks post from a background thread, and LiveData
        // delivers the value on the main thread.
        _finishedEvent.postValue(Event(true))

    }

    fun actionCallMe(){
        // Loading is cleared only inside the use-case callbacks, so it stays on until a result
        // arrives.
        postLoading(true)
        if(provisionProvider.isEnterprise()) {
            performSecondFactorEnterprise()
        } else {
            performSecondFactorParticular()
        }
    }



    fun getFinishedEvent(): LiveData<Event<Boolean>> {
        return _finishedEvent
    }




}
