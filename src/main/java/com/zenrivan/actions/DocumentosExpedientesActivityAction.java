/*
 * Opens DocumentosExpedientesActivity with a DocumentoECorrespondenciaVO passed as a Serializable
 * extra named expediente; the constructor stores it through the setter, which callers can also use
 * to replace the record before execute.
 */
package com.zenrivan.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenrivan.e_correspondencia.DocumentosExpedientesActivity;
import com.zenrivan.vo.DocumentoECorrespondenciaVO;
import com.elroro.actions.ActivityAction;

public class DocumentosExpedientesActivityAction extends ActivityAction {

	
	private DocumentoECorrespondenciaVO expediente;
	
	public DocumentosExpedientesActivityAction(Context context, DocumentoECorrespondenciaVO expediente) {
		super(context);
		setExpediente(expediente);
	}

	@Override
	public void execute() {
				
		loguearExecute("DocumentosExpedientesActivityAction");
			
		Bundle data = new Bundle();
		// Reads through the getter, so execute sends whatever setExpediente last stored, not only
		// the constructor argument.
		data.putSerializable("expediente", this.getExpediente());
		
		Intent intent = new Intent(this.getContext(), DocumentosExpedientesActivity.class);
		intent.putExtras(data);
		this.getContext().startActivity(intent);

	}

	public DocumentoECorrespondenciaVO getExpediente() {
		return expediente;
	}

	public void setExpediente(DocumentoECorrespondenciaVO expediente) {
		this.expediente = expediente;
	}
	

}
