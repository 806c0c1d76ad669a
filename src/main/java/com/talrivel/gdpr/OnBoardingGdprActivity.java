/*
 * Runs a step-by-step onboarding carousel that asks the user, in a fixed order, to update phone,
 * email and GDPR consent, showing only the sections its launch extras enable, between an initial
 * and a final fragment. actualStep holds the current step, and onPostResume dispatches it through
 * gotoStep, which either swaps in a fragment or hands off to another screen with a request code.
 * onActivityResult records each hand-off's outcome, reports it through
 * CarruselBienvenidaResultadoModelAction and moves actualStep forward or back, so the next
 * onPostResume shows the new step. Back, up and the final button all leave through exitActivity,
 * and the step and flags survive recreation through the saved instance state.
 */
package com.talrivel.gdpr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.CoreIntegrator;
import com.elroro.coreutils.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.elroro.nomasystems.util.NomaLog;
import com.elroro.screen.activity.base.BaseActivity;
import com.talrivel.GdprIntegrator;
import com.talrivel.R;
import com.talrivel.actions.GdprActivityAction;
import com.talrivel.gdpr.fragments.OnBoardingGdprFragment_Paso_Final;
import com.talrivel.gdpr.fragments.OnBoardingGdprFragment_Paso_Inicial;
import com.talrivel.gdpr.model.CarruselBienvenidaResultadoModelAction;
import com.talrivel.gdpr.utils.ModificacionPerfilClickListener;

import java.util.Hashtable;

