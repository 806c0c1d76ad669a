/*
 * Starts the onboarding carousel activity with the sections to show. These come either from values
 * passed to the constructor or, with the one-argument constructor, from a server query run first.
 * In the query mode, execute calls ejecutarComando, whose success callback fills the fields from
 * the result table, clears ejecucionSinParametros and calls execute again on the UI thread, which
 * then takes the launch path. The launch puts the flags, tag and indicator filter into extras
 * under the keys OnBoardingGdprActivity reads.
 */
package com.talrivel.gdpr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.actions.ActivityAction;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.elroro.nomasystems.util.NomaLog;
import com.talrivel.gdpr.model.CarruselBienvenidaModelAction;

import java.util.Hashtable;
import java.util.Vector;

public class OnBoardingGdprActivityAction extends ActivityAction {
    private boolean actualizarMsisdn;
    private boolean actualizarEmail;
    private boolean actualizarGDPR;
    private String gdprTag;
    private String filtroIndicadores;
    /**
     * True after the one-argument constructor. The success callback sets it false so that the
     * second execute launches instead of querying again.
     */
    private boolean ejecucionSinParametros = false;
    
	public OnBoardingGdprActivityAction(Context context) {
		super(context);
        ejecucionSinParametros = true;
	}
	
	public OnBoardingGdprActivityAction(Context context, boolean actualizarMsisdn, boolean actualizarEmail, boolean actualizarGDPR, String tag, String filtroIndicadores){
		super(context);
        this.actualizarEmail = actualizarEmail;
		this.actualizarMsisdn = actualizarMsisdn;
		this.actualizarGDPR = actualizarGDPR;
		this.gdprTag = tag;
        this.filtroIndicadores = filtroIndicadores;
        ejecucionSinParametros = false;
	}
	
    @Override
    public void execute() {
        if (ejecucionSinParametros){
            ejecutarComando();
        }else{
            // When no section is enabled, nothing is started and only a debug line is written.
            if(actualizarGDPR || actualizarMsisdn || actualizarEmail){
                Bundle bundle = new Bundle();
                bundle.putBoolean("MOSTRAR_EMAIL", this.actualizarEmail);
                bundle.putBoolean("MOSTRAR_MSISDN", this.actualizarMsisdn);
                bundle.putBoolean("MOSTRAR_GDPR", this.actualizarGDPR);
                bundle.putString("GDPR_TAG", this.gdprTag);
                bundle.putString("FILTRO_GDPR", this.filtroIndicadores);
                Intent intent = new Intent(getContext(), OnBoardingGdprActivity.class);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }else{
                NomaLog.debug(OnBoardingGdprActivityAction.class.getSimpleName(),
                        "No hay secciones activadas en el carrusel GDPR");
            }
        }			
	}
	
	/**
	 * The success callback casts getContext() to Activity, so the query path needs an Activity
	 * context. Errors are only logged, and the carousel is not started.
	 */
	private void ejecutarComando(){

        ResultWithTitleAndObjectModelActionListener resultListener = new ResultWithTitleAndObjectModelActionListener() {

            @Override
            public void onSuccessProcessData(Object result) {
                Hashtable resultTable = (Hashtable)result;
                actualizarMsisdn = getBooleanValue(resultTable,"TELEFONO");
                actualizarEmail = getBooleanValue(resultTable,"EMAIL");
                actualizarGDPR = getBooleanValue(resultTable,"GDPR");
                gdprTag = (String)resultTable.get("GDPR_TAG");
                filtroIndicadores = convertirIndicadores((Vector)resultTable.get("INDICADORES"));
                ejecucionSinParametros = false;
                
                ((Activity)getContext()).runOnUiThread(new Runnable() {

                    public void run() {
                        execute();
                    }
                });
            }

            @Override
            public void onErrorProcessData(String cod, String msg, Hashtable aditionalErrorData, ModelAction.Acciones acciones) {
                NomaLog.error(OnBoardingGdprActivityAction.class.getSimpleName(), "Error consultado carruselBienvenida");
            }

        };
        CarruselBienvenidaModelAction cmd = new CarruselBienvenidaModelAction(resultListener);
        cmd.execute();
    }
    
    /**
     * A missing key gives false. A present value counts as true only if it equals S, ignoring
     * case, so a lowercase s also enables the section.
     */
    private boolean getBooleanValue(Hashtable table, String campo){
        boolean retVal = false;
        if (table.containsKey(campo)){
            retVal = ("S".equalsIgnoreCase((String)table.get(campo)));
        }
        return retVal;
    }
    
    /**
     * Joins the elements in order with commas: elements a, b, c give a,b,c. A null vector gives an
     * empty result.
     */
    private String convertirIndicadores(Vector indicadores) {
		String retVal = "";
		if (indicadores != null) {
			for (int i = 0; i < indicadores.size(); i++) {
				if(retVal.isEmpty()){
					retVal += indicadores.get(i);
				}else{
					retVal += "," + indicadores.get(i);
				}
			}
		}
		return retVal;
	}

}
