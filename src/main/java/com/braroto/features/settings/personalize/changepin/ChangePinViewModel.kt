/*
 * Runs a PIN change wizard as a small state machine fed by a PIN keyboard: each completed entry
 * reaches pinCompleted, which treats it as the current PIN, the new PIN or its confirmation. The
 * current PIN is checked locally, and ChangePinModelAction is sent only after a matching
 * confirmation. Screens observe navigateToFragment for the next step and pinError for rejections.
 * oldPin, newPin and pinVerified carry over between calls, so one instance must receive every
 * step.
 */
package com.braroto.features.settings.personalize.changepin

import androidx.lifecycle.MutableLiveData
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.core.application.GlobalCache
import com.braroto.core.utils.SessionUtil
import com.braroto.features.settings.personalize.changepin.modelactions.ChangePinModelAction
import com.braroto.features.settings.personalize.changepin.models.ChangePinRequest
import com.elroro.core.listeners.DefaultModelListener
import com.elroro.coreui.base.BaseModel
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreutils.extensions.pinJoiner
import com.teldelix.widgets.components.pinKeyboard.pinContainer.PinCompleteListener
import java.util.Hashtable

class ChangePinViewModel : BaseViewModel(), PinCompleteListener {
    var navigateToFragment: MutableLiveData<Event<String>> = MutableLiveData()
    /**
     * It is set with value, not postValue, so pinCompleted and verifyPin must run on the main
     * thread.
     */
    var pinError: MutableLiveData<Event<String>> = MutableLiveData()

    private var oldPin: List<Int> = mutableListOf()
    private var newPin: MutableList<Int> = mutableListOf()
    /**
     * Once true, completed entries are taken as new-PIN input instead of the current PIN.
     */
    private var pinVerified = false

    val pinLength: Int
        get() = SessionUtil.getPinLength()

    private fun changePin() {
        postLoading(true)
        ChangePinModelAction(ChangePinRequest(oldPin.pinJoiner(), newPin.pinJoiner()),
            object : DefaultModelListener<BaseModel>() {
                override fun onSuccessProcessData(result: BaseModel?) {
                    // Runs only after the server accepts the change. It stores "6" under
                    // PIN_LENGTH, matching the limit of six digits that the create and confirm
                    // steps use.
                    NetworkIntegrator.getNetworkIntegration().persistenceStoreForm("PIN_LENGTH", "6")
                    postLoading(false)
                    initNavigation(CHANG_PIN_SUCCESS)
                }

                override fun onErrorProcessData(
                    pantalla: Hashtable<*, *>,
                    actionShouldBeDone: ModelAction.Acciones
                ) {
                    postLoading(false)
                    errorHandling(actionShouldBeDone)
                }
            }).execute()
    }

    private fun verifyPin() {
        // The check uses only the cached PIN and makes no request. A session PIN length of 6 leads
        // to CREATE_NEW_PIN; any other length leads to USER_CREATE_NEW_PIN.
        if (GlobalCache.getInstance().pin == oldPin.pinJoiner()) {
            pinVerified = true
            if(SessionUtil.getPinLength() == 6)
                initNavigation(CREATE_NEW_PIN)
            else
                initNavigation(USER_CREATE_NEW_PIN)
        }
        else
        {
            pinVerified = false
            pinError.value = Event(ERROR_INVALID_PIN)
        }
    }

    fun setOldPin(oldPin: List<Int>) {
        // Lets a caller supply a known current PIN and skip verification, so the next complete
        // entry becomes the new PIN.
        pinVerified = true
        this.oldPin = oldPin
    }

    fun initNavigation(destination:String){
        navigateToFragment.postValue(Event(destination))
    }

    override fun pinCompleted(incomingPin: List<Int>, isComplete: Boolean) {
        if (isComplete) {
            if (pinVerified) {
                // An empty newPin marks the first new-PIN entry. Example: with oldPin [1,2,3,4],
                // entering [1,2,3,4] posts ERROR_NEWPIN_EQUALS_OLDPIN and newPin stays empty.
                if (newPin.isEmpty()) {
                    if (incomingPin != oldPin) {
                        newPin = incomingPin as MutableList<Int>
                        initNavigation(CONFIRM_NEW_PIN)
                    } else {
                        pinError.value = Event(ERROR_NEWPIN_EQUALS_OLDPIN)
                    }
                } else {
                    if (incomingPin == newPin) {
                        changePin()
                    } else {
                        // Emptying newPin sends the flow back to the first new-PIN entry, so the
                        // next complete input is captured again instead of compared.
                        newPin.clear()
                        pinError.value = Event(ERROR_INVALID_PIN_CONFIRMATION)
                    }
                }
            } else {
                oldPin = incomingPin
                if (isComplete) verifyPin()
            }
        }
    }

    companion object {
        const val FORCE_CREATE_NEW_PIN = "Settings.Personalise.ChangePin.ForceCreateNewPin"
        const val OPTIONAL_CREATE_NEW_PIN = "Settings.Personalise.ChangePin.OptionalCreateNewPin"
        const val USER_CREATE_NEW_PIN = "Settings.Personalise.ChangePin.UserCreateNewPin"
        const val VERIFY_OLD_PIN = "Settings.Personalise.ChangePin.VerifyOldPin"
        const val CREATE_NEW_PIN = "Settings.Personalise.ChangePin.CreateNewPin"
        const val CONFIRM_NEW_PIN = "Settings.Personalise.ChangePin.ConfirmNewPin"
        const val CHANG_PIN_SUCCESS = "Settings.Personalise.ChangePin.ChangePinSuccess"
        const val ERROR_INVALID_PIN = "Settings.Personalise.ChangePin.Error.InvalidPin"
        const val ERROR_NEWPIN_EQUALS_OLDPIN =
            "Settings.Personalise.ChangePin.Error.NewPinEqualsOldPin"
        const val ERROR_INVALID_PIN_CONFIRMATION =
            "Settings.Personalise.ChangePin.Error.InvalidPinConfirmation"
    }
}