public class OnBoardingGdprActivity extends BaseActivity implements
		ModificacionPerfilClickListener,
		OnBoardingGdprFragment_Paso_Final.CarruselFinalFragmentListener {

	/**
	 * Read only by exitActivity in this class, where a null value is replaced with
	 * BASE_SCREEN_ACTION before the switch.
	 */
	public ModelAction.Acciones pendingAction;
	
	/**
	 * Which optional sections are enabled. onCreate reads them from the launch extras and
	 * onRestoreInstanceState reads them from the saved state. getNextStep and getPreviousStep use
	 * them to skip disabled steps.
	 */
	private boolean mostrarActualizacionMsisdn;
	private boolean mostrarActualizacionEmail;
	private boolean mostrarActualizacionGDPR;
	private String filtroGdpr;
	private String gdprTag;
	
	/**
	 * Request codes for the three hand-off screens. onActivityResult matches on them and also
	 * passes them as the step number of the result report.
	 */
	private final int REQUEST_EDICION_MSISDN = 1;
	private final int REQUEST_EDICION_EMAIL = 2;
	private final int REQUEST_EDICION_GDPR = 3; 
	
	/**
	 * Step ids stored in actualStep, listed in the order the carousel visits them.
	 */
	private final int PASO_INICIAL = 1;
	private final int PASO_EDICION_MSISDN = 2;
	private final int PASO_EDICION_EMAIL = 3;
	private final int PASO_GDPR = 4;
	private final int PASO_FINAL = 5;
	
	private final String TAG_FRAGMENT_INICIAL = "ONBOARDINGGDPR_INICIAL";
	private final String TAG_FRAGMENT_FINAL = "ONBOARDINGGDPR_FINAL";
	
	public static final String LOG_TAG = "OnBoardingGdprActivity";
	
	/**
	 * Holds -1 only until onCreate sets PASO_INICIAL. The four flags below record how each
	 * hand-off screen ended, and the final fragment reads them through the listener getters.
	 */
	private int actualStep = -1;
	private boolean pasoMsisdnMostrado = false;
	private boolean pasoEmailMostrado = false;
	private boolean pasoEmailVerificado = false;
	private boolean pasoGdprMostrado = false;
	// Empezamos por el inicial
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The extras are required, and the activity throws on creation without them. actualStep
		// starts at the initial step, but onRestoreInstanceState runs after onCreate and
		// overwrites it and the flags when the activity is recreated.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_onboardinggdpr);
		this.actualStep = PASO_INICIAL;
		if(getIntent().getExtras() == null){
			throw new RuntimeException("Debe haber argumentos en la llamada al onboarding");
		}else{
			this.mostrarActualizacionEmail = getIntent().getExtras().getBoolean("MOSTRAR_EMAIL");
			this.mostrarActualizacionMsisdn = getIntent().getExtras().getBoolean("MOSTRAR_MSISDN");
			this.mostrarActualizacionGDPR = getIntent().getExtras().getBoolean("MOSTRAR_GDPR");
			this.gdprTag = getIntent().getExtras().getString("GDPR_TAG");
			this.filtroGdpr = getIntent().getExtras().getString("FILTRO_GDPR");
		}
	}
	
	/**
	 * Returns the fragment now placed in frameContainer. commitAllowingStateLoss lets the
	 * transaction go ahead even after the activity's state has been saved, instead of throwing.
	 */
	private Fragment changeFragment(String tag){
		FragmentManager fm = this.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		Fragment fragment = fm.findFragmentByTag(tag);
		int resource = R.id.frameContainer;
		// A fragment with this tag already in the manager is reused; otherwise a new one is
		// created. Either replaces whatever the container holds. Unknown tags get the initial
		// fragment.
		if (fragment == null){
			switch (tag) {
				case TAG_FRAGMENT_FINAL:
					fragment = new OnBoardingGdprFragment_Paso_Final();
					break;
				case TAG_FRAGMENT_INICIAL:
					fragment = new OnBoardingGdprFragment_Paso_Inicial();
					break;
				default:
					fragment = new OnBoardingGdprFragment_Paso_Inicial();
					break;
			}
		}
		ft.replace(resource, fragment,tag);
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		ft.commitAllowingStateLoss();
		return fragment;
	}
	
	@Override
	public void onBackPressed() {
		// Back never steps through the carousel. It always leaves through exitActivity, as do the
		// up button and buttonPreviousClick.
		exitActivity();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		// Returns true for every item, so any menu item counts as handled even when it is not
		// home.
		return true;
	}
	
	/**
	 * Fetches the client profile and shows a waiting indicator until either callback arrives. Both
	 * callbacks move to the UI thread before touching the indicator or the activity. On success
	 * the profile is stored in the GDPR integration; on error the activity exits only when
	 * CoreUtils.checkTimeoutResult returns true.
	 */
	private void buscarPerfil(){
		startWaiting();
		final Context activity = OnBoardingGdprActivity.this;
		ResultWithTitleAndObjectModelActionListener resultListener = new ResultWithTitleAndObjectModelActionListener() {

			@Override
			public void onSuccessProcessData(final Object result) {
				runOnUiThread(new Runnable() {

                    public void run() {
                        stopWaiting();
                        GdprIntegrator.getGdprIntegration().setProfileClientAsObject(result);
                    }
                });
			}

			@Override
			public void onErrorProcessData(String cod, String message, Hashtable errorDetails, final ModelAction.Acciones acciones) {
				runOnUiThread(new Runnable() {

                    public void run() {
                        stopWaiting();
                        if (CoreUtils.checkTimeoutResult(activity, acciones)) {
                            exitActivity();
                        }
                    }
                });
			}

		};
		GdprIntegrator.getGdprIntegration().consultClientProfile(resultListener);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Loads the profile only when it is not already held and a phone or email step is enabled,
		// so a GDPR-only carousel does not fetch it.
		if (!GdprIntegrator.getGdprIntegration().hasProfileClient() &&
				(this.mostrarActualizacionEmail || this.mostrarActualizacionMsisdn) ) {
			buscarPerfil();
		}
	}
	
	/**
	 * The step passed here is the request code of the screen (for example 1 for phone), not the
	 * PASO_ value (2 for phone).
	 */
	private void lanzarComandoResultado(int step, String result){
		CarruselBienvenidaResultadoModelAction cmd = new CarruselBienvenidaResultadoModelAction(step, result, gdprTag);	
		cmd.execute();
	}
	
	@Override
	public void buttonHelpClick() {
	}

	@Override
	public void buttonJumpClick() {
	}

	@Override
	public void buttonNextClick() {
		// Next only advances from the initial fragment. On any other step, such as the final
		// fragment, it leaves the activity.
		if (actualStep == PASO_INICIAL){
			actualStep = getNextStep();
			gotoStep();
		}else{
			exitActivity();
		}
	}
	
	/**
	 * Returns the first enabled step after actualStep, or PASO_FINAL if none is. With only phone
	 * and GDPR enabled the path is INICIAL, EDICION_MSISDN, GDPR, FINAL. From FINAL or any unknown
	 * step the result stays FINAL.
	 */
	private int getNextStep(){
		int retVal = 0;
		switch (actualStep) {
		case PASO_INICIAL:
			if (this.mostrarActualizacionMsisdn){
				retVal = PASO_EDICION_MSISDN;
			}else if (this.mostrarActualizacionEmail){
				retVal = PASO_EDICION_EMAIL;
			}else if (this.mostrarActualizacionGDPR){
				retVal = PASO_GDPR;
			}else{
				retVal = PASO_FINAL;
			}
			break;
		case PASO_EDICION_MSISDN:
			if (this.mostrarActualizacionEmail){
				retVal = PASO_EDICION_EMAIL;
			}else if (this.mostrarActualizacionGDPR){
				retVal = PASO_GDPR;
			}else{
				retVal = PASO_FINAL;
			}
			break;
			
		case PASO_EDICION_EMAIL:
			if (this.mostrarActualizacionGDPR){
				retVal = PASO_GDPR;
			}else{
				retVal = PASO_FINAL;
			}
			break;
			
		case PASO_GDPR:
			retVal = PASO_FINAL;
			break;
			
		default:
			retVal = PASO_FINAL;
			break;
		}
		return retVal;
	}
	
	/**
	 * Used after a cancelled hand-off: returns the nearest enabled step before actualStep, or
	 * PASO_INICIAL if none is. With phone and GDPR enabled but not email, cancelling GDPR returns
	 * to EDICION_MSISDN, and cancelling the phone step reaches INICIAL through the default case.
	 */
	private int getPreviousStep(){
		int retVal = 0;
		switch (actualStep) {
		case PASO_GDPR:
			if (this.mostrarActualizacionEmail){
				retVal = PASO_EDICION_EMAIL;
			}else if (this.mostrarActualizacionMsisdn){
				retVal = PASO_EDICION_MSISDN;
			}else{
				retVal = PASO_INICIAL;
			}
			break;
			
		case PASO_EDICION_EMAIL:
			if (this.mostrarActualizacionMsisdn){
				retVal = PASO_EDICION_MSISDN;
			}else{
				retVal = PASO_INICIAL;
			}
			break;
			
		default:
			retVal = PASO_INICIAL;
			break;
		}
		return retVal;
	}
	
	/**
	 * Runs on every onPostResume, so a hand-off step whose result left actualStep unchanged is
	 * started again when the activity resumes. The three hand-off cases log a screen event and
	 * call into the GDPR integration or GdprActivityAction with the request code that
	 * onActivityResult matches. Any value outside the five steps exits.
	 */
	private void gotoStep(){
		switch (actualStep) {
			case PASO_INICIAL:
				changeFragment(TAG_FRAGMENT_INICIAL);
				break;
			case PASO_EDICION_MSISDN:
				CoreUtils.registrarEvento("ScrCarrouselMovil");
				GdprIntegrator.getGdprIntegration().editClientPhone(OnBoardingGdprActivity.this, true, REQUEST_EDICION_MSISDN);
				break;
			case PASO_EDICION_EMAIL:
				CoreUtils.registrarEvento("ScrCarrouselEmail");
				GdprIntegrator.getGdprIntegration().editClientMail(OnBoardingGdprActivity.this, false, null, true, REQUEST_EDICION_EMAIL);
				break;
			case PASO_GDPR:
				CoreUtils.registrarEvento("ScrCarrouselGdpr");
				GdprActivityAction action = new GdprActivityAction(OnBoardingGdprActivity.this, filtroGdpr, gdprTag, true, REQUEST_EDICION_GDPR);
				action.execute();
				break;
			case PASO_FINAL:
				changeFragment(TAG_FRAGMENT_FINAL);
				break;
			default:
				exitActivity();
	}
}
	
	@Override
	public void buttonPreviousClick() {
		onBackPressed();
	}
	
	@Override
	public void onPostResume() {
		super.onPostResume();
		// Android delivers onActivityResult before the activity resumes, so by this point the step
		// chosen from the result is already in actualStep.
		gotoStep();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_EDICION_MSISDN){
			// Only RESULT_OK marks the phone step as done, and the report sends S or N to match.
			pasoMsisdnMostrado = (resultCode == RESULT_OK);
			lanzarComandoResultado(REQUEST_EDICION_MSISDN, pasoMsisdnMostrado?"S":"N");
		}else if (requestCode == REQUEST_EDICION_EMAIL){
			
			// Code 55 counts as shown for the report but not as verified, because only RESULT_OK
			// sets pasoEmailVerificado.
			pasoEmailMostrado = (resultCode == RESULT_OK) || (resultCode == 55);
			lanzarComandoResultado(REQUEST_EDICION_EMAIL, pasoEmailMostrado?"S":"N");
			pasoEmailVerificado = (resultCode == RESULT_OK);
		}else if (requestCode == REQUEST_EDICION_GDPR){
			// Any GDPR result except cancel marks the step as shown. Codes other than OK, cancel
			// and 10 are reported with resultadoGdpr left at its initial value.
			pasoGdprMostrado = (resultCode != RESULT_CANCELED);
			String resultadoGdpr = "";
			if (resultCode == RESULT_OK){
				resultadoGdpr = "S";
			}else if (resultCode == RESULT_CANCELED){
				resultadoGdpr = "N";
			}else if (resultCode == 10){
				// Pospuesto
				resultadoGdpr = "P";
			}
			lanzarComandoResultado(REQUEST_EDICION_GDPR, resultadoGdpr);
		}
		
		if (requestCode == REQUEST_EDICION_MSISDN || requestCode == REQUEST_EDICION_EMAIL
				|| requestCode == REQUEST_EDICION_GDPR){
			// OK, 666, 10 and 55 advance, and cancel goes back. Any other code leaves actualStep
			// as it is, so gotoStep repeats the same step on resume. Code 666 also logs an error
			// event.
			if ((resultCode == RESULT_OK) || (resultCode == 666)
				|| (resultCode == 10) || (resultCode == 55)){
				actualStep = getNextStep();
			}else if (resultCode == RESULT_CANCELED){
				actualStep = getPreviousStep();
			}
			if (resultCode == 666){
				CoreUtils.registrarEvento("ScrCarrouselError");
			}
		}
	}
	
	/**
	 * EXIT_ACTION ends the session through both CoreIntegrator and CoreUtils. Every other action
	 * goes home, including the default used when pendingAction is null. A NullPointerException
	 * anywhere in this block falls back to CoreUtils.exit.
	 */
	public void exitActivity() {
        try {
            if (pendingAction == null) {
                pendingAction = ModelAction.Acciones.BASE_SCREEN_ACTION;
            }
            switch (pendingAction) {
                case EXIT_ACTION:
                	CoreUtils.registrarEvento("Sesion_Expirada");
                    CoreIntegrator.getCoreIntegration().exit(this);
                    CoreUtils.exit(this);
                    break;
                default:
                    CoreUtils.home(this, true, 0);
            }
        } catch (NullPointerException npe) {
            NomaLog.warning("BaseActivity", "NPE on exitActivity()", npe);
            CoreUtils.exit(this);
        }
    }

	/**
	 * These getters let the final fragment see which sections were enabled and how each ended.
	 */
	@Override
	public boolean mostrarFinalEmail() {
		return this.mostrarActualizacionEmail;
	}
	
	@Override
	public boolean mostrarFinalMsisdn() {
		return this.mostrarActualizacionMsisdn;
	}

	@Override
	public boolean emailVerificado() {
		return pasoEmailVerificado;
	}

	@Override
	public boolean mostrarFinalGdpr() {
		return this.mostrarActualizacionGDPR;
	}

	/**
	 * Returns the shown flag, which is true only for a RESULT_OK phone result. gdprVerificado
	 * likewise returns true for any GDPR result except cancel.
	 */
	@Override
	public boolean msisdnVerificado() {
		return pasoMsisdnMostrado;
	}

	@Override
	public boolean gdprVerificado() {
		return pasoGdprMostrado;
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// The enabled-section keys match the launch extras, so onRestoreInstanceState reads them
		// back under the same names.
		savedInstanceState.putInt("ACTUAL_STEP", actualStep);
		savedInstanceState.putBoolean("MOSTRAR_EMAIL", mostrarActualizacionEmail);
		savedInstanceState.putBoolean("MOSTRAR_MSISDN", mostrarActualizacionMsisdn);
		savedInstanceState.putBoolean("MOSTRAR_GDPR", mostrarActualizacionGDPR);
        savedInstanceState.putString("GDPR_TAG", gdprTag);
		savedInstanceState.putString("FILTRO_GDPR", filtroGdpr);
		savedInstanceState.putBoolean("MOSTRADO_EMAIL", pasoEmailMostrado);
		savedInstanceState.putBoolean("VERIFICADO_EMAIL", pasoEmailVerificado);
		savedInstanceState.putBoolean("MOSTRADO_MSISDN", pasoMsisdnMostrado);
		savedInstanceState.putBoolean("MOSTRADO_GDPR", pasoGdprMostrado);
	}
	
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null){
			// If ACTUAL_STEP is missing, the step falls back to the initial one. The values
			// restored here override what onCreate read from the extras.
			actualStep = savedInstanceState.getInt("ACTUAL_STEP", PASO_INICIAL);
			mostrarActualizacionEmail = savedInstanceState.getBoolean("MOSTRAR_EMAIL");
			mostrarActualizacionMsisdn = savedInstanceState.getBoolean("MOSTRAR_MSISDN");
			mostrarActualizacionGDPR = savedInstanceState.getBoolean("MOSTRAR_GDPR");
	        gdprTag = savedInstanceState.getString("GDPR_TAG");
			filtroGdpr = savedInstanceState.getString("FILTRO_GDPR");
			pasoMsisdnMostrado = savedInstanceState.getBoolean("MOSTRADO_MSISDN");
			pasoEmailMostrado = savedInstanceState.getBoolean("MOSTRADO_EMAIL");
			pasoEmailVerificado = savedInstanceState.getBoolean("VERIFICADO_EMAIL");
			pasoGdprMostrado = savedInstanceState.getBoolean("MOSTRADO_GDPR");
		}
	}
}
