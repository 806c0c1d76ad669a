package com.zenrivan.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenrivan.detalledocumentacionpendiente.DetalleDocumentacionPendienteDNIActivity;
import com.elroro.actions.ActivityAction;

/**
 * Redirección a detalle de documentación pendiente
 * de DNI
 */
public class DetalleDocumentacionPendienteDNIActivityAction extends ActivityAction{

	/**
	 * Id API del documento pendiente
	 */
	private String apiID;

	/**
	 * Sent to the activity as the TIPO extra, next to API_ID.
	 */
	private String tipo;


	/**
	 * Contexto
	 */
	private Context context;

	/**
	 * Constructor completo
	 * @param context Contexto de la aplicación
	 * @param tipo Tipo de documento
	 * @param apiID Id API del documento pendiente
	 */
	public DetalleDocumentacionPendienteDNIActivityAction(Context context, String tipo,
														  String apiID) {
		super(context);
		this.context = context;
		this.apiID = apiID;
		this.tipo = tipo;
	}

	/**
	 * Redirección a DetalleDocumentacionPendienteDNIActivity
	 */
	@Override
	public void execute() {
		
		loguearExecute("DetalleDocumentacionPendienteDNIActivityAction");
		
		Bundle data = new Bundle();
		// Both extras are put even when null, so the API_ID and TIPO keys are always present in
		// the bundle.
		data.putString("API_ID", apiID);
		data.putString("TIPO", tipo);
		Intent intent = new Intent(getContext(), DetalleDocumentacionPendienteDNIActivity.class);
		
		intent.putExtras(data);
		getContext().startActivity(intent);
	}

}
