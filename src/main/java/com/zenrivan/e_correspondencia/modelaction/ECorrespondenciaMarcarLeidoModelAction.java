package com.zenrivan.e_correspondencia.modelaction;

import android.content.Context;

import com.braroto.abancanetwork.model.ModelAction;
import com.zenrivan.BuzonIntegrator;
import com.zenrivan.utils.BuzonFC;
import com.elroro.coreutils.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndScreenModelActionListener;

import java.util.Hashtable;

/**
 * Marks one item as read or unread. The leido flag picks both the service and the event, so
 * request and event always match.
 */
public class ECorrespondenciaMarcarLeidoModelAction extends ModelAction {

    private String api_id;
    private Context ctx;
    private ResultWithTitleAndScreenModelActionListener mListener;
    private boolean leido = true;

    public ECorrespondenciaMarcarLeidoModelAction(Context ctx, boolean leido, String api_id, final ResultWithTitleAndScreenModelActionListener listener) {
        this.ctx = ctx;
        this.api_id = api_id;
        this.mListener = listener;
        this.leido = leido;
        this.commandName = leido ? "BuzonMarcarLeido" : "BuzonMarcarNoLeido";
    }

    private void registrarEvento(boolean resultadoOK){
        final Hashtable<String, String> param = new Hashtable<>();
        param.put(BuzonFC.P_RESULTADO_OPERACION, resultadoOK ? BuzonFC.V_OK : BuzonFC.V_KO);

        CoreUtils.registrarEvento(leido ? BuzonFC.EV_BUZON_MARCAR_LEIDO : BuzonFC.EV_BUZON_MARCAR_NO_LEIDO, param);
    }


    @Override
    public void execute() {
        initParams();

        // API_ID is sent only when non-empty. Null and "" both leave it out.
        if (api_id != null && !api_id.equalsIgnoreCase("")) {
            addParam("API_ID", api_id);
        }

        if (BuzonIntegrator.getBuzonIntegration().getEmpresasIdClienteContrato() != null) {
            addParam("ID_CLIENTE_CONTRATO", BuzonIntegrator.getBuzonIntegration().getEmpresasIdClienteContrato());
        }

        sendRequest();
    }

    @Override
    public void onSuccess(Hashtable<String, Object> datos) {
        // A null response skips the counter update but still reports success.
        if (datos != null) {
            String msgNoLeidos = (String) datos.get("MSG_NO_LEIDOS");
            // If MSG_NO_LEIDOS is missing or not a number, Integer.valueOf throws
            // NumberFormatException and the stored unread count becomes 0.
            Integer contador = 0;
            try {
                contador = Integer.valueOf(msgNoLeidos);
            } catch (NumberFormatException ne){}
            BuzonIntegrator.getBuzonIntegration().setContadorBuzonSinLeer(contador);
        }

        registrarEvento(true);

        mListener.onSuccessProcessData("", "", null);
    }

    @Override
    public void onError(Hashtable<String, Object> datos, ModelAction.Acciones acciones) {

        registrarEvento(false);

        // The error response must carry a PANTALLA table. Its 00_TITULO and 00_LIN_PAN_Error
        // entries become the title and error text.
        Hashtable<String, Object> data = (Hashtable<String, Object>) datos.get("PANTALLA");

        String titulo = (String) data.get("00_TITULO");
        String errorTitulo = (String) data.get("00_LIN_PAN_Error");

        mListener.onErrorProcessData(titulo, errorTitulo, data, acciones);
    }
}
