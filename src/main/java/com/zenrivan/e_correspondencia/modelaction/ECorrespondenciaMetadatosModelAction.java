/*
 * Fetches the metadata of one mailbox communication, optionally identified by api_id and scoped to
 * the company contract id, and wraps the successful response in an ECorrespondenciaMetadatosVO for
 * the listener. Both handlers first log an EV_BUZON_METADATOS event marked OK or KO. On error, the
 * PANTALLA screen's title and error line go to the listener.
 */
package com.zenrivan.e_correspondencia.modelaction;

import android.content.Context;

import com.braroto.abancanetwork.model.ModelAction;
import com.zenrivan.BuzonIntegrator;
import com.zenrivan.utils.BuzonFC;
import com.zenrivan.vo.ECorrespondenciaMetadatosVO;
import com.elroro.coreutils.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;

import java.util.Hashtable;

public class ECorrespondenciaMetadatosModelAction extends ModelAction {

    private String api_id;
    private Context ctx;
    private ResultWithTitleAndObjectModelActionListener mListener;

    public ECorrespondenciaMetadatosModelAction(Context ctx, String api_id, final ResultWithTitleAndObjectModelActionListener listener) {
        this.ctx = ctx;
        this.api_id = api_id;
        this.mListener = listener;
        this.commandName = "BuzonConsultaMetadatos";
    }

    /**
     * Unlike the other actions, this one puts literal strings for the result key and its values
     * instead of the BuzonFC constants.
     */
    private void registrarEvento(boolean resultadoOK){
        final Hashtable<String, String> param = new Hashtable<>();
        param.put("resultado_operacion", resultadoOK ? "OK" : "KO");

        CoreUtils.registrarEvento(BuzonFC.EV_BUZON_METADATOS, param);
    }

    @Override
    public void execute() {
        initParams();

        // A null or empty api_id leaves COMUNICACION_ID out of the request.
        if (api_id != null && !api_id.equalsIgnoreCase("")) {
            addParam("COMUNICACION_ID", api_id);
        }

        if (BuzonIntegrator.getBuzonIntegration().getEmpresasIdClienteContrato() != null) {
            addParam("ID_CLIENTE_CONTRATO", BuzonIntegrator.getBuzonIntegration().getEmpresasIdClienteContrato());
        }

        sendRequest();

    }

    @Override
    public void onSuccess(Hashtable<String, Object> datos) {

        registrarEvento(true);

        // The whole response table is handed to the VO unfiltered, so every field the VO reads
        // comes straight from the server response.
        ECorrespondenciaMetadatosVO eCorrespondenciaMetadatosVO = new ECorrespondenciaMetadatosVO(datos);
        mListener.onSuccessProcessData(eCorrespondenciaMetadatosVO);
    }

    @Override
    public void onError(Hashtable<String, Object> datos, ModelAction.Acciones acciones) {

        registrarEvento(false);

        Hashtable<String, Object> data = (Hashtable<String, Object>) datos.get("PANTALLA");

        String titulo = (String) data.get("00_TITULO");
        String errorTitulo = (String) data.get("00_LIN_PAN_Error");

        mListener.onErrorProcessData(titulo, errorTitulo, data, acciones);
    }
}
