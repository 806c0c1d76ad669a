/*
 * Shows the closing onboarding screen, which reports for the mobile number, email and GDPR steps
 * whether each one was verified, and passes the continue button to the host. The host activity
 * must implement both ModificacionPerfilClickListener and CarruselFinalFragmentListener, and
 * onAttach stores it under both roles. onCreateView inflates the layout, wires the button and
 * starts a staggered slide-up of the result and detail blocks. Then onResume calls update, which
 * asks the listener which sections to show and paints each shown section with a tick or cross icon
 * and its ok or ko text.
 */
package com.talrivel.gdpr.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.talrivel.R;
import com.talrivel.gdpr.utils.ModificacionPerfilClickListener;

public class OnBoardingGdprFragment_Paso_Final extends Fragment {

	/**
	 * Receives the continue click. It is set in onAttach and is null only before attach or after
	 * being set to null through the setter.
	 */
	private ModificacionPerfilClickListener parentClickListener;
	
	/**
	 * update queries this on every resume. Each mostrar method decides whether a section is shown,
	 * and the matching verificado method chooses its icon, colour and text. A verificado method is
	 * read only when its section is shown.
	 */
	public interface CarruselFinalFragmentListener 
	{
		boolean mostrarFinalMsisdn ();
		boolean mostrarFinalEmail ();
		boolean mostrarFinalGdpr ();

		boolean msisdnVerificado ();
		boolean emailVerificado ();
		boolean gdprVerificado ();
	}
	
	private CarruselFinalFragmentListener listener;
	
	
	public ModificacionPerfilClickListener getParentClickListener() {
		return parentClickListener;
	}

	
	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		// Both casts run on the same context, so a host missing either interface fails at attach
		// time with a ClassCastException instead of failing later at the first click or resume.
		try {
			setParentClickListener(((ModificacionPerfilClickListener) activity));
			listener = (CarruselFinalFragmentListener)activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " tiene que implementar CarruselFinalFragmentListener");
		}
		
	}

	
	public OnBoardingGdprFragment_Paso_Final() 
	{}

	

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		

		View rootView = inflater.inflate(R.layout.fragment_onboardinggdpr_final, container, false);
		
		rootView.findViewById(R.id.botoneraContinuar).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Skips the call when the listener was cleared through
				// setParentClickListener(null).
				if (getParentClickListener() != null)
				{
					getParentClickListener().buttonNextClick();
				}
				
			}
		});
		
		
		//Configuramos las animaciones (RESULTADO & DETALLES)
		View dialogContainerDatos = rootView.findViewById(R.id.layout_resultado);
		View dialogContainerContenido = rootView.findViewById(R.id.layout_detalles);
		
		
		// Two Animation instances are loaded from the same resource so that the 200 ms start
		// offset delays only the details block, which then rises after the result block.
		final Animation animationDataContainer =
		        AnimationUtils.loadAnimation(getActivity(),R.anim.frombottomtoup);
		final Animation animationImagenContainer =
		        AnimationUtils.loadAnimation(getActivity(),R.anim.frombottomtoup);
		animationImagenContainer.setStartOffset(200);
		
		dialogContainerDatos.startAnimation(animationDataContainer);
		dialogContainerContenido.startAnimation(animationImagenContainer);
		
		return rootView;
	}
	
	
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Runs on each resume, so the sections show the host's current verification state when the
		// user comes back to this screen. getView is available here because onCreateView has
		// already returned the root view.
		update();
	}
	
	
	/**
	 * Paints a status icon. True gives icon_ok tinted toxo_positive, and false gives
	 * icon_form_cancel tinted toxo_red. SRC_IN keeps the drawable's shape and replaces its colours
	 * with the tint.
	 */
	private void pintarOK (ImageView image, boolean ok)
	{
		image.setImageResource(ok?R.drawable.icon_ok:R.drawable.icon_form_cancel);
		image.setColorFilter(ContextCompat.getColor(getActivity(), ok?R.color.toxo_positive:R.color.toxo_red), android.graphics.PorterDuff.Mode.SRC_IN);
	}
	
	private void update()
	{
		// Every section is set to VISIBLE or GONE on each call, so a section hidden earlier
		// reappears if the listener later asks for it.
		View seccionMovil = getView().findViewById(R.id.seccionMovil);
		View seccionEmail = getView().findViewById(R.id.seccionEmail);
		View seccionGdpr = getView().findViewById(R.id.seccionGdpr);
		
		TextView msisdn_texto = (TextView)getView().findViewById(R.id.texto1);
		TextView email_texto = (TextView)getView().findViewById(R.id.texto2);
		TextView gdpr_texto = (TextView)getView().findViewById(R.id.texto3);
		ImageView msisdn_img = (ImageView)getView().findViewById(R.id.img1);
		ImageView email_img = (ImageView)getView().findViewById(R.id.img2);
		ImageView gdpr_img = (ImageView)getView().findViewById(R.id.img3);

		
		
		//Si hay que mostrar el resultado del móvil
		if (listener.mostrarFinalMsisdn())
		{
			seccionMovil.setVisibility(View.VISIBLE);
			
			//Verificado
			pintarOK(msisdn_img, listener.msisdnVerificado());
			// For example, msisdnVerificado true shows icon_ok in the positive colour with
			// carrusel_final_msisdn_ok, and false shows the red cancel icon with
			// carrusel_final_msisdn_ko. The email and GDPR blocks below follow the same pattern.
			msisdn_texto.setText((listener.msisdnVerificado()?getResources().getString(R.string.carrusel_final_msisdn_ok):getResources().getString(R.string.carrusel_final_msisdn_ko)));
		}
		else
		{
			seccionMovil.setVisibility(View.GONE);
		}
		
		
		//Si hay que mostrar el resultado del email
		if (listener.mostrarFinalEmail())
		{
			seccionEmail.setVisibility(View.VISIBLE);
			
			//Verificado
			pintarOK(email_img, listener.emailVerificado());
			email_texto.setText((listener.emailVerificado()?getResources().getString(R.string.carrusel_final_email_ok):getResources().getString(R.string.carrusel_final_email_ko)));
			
		}
		else
		{
			seccionEmail.setVisibility(View.GONE);
		}
		
		
		//Si hay que mostrar el resultado del GDPR
		if (listener.mostrarFinalGdpr())
		{
			seccionGdpr.setVisibility(View.VISIBLE);
			
			//Verificado
			pintarOK(gdpr_img, listener.gdprVerificado());
			gdpr_texto.setText((listener.gdprVerificado()?getResources().getString(R.string.carrusel_final_gdpr_ok):getResources().getString(R.string.carrusel_final_gdpr_ko)));
			
		}
		else
		{
			seccionGdpr.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * onAttach also calls this with the host activity.
	 */
	public void setParentClickListener(ModificacionPerfilClickListener parentClickListener) {
		this.parentClickListener = parentClickListener;
	}
	

}
