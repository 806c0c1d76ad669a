/*
 * Asks the server for the number of unread mailbox messages, scoped to the company contract id
 * when present, and reports it to the listener as an Integer. No analytics event is logged.
 */
package com.zenrivan.e_correspondencia.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.zenrivan.BuzonIntegrator;
import com.elroro.listeners.ResultWithObjectModelActionListener;

import java.util.Hashtable;

public class ECorrespondenciaPendientesLeerModelAction extends ModelAction {

    private ResultWithObjectModelActionListener mListener;

    public ECorrespondenciaPendientesLeerModelAction(final ResultWithObjectModelActionListener listener) {
        this.mListener = listener;
        this.commandName = "BuzonConsultaTotalSinLeer";
    }


    @Override
    public void execute() {
        initParams();

        if (BuzonIntegrator.getBuzonIntegration().getEmpresasIdClienteContrato() != null) {
            addParam("ID_CLIENTE_CONTRATO", BuzonIntegrator.getBuzonIntegration().getEmpresasIdClienteContrato());

        }

        sendRequest();
    }

    @Override
    public void onSuccess(Hashtable<String, Object> datos) {

        String msgNoLeidos = (String) datos.get("MSG_NO_LEIDOS");
        // Falls back to -1 when MSG_NO_LEIDOS is absent or not a whole number, because
        // Integer.valueOf throws NumberFormatException for null as well. For example, "7" gives 7
        // and "7a" gives -1.
        Integer contador = -1;
        try {
            contador = Integer.valueOf(msgNoLeidos);
        } catch (NumberFormatException ne){}
        mListener.onSuccessProcessData(contador);
    }

    @Override
    public void onError(Hashtable<String, Object> datos, ModelAction.Acciones acciones) {
        // Only the PANTALLA table is passed on, so the listener receives null if that key is
        // missing.
        Hashtable<String, Object> data = (Hashtable<String, Object>) datos.get("PANTALLA");
        mListener.onErrorProcessData(data, acciones);
    }
}
