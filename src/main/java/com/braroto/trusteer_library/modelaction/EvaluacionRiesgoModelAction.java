/*
 * Sends the outcome of a Trusteer pinpoint notification, held in a TrusteerRiskResults, as the
 * EvaluacionRiesgo command. execute builds its parameters from that result and from the
 * TrusteerWrapper singleton's session cookie, PUID and stored properties, then calls sendRequest;
 * onSuccess and onError only pass the outcome on to an optional listener.
 */
package com.braroto.trusteer_library.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.braroto.trusteer_library.listeners.EvaluacionRiesgoListener;
import com.braroto.trusteer_library.wrapper.TrusteerRiskResults;
import com.braroto.trusteer_library.wrapper.TrusteerWrapper;

import java.util.Hashtable;

/**
 * ModelAction encargado de enviar los valores de riesgo obtenidos por trusteer a nuestro
 * Sistema de autorización.
 */
public class EvaluacionRiesgoModelAction  extends ModelAction {
    private TrusteerRiskResults risk;
    private String uuid = null;
    /**
     * Null when built with the two-argument constructor, so both callbacks then do nothing.
     */
    private EvaluacionRiesgoListener listener;
    public EvaluacionRiesgoModelAction (TrusteerRiskResults resultado, String uuid){
        super();
        this.risk = resultado;
        this.uuid = uuid;
        this.commandName = "EvaluacionRiesgo";
    }


    @Override
    public void execute() {
        this.initParams();
        // Gives OK only when TAS returned 0; a result whose call was skipped because there was no
        // SDK or no session reports KO.
        addParam("RESULTADO_EVALUACION", (risk.isOperationResult() ? "OK" : "KO"));
        addParam("EVALUACION", TrusteerWrapper.getInstance().volcadoTrusteer(this.risk));
        addParam("COMANDO_EVALUADO", this.risk.getCommandName());
        addParam("TRUSTEER_PINPOINT_EVENT_ID", this.uuid);
        addParam("ACTIVITY", this.risk.getActivity());
        addParam("TRUSTEER_BANK_SESSION_ID", TrusteerWrapper.getInstance().getSessionCookie());
        addParam("TRUSTEER_PUID", TrusteerWrapper.getInstance().getPuid());
        // Properties are stored only after genSupportInfo has succeeded, so the device key is sent
        // only from then on.
        if(TrusteerWrapper.getInstance().getProperties() != null){
            addParam("TRUSTEER_DEVICE_ID", TrusteerWrapper.getInstance().getProperties().getDeviceKey());
        }
        this.sendRequest();
    }

    @Override
    public void onSuccess(Hashtable htLocal) {
        if (listener != null){
            listener.onSuccess();
        }
    }

    @Override
    public void onError(Hashtable<String, Object> htResultado, Acciones accion) {
        if (listener != null){
            listener.onError();
        }
    }

    public EvaluacionRiesgoModelAction(TrusteerRiskResults resultado, String uuid, EvaluacionRiesgoListener listener){
        this(resultado, uuid);
        this.listener = listener;
    }
}
