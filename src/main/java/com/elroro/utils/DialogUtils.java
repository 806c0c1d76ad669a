/*
 * Shows the app's alert dialogs: a one-button notice, a yes/no question, and a one-button dialog
 * whose rows are built at run time from a key/value table. Each public method checks whether the
 * Activity is finishing before building the dialog, and reports the button press through one of
 * the two callback interfaces at the end, either of which may be null. The table dialog consumes
 * its two control keys and turns the rest into label and value rows through CoreIntegrator.
 */
package com.elroro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elroro.CoreIntegrator;
import com.elroro.R;
import com.elroro.nomasystems.util.NomaLog;
import com.elroro.screen.activity.base.NCGActivity;
import com.elroro.vo.LabelValueVO;

import java.util.ArrayList;
import java.util.Hashtable;

public class DialogUtils {
	/**
	 * Type codes for showSimpleStandardDialog; there only EXPIRED and TOKEN_ERROR change anything,
	 * switching the button text resource from cmd_Continuar to cmd_Ok.
	 */
	public static final int ALERT = 0;
	public static final int ERROR = 1;
	public static final int HELP = 2;
	public static final int EXPIRED = 5;
	public static final int CANCEL = 4;
	public static final int TOKEN_ERROR = 6;
	
	/**
	 * Reserved table keys that showSimpleHashDialog reads and then removes before turning the
	 * remaining entries into rows.
	 */
	private static final String TITULO = "00_TITULO";
	private static final String TIPO = "00_TIPO";
	
    public static final String LOG_TAG = "DialogUtils";
	
	private static AlertDialog.Builder getBuilder(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		
		return builder;
	}

	private static LayoutInflater getInflater(Context context) {
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return layoutInflater;
	}
	
	public static void showSimpleStandardDialog(Context context, String title, String message, int type, final DialogOkAcceptor acceptor) {
	
		boolean showDialog = true;
		// Showing a dialog for a finishing Activity can fail with a bad window token, so it is
		// skipped; a context that is not an Activity always gets the dialog.
		if(context instanceof Activity) {
			Activity activity = (Activity) context;
			showDialog = !activity.isFinishing();
		}
		if (showDialog) {
			AlertDialog.Builder builder = getBuilder(context);

			String okString = context.getResources().getString(R.string.cmd_Continuar);
			if (type == EXPIRED || type == TOKEN_ERROR) {
				okString = context.getString(R.string.cmd_Ok);
			}

			// A null acceptor is allowed; the button then only closes the dialog.
			builder.setPositiveButton(okString, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					if (acceptor != null) {
						acceptor.onDialogPressOk();
					}
				}

			});

			AlertDialog alert = builder.create();
			alert.setTitle(title);
			alert.setMessage(message);
			
