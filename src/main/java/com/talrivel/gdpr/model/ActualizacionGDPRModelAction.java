/*
 * Sends the given GDPR indicators to the backend under the command GDPRActualizarPublicidad. The
 * constructor converts the indicators once and execute sends them. The reply goes to the listener:
 * on success with no data, on error with the popup title, text and screen taken from the error
 * response.
 */
package com.talrivel.gdpr.model;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.talrivel.vo.IndicadorGDPRVO;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Clase de conexion con backend para enviar los indicadores GDPR modificados
 * 
 * @see com.braroto.abancanetwork.model.ModelAction
 */
public class ActualizacionGDPRModelAction extends ModelAction {

	

	private ResultWithTitleAndObjectModelActionListener mListener;
	private Vector<Hashtable> modificaciones;
	
	
	/**
	 * 
	 * @param listener receptor del resultado
	 * @param indicadoresGDPR indicadores a enviar
	 */
	public ActualizacionGDPRModelAction(ResultWithTitleAndObjectModelActionListener listener, ArrayList<IndicadorGDPRVO> indicadoresGDPR  )
	{
		mListener = listener;
		// The vector is always created, so a null or empty indicator list still sends an empty
		// INDICADORES vector. Each indicator becomes one Hashtable, kept in list order.
		modificaciones = new Vector<Hashtable>();
		if (indicadoresGDPR!=null)
		{
			for (int i = 0; i<indicadoresGDPR.size(); i++)
			{
				modificaciones.add(indicadoresGDPR.get(i).toKHashtable());
			}
		}
		commandName = "GDPRActualizarPublicidad";
	}
	
	
	@Override
	public void execute()
	{
		initParams();
		
		addParam("INDICADORES", modificaciones);
		
		sendRequest();
	}

	
	@Override
	public void onSuccess(Hashtable hash) {
		// The success payload is not read, and the listener gets null as its result object.
		mListener.onSuccessProcessData(null);		
	}

	
	@Override
	public void onError(Hashtable<String, Object> hash, Acciones action) {
				
		// A missing key gives null, which is passed on unchanged. A value of another type would
		// throw ClassCastException here.
		Hashtable screen = (Hashtable)hash
				.get("PANTALLA");
		String popupTitle = (String)hash
				.get("POPUP_TITULO");
		String popupText = (String)hash
				.get("POPUP_TEXTO");

		mListener.onErrorProcessData(popupTitle, popupText, screen, action);
		
	}

	
}
