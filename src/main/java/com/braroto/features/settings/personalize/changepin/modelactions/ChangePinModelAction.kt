/*
 * Sends the CambiarPIN command through the ModelAction base. execute() copies both PINs from the
 * ChangePinRequest into params and sends the request. On success, the new PIN is saved to
 * GlobalCache before the listener is told. On error, the error table and the suggested action go
 * straight to the listener.
 */
package com.braroto.features.settings.personalize.changepin.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.core.application.GlobalCache
import com.braroto.features.settings.personalize.changepin.models.ChangePinRequest
import com.elroro.core.listeners.DefaultModelListener
import com.elroro.coreui.base.BaseModel
import java.util.Hashtable
import uk.co.elvivio.kserializable.KString

class ChangePinModelAction(private val changePinRequest: ChangePinRequest, private val listener: DefaultModelListener<BaseModel>) : ModelAction() {
    init {
        // The command name is set at construction, so it is already in place when execute() builds
        // and sends the request.
        commandName = "CambiarPIN"
    }

    /**
     * Both values are sent, the current PIN under PIN and the replacement under NEW_PIN, after
     * initParams() and before sendRequest().
     */
    override fun execute() {
        initParams()
        params[KString(PARAM_PIN)] = KString(changePinRequest.oldPIN)
        params[KString(PARAM_NEW_PIN)] = KString(changePinRequest.newPIN)
        sendRequest()
    }

    override fun onSuccess(ht: Hashtable<String, Any>?) {
        // The PIN is cached before the listener is called, so any code the listener runs already
        // sees the new PIN.
        GlobalCache.getInstance().savePin(changePinRequest.newPIN)
        // No model data is returned, so the listener gets null.
        listener.onSuccessProcessData(null)
    }

    override fun onError(ht: Hashtable<String, Any>, actionToBeDone: ModelAction.Acciones) {
        val s = "Ha habido un error => $actionToBeDone"
        listener.onErrorProcessData(ht, actionToBeDone)
    }
    companion object {
        const val PARAM_PIN = "PIN"
        const val PARAM_NEW_PIN = "NEW_PIN"
        const val PRIVATE_LOG_TAG = "ChangePINModelAction"
    }
}