			alert.show();
		}
	}
	/**
	 * Cancelable by default; cancelling with Back closes the dialog without any acceptor call, so
	 * callers cannot count on getting a true or false answer.
	 */
	public static void showSimpleAskActionDialog(Activity activity, String title, String message, final DialogOkCancelAcceptor acceptor) {
		showSimpleAskActionDialog(activity, title, message, acceptor, true);
	}
	public static void showSimpleAskActionDialog(Activity activity, String title, String message, final DialogOkCancelAcceptor acceptor, boolean cancelable) {
		if(!activity.isFinishing()) {
			AlertDialog.Builder builder = getBuilder(activity);
	
			builder.setPositiveButton(activity.getResources().getString(R.string.messages_si),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							if (acceptor != null) {
								acceptor.onDialogPress(true);
							}	
						}
			});
	
			builder.setNegativeButton(activity.getResources().getString(R.string.messages_no),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
	
							if (acceptor != null) {
								acceptor.onDialogPress(false);
							}	
						}
			});
	
			AlertDialog alert = builder.create();
	
			alert.setCancelable(cancelable);
			alert.setTitle(title);
			alert.setMessage(message);
			alert.show();
		}
	}
	
	/**
	 * Same as the other overloads but with caller-supplied button texts; cancelability stays at
	 * the dialog default.
	 */
	public static void showSimpleAskActionDialog(Activity activity, String title, String message, String textAfirmativo, String textNegativo, final DialogOkCancelAcceptor acceptor) {
		if(!activity.isFinishing()) {
			AlertDialog.Builder builder = getBuilder(activity);
	
			builder.setPositiveButton(textAfirmativo,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							if (acceptor != null) {
								acceptor.onDialogPress(true);
							}	
						}
			});
	
			builder.setNegativeButton(textNegativo,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
	
							if (acceptor != null) {
								acceptor.onDialogPress(false);
							}	
						}
			});
	
			AlertDialog alert = builder.create();
	
			alert.setTitle(title);
			alert.setMessage(message);
			alert.show();
		}
	}
	
	/**
	 * Builds a dialog from a table: TIPO picks the style and text colour, TITULO the title, and
	 * every other entry becomes a label row, a value row, or both. Both reserved keys are removed
	 * from the caller's own table. The dialog cannot be cancelled, so Continue is the only way to
	 * close it.
	 */
	public static void showSimpleHashDialog(Context context, Hashtable<String, Object> h, final DialogOkAcceptor acceptor) {
		
		
		boolean showDialog = true;
		if(context instanceof Activity) {
			Activity activity = (Activity) context;
			showDialog = !activity.isFinishing();
		} else if (context instanceof NCGActivity) {
			NCGActivity act = (NCGActivity) context;
			showDialog = !act.isFinishing();
		}
		
		if (showDialog) {
			LayoutInflater inflater = getInflater(context);
			
			View view = inflater.inflate(R.layout.toxo_hash_alert2, null);

			LinearLayout alertTextContainer = (LinearLayout) view
					.findViewById(R.id.alertTextContainer);

			AlertDialog.Builder builder = null;
			String titulo = "";
			int contentTextColor = context.getResources().getColor(R.color.toxo_black);
					
			try {
				String tipo = (String) h.get(TIPO);
				h.remove(TIPO);
				if( tipo != null) {
					// Only the text before the last underscore selects the style: OK_1 becomes OK,
					// giving the alertDialog style and white text, while ERROR, MSG and unknown
					// types use normalDialog. A type with no underscore makes substring throw,
					// which skips the rest of the try block, so no rows are added and the title
					// stays empty.
					tipo = tipo.substring(0, tipo.lastIndexOf('_'));
					if(tipo.equals("ERROR")) {
						builder = new AlertDialog.Builder(context, R.style.normalDialog);
					} else if (tipo.equals("OK")) {
						builder = new AlertDialog.Builder(context, R.style.alertDialog);

						contentTextColor = context.getResources().getColor(R.color.white);					
					} else if (tipo.equals("MSG")) {
						builder = new AlertDialog.Builder(context, R.style.normalDialog);
					} else {
						builder = new AlertDialog.Builder(context, R.style.normalDialog); 
					}
				} else {
					builder = new AlertDialog.Builder(context, R.style.normalDialog); 
				}
				
				titulo = (String) h.get(TITULO);
				h.remove(TITULO);

				// Conversion and ordering of the remaining entries happen in the core integration;
				// the labels and values it returns decide which rows appear below.
				ArrayList<LabelValueVO> lv =  CoreIntegrator.getCoreIntegration().newHashtable2LabeValue(h);

				// generamos las entradas dinamicamente
				for (LabelValueVO item : lv) {
					String labelValue = item.getLabel();
					String value = item.getValue();

					// An empty label skips the title row and an empty value skips the content row,
					// so an entry can show either one or both.
					if (!labelValue.equals("")) {
						// fila clave
						TextView textViewClave = new TextView(
								new ContextThemeWrapper(
										context.getApplicationContext(), 
										R.style.ToxoDialogDinamicTitle));
						
						
						textViewClave.setText(labelValue);
						textViewClave.setVisibility(View.VISIBLE);
						textViewClave.setTextColor(contentTextColor);

						// getDimension returns pixels as a float; intValue truncates, so 12.75 px
						// becomes a 12 px top margin.
						Float marginValue = context.getResources().getDimension(
								R.dimen.toxo_dialog_text_title_top_margin);

						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);


						layoutParams.setMargins(0, marginValue.intValue(), 0, 0);

						textViewClave.setLayoutParams(layoutParams);
												
						alertTextContainer.addView(textViewClave);
					}

					if (!value.equals("")) {
						// fila valor
						TextView textViewVal = new TextView(new ContextThemeWrapper(
								context.getApplicationContext(), R.style.ToxoDialogDinamicContent));
						
						
						textViewVal.setText(value);
						textViewVal.setTextColor(contentTextColor);
						
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						
						layoutParams.setMargins(0, 0, 0, 0);
						
						textViewVal.setLayoutParams(layoutParams);
						
						alertTextContainer.addView(textViewVal);
					}
				}

				alertTextContainer.invalidate();

			} catch (Exception e) {
				NomaLog.warning(LOG_TAG, "Error generating screen "+e.getMessage(), e);
				
			}

			// a malformed type leaves no builder; fall back to the normal style
			if (builder == null) {
				builder = new AlertDialog.Builder(context, R.style.normalDialog);
			}

			// Title
			builder.setTitle(titulo);
			
			view.requestLayout();

			builder.setInverseBackgroundForced(true);

            // Both the builder and the created dialog are made non-cancelable, so only the
            // Continue button dismisses it.
            builder.setCancelable(false);
			builder.setPositiveButton(
					context.getResources().getString(R.string.cmd_Continuar),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							if (acceptor != null) {
								acceptor.onDialogPressOk();
							}
						}
			}); 
            
            final AlertDialog ad = builder.create();

			ad.setCancelable(false);			

			// Zero spacing on all four sides lets the inflated layout fill the dialog's content
			// area.
			ad.setView(view, 0, 0, 0, 0);
			ad.show();
		}
	}

	/**
	 * Answer for the two-button dialogs: true for the positive button, false for the negative one.
	 */
	public interface DialogOkCancelAcceptor {
		public void onDialogPress(boolean OK);
	}
	
	/**
	 * Callback for the single-button dialogs, fired when their positive button is pressed.
	 */
	public interface DialogOkAcceptor {
		public void onDialogPressOk();
	}

}
