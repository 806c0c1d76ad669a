/*
 * First onboarding screen, with only a continue button and a back arrow, both passed on to the
 * host activity. The host must implement ModificacionPerfilClickListener, and the listener is
 * captured in onAttach before onCreateView wires the clicks.
 */
package com.talrivel.gdpr.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talrivel.R;
import com.talrivel.gdpr.utils.ModificacionPerfilClickListener;

public class OnBoardingGdprFragment_Paso_Inicial extends Fragment {

	private ModificacionPerfilClickListener parentClickListener;
	
	public ModificacionPerfilClickListener getParentClickListener() {
		return parentClickListener;
	}

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		// A host without the interface fails here at attach time with a ClassCastException that
		// names the interface.
		try {
			setParentClickListener(((ModificacionPerfilClickListener) activity));
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " tiene que implementar ModificacionPerfilClickListener");
		}
		
	}

	
	public OnBoardingGdprFragment_Paso_Inicial() 
	{}

	

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		

		View rootView = inflater.inflate(R.layout.fragment_onboardinggdpr_inicial, container, false);
		
		rootView.findViewById(R.id.botoneraContinuar).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Skips the call if the listener was cleared through the setter.
				if (getParentClickListener() != null)
				{
					getParentClickListener().buttonNextClick();
				}
				
			}
		});
		
		// The back arrow maps to buttonPreviousClick and the continue button to buttonNextClick.
		// The fragment keeps no state of its own beyond the listener.
		rootView.findViewById(R.id.iv_atras).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (getParentClickListener() != null)
				{
					getParentClickListener().buttonPreviousClick();
				}
				
			}
		});
		
				
		return rootView;
	}
	
	
	
	public void setParentClickListener(ModificacionPerfilClickListener parentClickListener) {
		this.parentClickListener = parentClickListener;
	}
	

}
