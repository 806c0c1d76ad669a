/*
 * Tells the backend that GDPR acceptance is postponed, sending the given indicators and an
 * optional tag with the command GDPRPosponerPublicidad. There is no listener, so callers get no
 * notice of success or error.
 */
package com.talrivel.gdpr.model;

import com.braroto.abancanetwork.model.ModelAction;
import com.talrivel.vo.IndicadorGDPRVO;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Para indicar que queremos posponer la aceptación de las condiciones GDPR
 * 
 * @see com.braroto.abancanetwork.model.ModelAction
 */
public class PostponerGDPRModelAction extends ModelAction 
{

	
	
	private Vector<Hashtable> modificaciones;

	private String gdprTag;
	
	public PostponerGDPRModelAction(ArrayList<IndicadorGDPRVO> indicadoresGDPR, String gdprTag  )
	{
		this.gdprTag = gdprTag;
		
		// The indicators are converted once at construction, and a null list sends an empty
		// INDICADORES vector.
		modificaciones = new Vector<Hashtable>();
		if (indicadoresGDPR!=null)
		{
			for (int i = 0; i<indicadoresGDPR.size(); i++)
			{
				modificaciones.add(indicadoresGDPR.get(i).toKHashtable());
			}
		}
		
		
		commandName = "GDPRPosponerPublicidad";
	}


	@Override
	public void execute()
	{
		initParams();
        addParam("INDICADORES", modificaciones);
        
        // The tag is sent only when it is neither null nor empty.
        if (gdprTag != null && !gdprTag.isEmpty())
        {
            addParam("GDPR_TAG", gdprTag);
        }
		
		sendRequest();
	}

	
	
	/**
	 * Both outcomes are ignored.
	 */
	@Override
	public void onSuccess(Hashtable hash) {

		//Nada que hacer con la respuesta
		
	}

	
	@Override
	public void onError(Hashtable<String, Object> hash, Acciones action) {
		//Nada
	}
}
