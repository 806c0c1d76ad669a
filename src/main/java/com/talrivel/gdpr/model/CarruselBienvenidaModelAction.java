/*
 * Requests the welcome carousel from the backend with the command CarrouselBienvenida and adds no
 * parameters of its own. Each outcome is logged as a CmdCarrousel event with resultado_operacion
 * set to OK or KO before the listener is told.
 */
package com.talrivel.gdpr.model;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.coreutils.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;

import java.util.Hashtable;

/**
 * Clase de conexion con backend para obtener el carrusel de bienvenida
 *
 * @see com.braroto.abancanetwork.model.ModelAction
 */
public class CarruselBienvenidaModelAction extends ModelAction
{

    private ResultWithTitleAndObjectModelActionListener mListener;


    /**
     * Constructor.
     *
     * @param listener the listener
     */
    public CarruselBienvenidaModelAction(ResultWithTitleAndObjectModelActionListener listener)
    {
        mListener = listener;

        commandName = "CarrouselBienvenida";
    }


    @Override
    public void execute()
    {
        initParams();
        sendRequest();
    }


    @Override
    public void onSuccess(Hashtable hash)
    {
        CoreUtils.registrarEvento("CmdCarrousel", "resultado_operacion", "OK");//registro de eventos
        // The raw response Hashtable is handed to the listener without parsing.
        mListener.onSuccessProcessData(hash);
    }


    @Override
    public void onError(Hashtable<String, Object> hash, Acciones action)
    {
        CoreUtils.registrarEvento("CmdCarrousel", "resultado_operacion", "KO");//registro de eventos

        // Error details are read from PANTALLA, POPUP_TITULO and POPUP_TEXTO. Any key that is
        // absent reaches the listener as null.
        Hashtable screen = (Hashtable) hash.get("PANTALLA");
        String popupTitle = (String) hash.get("POPUP_TITULO");
        String popupText = (String) hash.get("POPUP_TEXTO");

        mListener.onErrorProcessData(popupTitle, popupText, screen, action);
    }


}
