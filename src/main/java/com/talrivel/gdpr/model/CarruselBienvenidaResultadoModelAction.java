/*
 * Sends the backend the answer given in one step of the welcome carousel (phone, email or GDPR)
 * with the command CarrouselBienvenidaResultado. tipoResultado chooses both the request parameter
 * and the analytics key, and resultado is sent as given. No listener is involved: success and
 * error only log a CmdCarrouselResultado event built by getEventParams.
 */
package com.talrivel.gdpr.model;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.coreutils.CoreUtils;

import java.util.Hashtable;

/**
 * Clase de conexion con backend para enviar el resultado del carrusel de bienvenida
 *
 * @see com.braroto.abancanetwork.model.ModelAction
 */
public class CarruselBienvenidaResultadoModelAction extends ModelAction
{

    /**
     * The answer code as sent to the backend. getEventParams recognises S, N and P in any letter
     * case.
     */
    private String resultado;
    private String gdprTag;
    
    /** Tipo de resultado a enviar */
    private int tipoResultado;

    /**
     * Valid values of tipoResultado. Any other value sends no answer parameter and logs no answer
     * key.
     */
    public static final int CARRUSEL_RESULTADO_MOVIL = 1;
    public static final int CARRUSEL_RESULTADO_EMAIL = 2;
    public static final int CARRUSEL_RESULTADO_GDPR = 3;

    public CarruselBienvenidaResultadoModelAction(int tipoResultado, String resultado, String gdprTag)
    {
        this.resultado = resultado;
        this.tipoResultado = tipoResultado;
        this.gdprTag = gdprTag;
        commandName = "CarrouselBienvenidaResultado";
    }

    private Hashtable<String, String> getEventParams(boolean resultOk)
    {
        Hashtable<String,String>parameters = new Hashtable<String,String>();

        parameters.put("resultado_operacion", resultOk ? "OK" : "KO");

        // Maps the answer for analytics: S becomes TRUE, N becomes FALSE, P becomes POSTPONER, and
        // anything else, null included, becomes an empty string. For example, type 2 with
        // resultado "n" on error gives resultado_operacion KO and email FALSE.
        String value = "";
        if("S".equalsIgnoreCase(resultado)) value = "TRUE";
        else if("N".equalsIgnoreCase(resultado)) value = "FALSE";
        else if("P".equalsIgnoreCase(resultado)) value = "POSTPONER";

        if(tipoResultado == CARRUSEL_RESULTADO_MOVIL)
        {
            parameters.put("telefono", value);
        }
        else if(tipoResultado == CARRUSEL_RESULTADO_EMAIL)
        {
            parameters.put("email", value);
        }
        else if(tipoResultado == CARRUSEL_RESULTADO_GDPR)
        {
            parameters.put("gdpr", value);
        }
        
        return parameters;
    }

    @Override
    public void execute()
    {
        initParams();

        if(tipoResultado == CARRUSEL_RESULTADO_MOVIL)
        {
            addParam("TELEFONO", resultado);
        }
        else if(tipoResultado == CARRUSEL_RESULTADO_EMAIL)
        {
            addParam("EMAIL", resultado);
        }
        else if(tipoResultado == CARRUSEL_RESULTADO_GDPR)
        {
            addParam("GDPR", resultado);
        }
        
        // GDPR_TAG is added for any answer type, but only when the tag is neither null nor empty.
        if(gdprTag != null && !gdprTag.isEmpty())
        { 
        	addParam("GDPR_TAG", gdprTag);
        }

        sendRequest();
    }


    @Override
    public void onSuccess(Hashtable hash)
    {

        // The response body is ignored, and only the outcome is logged.
        CoreUtils.registrarEvento("CmdCarrouselResultado", getEventParams(true));
    }


    @Override
    public void onError(Hashtable<String, Object> hash, Acciones action)
    {
        CoreUtils.registrarEvento("CmdCarrouselResultado", getEventParams(false));
    }

}
