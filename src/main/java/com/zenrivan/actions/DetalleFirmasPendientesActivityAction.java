/*
 * Opens DetalleFirmasPendientesActivity when execute runs, handing it the API id given at
 * construction under the API_ID extra.
 */
package com.zenrivan.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenrivan.detallefirmaspendientes.DetalleFirmasPendientesActivity;
import com.elroro.actions.ActivityAction;

public class DetalleFirmasPendientesActivityAction extends ActivityAction {

	/**
	 * Id API
	 */
	private String apiID;
	
	
	public DetalleFirmasPendientesActivityAction(Context context, String apiID) {
		super(context);
		this.apiID = apiID;
	}

	@Override
	public void execute() {
		
		loguearExecute("DetalleFirmasPendientesActivityAction");
		
		// The id is stored as given, so a null apiID reaches the activity as a null API_ID value.
		Bundle data = new Bundle();
		data.putString("API_ID", apiID);
		Intent intent = new Intent(getContext(), DetalleFirmasPendientesActivity.class);
		
		intent.putExtras(data);
		getContext().startActivity(intent);
	}

}
