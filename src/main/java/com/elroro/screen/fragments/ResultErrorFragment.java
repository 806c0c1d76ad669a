/*
 * Displays an error result screen built from a Hashtable passed in the fragment arguments, with a
 * tinted action bar holding a custom title and continue button. newInstance stores the table.
 * onCreateView copies it, takes the heading and action-bar title from the 00_TITULO and 00_TIPO
 * entries, removes them and lists the remaining pairs as label-value rows. onCreateOptionsMenu,
 * enabled at the end of onCreateView, fills the custom title with actionBarTitle and wires the
 * continue button to the host's onExitError. The host must implement OnResultErrorFragmentListener
 * and be an AppCompatActivity.
 */
package com.elroro.screen.fragments;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.elroro.R;
import com.elroro.nomasystems.util.NomaLog;
import com.elroro.screen.util.ScreenUtil;
import com.elroro.vo.LabelValueVO;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class ResultErrorFragment extends Fragment {

	private static final String PANTALLA = "pantalla";
	private static final String LOG_TAG = "ResultErrorFragment";

	private static final String TITULO = "00_TITULO";
	private static final String TIPO = "00_TIPO";
	
	private OnResultErrorFragmentListener mListener;

	public String actionBarTitle = "";
	private View defaultButton;
	private ActionBar actionBar;

	/**
	 * Working copy of the arguments. The two control entries are removed from it during
	 * onCreateView.
	 */
	private Hashtable pantalla;

	private View getDefaultButton() {
		return defaultButton;
	}

	private void configureOwnActionBar() {
		getActionBar().setDisplayShowTitleEnabled(true);
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayHomeAsUpEnabled(false);
		getActionBar().setHomeButtonEnabled(false);
		getActionBar().setDisplayShowHomeEnabled(true);
		getActionBar().setCustomView(R.layout.abs_form_confirmation_reference);

		getActionBar().setBackgroundDrawable(
				new ColorDrawable(getResources().getColor(R.color.bg_ref_error)));
	}

	/**
	 * Cached on first use. The cast requires an AppCompatActivity host, and callers here use the
	 * result without a null check, so a support action bar must exist.
	 */
	public ActionBar getActionBar() {
		if (actionBar == null) {
			actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		}
		return actionBar;
	}

	public ResultErrorFragment() {
	}

	public static ResultErrorFragment newInstance(Hashtable item) {
		ResultErrorFragment fragment = new ResultErrorFragment();
		Bundle args = new Bundle();
		args.putSerializable(PANTALLA, item);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			// A host that does not implement the listener fails at attach, with a message that
			// names the context.
			mListener = (OnResultErrorFragmentListener) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + " must implement OnResultErrorFragmentListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		// Runs once setHasOptionsMenu has been called in onCreateView, so actionBarTitle has
		// already been chosen by then.
		TextView serviceName = getActionBar().getCustomView().findViewById(R.id.customTitle);
	    serviceName.setText(actionBarTitle);
		defaultButton = getActionBar().getCustomView().findViewById(R.id.continueButton);
		getDefaultButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				notifyExitError();
			}

		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup viewgroup, Bundle bundle) {
		View v = inflater.inflate(R.layout.reference_error, viewgroup, false);
		
		if (getArguments() != null) {
			// Copying into a new Hashtable means the removals below leave the arguments' map
			// untouched.
			Map item = (Map) getArguments().getSerializable(PANTALLA);
			pantalla = new Hashtable(item);
		}
		
		this.configureOwnActionBar();
		
		TextView title = (TextView) v.findViewById(R.id.referenceTitulo);
		// With no arguments, pantalla stays null and the first lookup throws. The catch logs it,
		// which leaves the heading and grid empty and actionBarTitle as "".
		try {
			String entry = (String) pantalla.get(TITULO);
			String tipo = (String) pantalla.get(TIPO);
			String entryActionBar = "";
			if (tipo != null) {
				// Keeps the trimmed text after the last underscore. "PAGO_ Error " gives "Error",
				// and "PAGO" gives "PAGO" (lastIndexOf returns -1, plus 1 gives 0).
				entryActionBar = tipo.substring(tipo.lastIndexOf('_') + 1).trim();
			}
			
			// A non-empty suffix becomes the heading and the title entry moves to the action bar.
			// Otherwise the entry is the heading and the action bar uses the host's title, as when
			// tipo ends in "_".
			if(entryActionBar.length() > 0){
				title.setText(entryActionBar);
				actionBarTitle = entry;
			} else {
				title.setText(entry);
				actionBarTitle = mListener.getActivityTitle();
			}

			// Removing the two control keys keeps them out of the label-value rows.
			pantalla.remove(TITULO);
			pantalla.remove(TIPO);
			Iterator it = ScreenUtil.newHashtable2LabeValue(pantalla).iterator();
			while (it.hasNext()) {
				LabelValueVO line = (LabelValueVO) it.next();
				// Each remaining pair is added to referenceGrid, using the normal font size for
				// both label and value.
				ScreenUtil.addLabelValue((LinearLayout) v.findViewById(R.id.referenceGrid),
						line.getLabel(), line.getValue(), false, getResources().getDimension(R.dimen.toxo_normal_font),
						getResources().getDimension(R.dimen.toxo_normal_font), true);
			}
		} catch (Exception e) {
			NomaLog.warning(LOG_TAG, "Exception onCreateView " + e.getMessage(), e);
		}
		
		
		// Enables onCreateOptionsMenu, which wires the action bar's custom title and continue
		// button.
		setHasOptionsMenu(true);
		return v;
	}

	/**
	 * Does nothing after onDetach, because the listener has been cleared by then.
	 */
	public void notifyExitError() {
		if (mListener != null) {
			mListener.onExitError();
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	public interface OnResultErrorFragmentListener {
		void onExitError();
		String getActivityTitle();
	}

}
