/*
 * Submits an in-bank transfer built from an InBankTransferRequest and reports the parsed
 * TraspasosCModel to a DefaultModelListener. execute fills params with the origin number, the
 * decimal amount, the amount in cents and the concept, then sends them. The ModelAction base
 * routes the reply to onSuccess or onError. A parsed success clears GlobalCache before the
 * analytics event and the listener call.
 */
package com.braroto.features.inbanktransfers.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.core.application.GlobalCache
import com.braroto.core.firebase.analytics.AnalyticsEvents
import com.braroto.features.inbanktransfers.models.InBankTransferRequest
import com.braroto.features.inbanktransfers.models.TraspasosCModel
import com.elroro.core.listeners.DefaultModelListener
import com.elroro.coreutils.CurrencyUtils
import uk.co.elvivio.kserializable.KString
import java.util.Hashtable

class TraspasosTModelAction(private val inBankTransferRequest: InBankTransferRequest,
                            private val listener: DefaultModelListener<TraspasosCModel>) : ModelAction() {

    /**
     * initParams() must come first. PAN is the origin's transferNumber, or null when no origin
     * is set.
     */
    override fun execute() {
        this.initParams()
        val pan = KString(inBankTransferRequest.origen.value?.transferNumber)
        params[KString(PARAM_PAN)] = pan

        val importe = KString(CurrencyUtils.getDecimalString(inBankTransferRequest.importe_centimos))
        params[KString(PARAM_IMPORTE)] = importe

        // A null importe_centimos is sent as the text "null" here, since toString is called on the
        // nullable Long.
        val importCentimos = KString(inBankTransferRequest.importe_centimos.toString())
        params[KString(PARAM_IMPORTE_CENTIMOS)] = importCentimos

        // Unlike the commission query, CONCEPTO is always sent, even when the concept is empty.
        val concepto = KString(inBankTransferRequest.concepto)
        params[KString(PARAM_CONCEPTO)] = concepto

        this.sendRequest()
    }

    override fun onSuccess(ht: Hashtable<String?, Any?>) {
        try {
            val model = TraspasosCModel()
            model.fromHashtable(ht)
            // Clearing happens only after fromHashtable has succeeded, so a malformed reply leaves
            // the cache intact.
            GlobalCache.getInstance().clearCache()
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdTraspasosT", AnalyticsEvents.getParamResultadoOperacionOk(true))
            // Because this call is inside the try, an exception from the listener is also reported
            // as a failure with EXIT_ACTION.
            listener.onSuccessProcessData(model)

        } catch (e : Exception) {
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdTraspasosT", AnalyticsEvents.getParamResultadoOperacionOk(false))
            listener.onErrorProcessData(Hashtable<Any, Any>(), Acciones.EXIT_ACTION)

        }

    }

    override fun onError(ht: Hashtable<String?, Any?>, actionToBeDone: Acciones) {
        val message = "Ha habido un error => $actionToBeDone"
        // Failures from the base class keep their ht and action; only the failure event is added.
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdTraspasosT", AnalyticsEvents.getParamResultadoOperacionOk(false))
        listener.onErrorProcessData(ht, actionToBeDone)
    }

    companion object {
        const val PRIVATE_LOG_TAG = "AcmeCardTransferenciaACuenta"
        const val PARAM_PAN = "PAN"
        const val PARAM_IMPORTE = "IMPORTE"
        const val PARAM_IMPORTE_CENTIMOS = "IMPORTE_CENTIMOS"
        const val PARAM_CONCEPTO = "CONCEPTO"
    }

    init {
        logTag = PRIVATE_LOG_TAG
    }

}
