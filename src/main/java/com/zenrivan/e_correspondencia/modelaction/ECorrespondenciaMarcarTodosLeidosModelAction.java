/*
 * Marks every mailbox message as read on the server, scoped to the company contract id when one is
 * set, and logs the outcome as OK or KO. On success it zeroes the unread counter held by
 * BuzonIntegrator before notifying the listener.
 */
package com.zenrivan.e_correspondencia.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.zenrivan.BuzonIntegrator;
import com.zenrivan.utils.BuzonFC;
import com.elroro.coreutils.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndScreenModelActionListener;

import java.util.Hashtable;

public class ECorrespondenciaMarcarTodosLeidosModelAction extends ModelAction {

    private ResultWithTitleAndScreenModelActionListener mListener;

    public ECorrespondenciaMarcarTodosLeidosModelAction(final ResultWithTitleAndScreenModelActionListener listener) {
        this.mListener = listener;
        this.commandName = "BuzonMarcarTodosLeidos";
    }

    private void registrarEvento(boolean resultadoOK){
        final Hashtable<String, String> param = new Hashtable<>();
        param.put(BuzonFC.P_RESULTADO_OPERACION, resultadoOK ? BuzonFC.V_OK : BuzonFC.V_KO);

        CoreUtils.registrarEvento(BuzonFC.EV_BUZON_MARCAR_TODOS_LEIDO, param);
    }


    @Override
    public void execute() {
        initParams();

        // The contract id is sent only when BuzonIntegrator holds one; otherwise the request goes
        // without ID_CLIENTE_CONTRATO.
        if (BuzonIntegrator.getBuzonIntegration().getEmpresasIdClienteContrato() != null) {
            addParam("ID_CLIENTE_CONTRATO", BuzonIntegrator.getBuzonIntegration().getEmpresasIdClienteContrato());
        }

        sendRequest();
    }

    @Override
    public void onSuccess(Hashtable<String, Object> datos) {
        registrarEvento(true);

        // The counter is reset before the listener runs, so code reacting to the callback already
        // sees a count of 0.
        BuzonIntegrator.getBuzonIntegration().setContadorBuzonSinLeer(0);

        mListener.onSuccessProcessData("", "", null);
    }

    @Override
    public void onError(Hashtable<String, Object> datos, ModelAction.Acciones acciones) {

        registrarEvento(false);

        // The error data must contain PANTALLA, because its title and error-line entries are read
        // from it directly and passed on alongside the table.
        Hashtable<String, Object> data = (Hashtable<String, Object>) datos.get("PANTALLA");

        String titulo = (String) data.get("00_TITULO");
        String errorTitulo = (String) data.get("00_LIN_PAN_Error");

        mListener.onErrorProcessData(titulo, errorTitulo, data, acciones);
    }
}
