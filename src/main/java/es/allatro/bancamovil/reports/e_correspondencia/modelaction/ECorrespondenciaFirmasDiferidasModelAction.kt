/*
 * Asks the backend for deferred-signature requests, using the command name set at construction and
 * optionally the client contract id. On success the response table becomes an
 * ECorrespondenciaFirmasDiferidasVO that is handed to the caller. On error the popup title and
 * text are read from the nested PANTALLA table and passed on with that table and the suggested
 * action.
 */
package es.allatro.bancamovil.reports.e_correspondencia.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.zenrivan.BuzonIntegrator
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener

import es.allatro.bancamovil.vo.ECorrespondenciaFirmasDiferidasVO

import java.util.Hashtable

class ECorrespondenciaFirmasDiferidasModelAction(
    private val caller: ResultWithTitleAndObjectModelActionListener
) : ModelAction() {

    init {
        commandName = "FirmaDiferidaConsultaSolicitudes"
    }

    override fun execute() {

        initParams()

        // The ID_CLIENTE_CONTRATO parameter is added only when the integration returns a non-null
        // id. Otherwise the request goes out without it.
        BuzonIntegrator.getBuzonIntegration().getEmpresasIdClienteContrato()?.run {
            addParam("ID_CLIENTE_CONTRATO", BuzonIntegrator.getBuzonIntegration().getEmpresasIdClienteContrato())
        }

        sendRequest()
    }

    override fun onSuccess(ht: Hashtable<String?, Any?>) {
        registrarEvento(exito = true)
        val filtroVO = ECorrespondenciaFirmasDiferidasVO(ht)
        caller.onSuccessProcessData(filtroVO)
    }

    override fun onError(ht: Hashtable<String?, Any?>?, actionToBeDone: Acciones?) {

        registrarEvento(false)

        @Suppress("UNCHECKED_CAST")
        val htError = ht?.get("PANTALLA") as? Hashtable<String?, Any?> ?: Hashtable<String?, Any?>()
        val tituloError = htError["POPUP_TITULO"] as String? ?: ""
        val textoError = htError["POPUP_TEXTO"] as String? ?: ""

        caller.onErrorProcessData(tituloError, textoError, htError, actionToBeDone)
    }

    private fun registrarEvento(exito: Boolean) {
    }
}
