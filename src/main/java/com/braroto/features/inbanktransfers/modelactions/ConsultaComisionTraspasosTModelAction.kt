/*
 * Sends the commission query for an in-bank transfer and hands the parsed answer to a
 * DefaultModelListener. execute copies the origin number, the amount in cents, the decimal amount
 * and an optional concept from the InBankTransferRequest into params and sends them. The
 * ModelAction base then calls onSuccess or onError. Both outcomes record an analytics event under
 * the same name before the listener is told.
 */
package com.braroto.features.inbanktransfers.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.core.firebase.analytics.AnalyticsEvents
import com.braroto.features.inbanktransfers.models.ConsultaComisionTraspasosCModel
import com.braroto.features.inbanktransfers.models.InBankTransferRequest
import com.elroro.core.listeners.DefaultModelListener
import com.elroro.coreutils.CurrencyUtils
import uk.co.elvivio.kserializable.KString
import java.util.Hashtable

class ConsultaComisionTraspasosTModelAction(private val inBankTransferRequest: InBankTransferRequest,
                                          private val listener: DefaultModelListener<ConsultaComisionTraspasosCModel>) : ModelAction() {

    /**
     * initParams() has to run before any entry is put into params. canConsultComission() is the
     * check that importe_centimos is not null; if it is, IMPORTE_CENTIMOS is sent as the text
     * "null".
     */
    override fun execute() {
        this.initParams()
        val pan = KString(inBankTransferRequest.origen.value?.transferNumber)
        params[KString(PARAM_PAN)] = pan

        val importCentimos = KString(inBankTransferRequest.importe_centimos.toString())
        params[KString(PARAM_IMPORTE_CENTIMOS)] = importCentimos

        val importe = KString(CurrencyUtils.getDecimalString(inBankTransferRequest.importe_centimos))
        params[KString(PARAM_IMPORTE)] = importe

        // An empty concept leaves the CONCEPTO key out entirely, so the request then carries only
        // three parameters.
        if(inBankTransferRequest.concepto.isNotEmpty()) {
            val concepto = KString(inBankTransferRequest.concepto)
            params[KString(PARAM_CONCEPTO)] = concepto
        }

        this.sendRequest()
    }

    override fun onSuccess(ht: Hashtable<String?, Any?>) {
        try {
            val model = ConsultaComisionTraspasosCModel()
            model.fromHashtable(ht)
            // The listener call sits inside the try, so an exception thrown by the listener itself
            // is also caught and turns into a failure event plus onErrorProcessData.
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdConsultaComisionTraspasosT", AnalyticsEvents.getParamResultadoOperacionOk(true))
            listener.onSuccessProcessData(model)

        } catch (e : Exception) {
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdConsultaComisionTraspasosT", AnalyticsEvents.getParamResultadoOperacionOk(false))
            // A parse failure reaches the listener as an empty Hashtable with EXIT_ACTION, not as
            // the received ht.
            listener.onErrorProcessData(Hashtable<Any, Any>(), Acciones.EXIT_ACTION)

        }

    }

    override fun onError(ht: Hashtable<String?, Any?>, actionToBeDone: Acciones) {
        val message = "Ha habido un error => $actionToBeDone"
        // Errors reported by the base class pass the original ht and action through unchanged,
        // unlike the parse-failure path in onSuccess.
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdConsultaComisionTraspasosT", AnalyticsEvents.getParamResultadoOperacionOk(false))
        listener.onErrorProcessData(ht, actionToBeDone)
    }

    companion object {
        const val PRIVATE_LOG_TAG = "AcmeCardConsultaComisionTransferenciaACuenta"
        const val PARAM_PAN = "PAN"
        const val PARAM_IMPORTE_CENTIMOS = "IMPORTE_CENTIMOS"
        const val PARAM_IMPORTE = "IMPORTE"
        const val PARAM_CONCEPTO = "CONCEPTO"
    }

    /**
     * Sets the inherited logTag at construction, before execute can run.
     */
    init {
        logTag = PRIVATE_LOG_TAG
    }

}
