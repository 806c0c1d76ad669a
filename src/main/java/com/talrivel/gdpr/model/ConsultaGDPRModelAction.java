/*
 * Asks the backend for the current GDPR indicators with the command GDPRConsultaPublicidad,
 * optionally narrowed by a GDPR tag. A successful response is wrapped in ResultadoConsultaGDPRVO
 * before it reaches the listener. An error passes the popup title, text and screen on.
 */
package com.talrivel.gdpr.model;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.talrivel.vo.ResultadoConsultaGDPRVO;

import java.util.Hashtable;

/**
 * Clase de conexion con backend para consultar los indicadores GDPR
 * 
 * @see com.braroto.abancanetwork.model.ModelAction
 */
public class ConsultaGDPRModelAction extends ModelAction {

	private ResultWithTitleAndObjectModelActionListener mListener;
	
	private String gdprTag;

		
	/**
	 * 
	 * @param listener receptor del resultado
	 * @param gdprTag etiqueta GDPR opcional
	 */
	public ConsultaGDPRModelAction(ResultWithTitleAndObjectModelActionListener listener, String gdprTag )
	{
		mListener = listener;
		this.gdprTag =gdprTag;
		
		commandName = "GDPRConsultaPublicidad";
	}
	
	
	@Override
	public void execute()
	{
		initParams();
		
		// A null or empty tag sends no GDPR_TAG parameter at all.
		if (gdprTag !=null && !gdprTag.isEmpty())
        {
            addParam("GDPR_TAG", gdprTag);
        }
		
		sendRequest();
	}

	
	@Override
	public void onSuccess(Hashtable hash) {
		mListener.onSuccessProcessData(new ResultadoConsultaGDPRVO(hash));		
	}

	
	@Override
	public void onError(Hashtable<String, Object> hash, Acciones action) {
				
		// Each field is null when the error response lacks that key.
		Hashtable screen = (Hashtable)hash
				.get("PANTALLA");
		String popupTitle = (String)hash
				.get("POPUP_TITULO");
		String popupText = (String)hash
				.get("POPUP_TEXTO");

		mListener.onErrorProcessData(popupTitle, popupText, screen, action);
		
	}

	
}
