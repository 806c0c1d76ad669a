/*
 * Exposes the device's brand and model as LiveData and drives screen changes through Event-wrapped
 * values. The brand and model are read once at construction. renew() shows loading and runs
 * DesvincularTerminalModelAction. On success it posts NEW_DEVICE_SUCCESS_FRAGMENT to
 * navigateToFragment, and on error it passes the returned action to errorHandling. The view can
 * also pick a screen through setFragmentToNavigate or request provisioning through
 * navigateToProvision.
 */
package com.braroto.features.settings.security.newdevice.viewmodels

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.features.settings.security.newdevice.modelactions.DesvincularTerminalModelAction
import com.elroro.core.listeners.DefaultModelListener
import com.elroro.coreui.base.BaseModel
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import java.util.Hashtable

class NewDeviceViewModel : BaseViewModel() {

    private val _deviceBrandValue = MutableLiveData<String>()
    val deviceBrand get() = _deviceBrandValue

    private val _deviceModel = MutableLiveData<String>()
    val deviceModel get() = _deviceModel

    /**
     * Build constants are fixed for the process, so these values are set once and never change
     * afterwards.
     */
    init {
        _deviceBrandValue.value = Build.BRAND
        _deviceModel.value = Build.MODEL
    }




    var navigateToFragment: MutableLiveData<Event<Int>> =
        MutableLiveData<Event<Int>>()

    var navigateToProvisionEvent: MutableLiveData<Event<Boolean>> =
        MutableLiveData<Event<Boolean>>()

    fun navigateToProvision() {
        navigateToProvisionEvent.value = Event(true)
    }




    fun renew() {

        postLoading(true)
        DesvincularTerminalModelAction(
            object : DefaultModelListener<BaseModel>() {
                override fun onErrorProcessData(
                    pantalla: Hashtable<*, *>,
                    actionShouldBeDone: ModelAction.Acciones
                ) {
                    errorHandling(
                        actionShouldBeDone = actionShouldBeDone
                    )
                }

                override fun onSuccessProcessData(result: BaseModel?) {
                    postLoading(false)
                    // postValue lets the listener publish from whatever thread calls it, and the
                    // value reaches observers on the main thread.
                    navigateToFragment.postValue(
                        Event(
                            content = NEW_DEVICE_SUCCESS_FRAGMENT
                        )
                    )
                }
            }
        ).execute()
    }


    companion object {
        /**
         * These are screen indexes carried in navigateToFragment, so 0 selects the info screen and
         * 1 selects the success screen.
         */
        const val NEW_DEVICE_INFO_FRAGMENT = 0
        const val NEW_DEVICE_SUCCESS_FRAGMENT = 1
    }

    fun setFragmentToNavigate(
        fragmentToNavigate: Int
    ) {
        // The assignment uses setValue, which must run on the main thread, unlike the postValue
        // call in renew.
        navigateToFragment.value =
            Event(
                content = fragmentToNavigate
            )
    }

}
