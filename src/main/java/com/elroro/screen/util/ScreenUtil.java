/*
 * Builds confirmation-style detail screens by appending rows to a caller-supplied container,
 * either by inflating row layouts or by creating TextViews in code, and converts a key/value table
 * into an ordered label/value list. Each add method reads the Context from the container, builds
 * one row and appends it at the end, so rows appear in call order. dpToPixel supplies the pixel
 * margins and paddings used here. No state is kept between calls.
 */
package com.elroro.screen.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elroro.R;
import com.elroro.nomasystems.util.NomaLog;
import com.elroro.utils.GuiUtils;
import com.elroro.vo.LabelValueVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

public class ScreenUtil {

	/**
	 * Scales by the display density and rounds half up by adding 0.5 before truncating: 15 dp at
	 * density 1.5 gives 22.5 + 0.5 = 23 px, and at density 2.0 gives exactly 30 px.
	 */
	public static int dpToPixel(int dp, Context context){
		float px  = dp * (context.getResources().getDisplayMetrics().density);
		int pixel = (int) (px + 0.5f);
		return pixel;
	}
	public static void addHeaderValue(LinearLayout mainLayout, String label){
		Context ctx = mainLayout.getContext();
		LayoutInflater inflater = LayoutInflater.from(ctx);
	 	// With a null parent the layout root's XML layout parameters are dropped, and the row
	 	// takes the container's defaults when it is added.
	 	View viewItem = inflater.inflate(R.layout.confirmation_new_item_header, null);
	 	TextView tvLabel = (TextView)viewItem.findViewById(R.id.labelLegend);
	 	tvLabel.setText(label);
		mainLayout.addView(viewItem);
	}
	
	public static void addIconValue(LinearLayout mainLayout, String label, String value, int iconId){
		Context ctx = mainLayout.getContext();
		LayoutInflater inflater = LayoutInflater.from(ctx);
	 	View viewItem = inflater.inflate(R.layout.confirmation_item_icon, null);
	 	TextView tvLabel = (TextView)viewItem.findViewById(R.id.labelLegend);
	 	TextView tvValue = (TextView)viewItem.findViewById(R.id.labelValue);
	 	ImageView iconButton = (ImageView) viewItem.findViewById(R.id.itemIcon);
	 	
	 	tvLabel.setText(label);
	 	tvValue.setText(value);
	 	iconButton.setImageResource(iconId);

	 	// Params are set explicitly because the null-parent inflate left the row without any; they
	 	// give a full-width row with a 15 dp gap above it.
	 	LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
	 	        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	 	layoutParams.setMargins(0, dpToPixel(15, ctx), 0, 0);
	 	viewItem.setLayoutParams(layoutParams);
	 	
		mainLayout.addView(viewItem);
	}

	public static void addInfoValue(LinearLayout mainLayout, String label, String value){
		Context ctx = mainLayout.getContext();
		LayoutInflater inflater = LayoutInflater.from(ctx);
	 	View viewItem = inflater.inflate(R.layout.confirmation_item_info, null);
	 	TextView tvLabel = (TextView)viewItem.findViewById(R.id.labelLegend);
	 	TextView tvValue = (TextView)viewItem.findViewById(R.id.labelValue);

	 	tvLabel.setText(label);
	 	tvValue.setText(value);
	 	
	 	// Same 15 dp top gap as the icon row, so the two row kinds stay evenly spaced when mixed.
	 	LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
    	        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    	layoutParams.setMargins(0, dpToPixel(15, ctx), 0, 0);
    	viewItem.setLayoutParams(layoutParams);

		mainLayout.addView(viewItem);
	}


	/**
	 * Shorthand for the non-header colours.
	 */
	public static void addLabelValue(LinearLayout mainLayout, String label, String value,boolean line_separator, float sizeLabel, float sizeValue){
		addLabelValue( mainLayout,  label,  value, line_separator,  sizeLabel,  sizeValue, false);
	}

	/**
	 * Adds up to three views straight into the container: a label, a bold value and a separator,
	 * each only when asked for. Sizes are raw pixels, not sp, because they are applied with
	 * COMPLEX_UNIT_PX, so callers must scale them. Header mode paints both texts white instead of
	 * the grey label and black value.
	 */
	public static void addLabelValue(LinearLayout mainLayout, String label, String value,boolean line_separator, float sizeLabel, float sizeValue, boolean isHeader){
		Context ctx = mainLayout.getContext();
		LinearLayout.LayoutParams layoutParams;
		
		// Only an exactly empty label is skipped; a label made of spaces still produces a view.
		if ("".equalsIgnoreCase(label)==false){
			TextView tvLabel = new TextView(ctx);
			tvLabel.setText(label);

			if  (isHeader) {
				tvLabel.setTextColor(ctx.getResources().getColor(R.color.white));
			} else {
				tvLabel.setTextColor(ctx.getResources().getColor(R.color.toxo_disabled));
			}

			tvLabel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), Typeface.NORMAL);
			tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeLabel);
			tvLabel.setFocusable(false);
			tvLabel.setPadding(dpToPixel(30, ctx), dpToPixel(10, ctx), 0, 0);
			mainLayout.addView(tvLabel);
		}

		if ("".equalsIgnoreCase(value)==false){
			TextView tvValue = new TextView(ctx);
			tvValue.setText(value);

			if  (isHeader) {
				tvValue.setTextColor(ctx.getResources().getColor(R.color.white));
			} else {
				tvValue.setTextColor(ctx.getResources().getColor(R.color.toxo_black));
			}

			tvValue.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), Typeface.BOLD);
			tvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeValue);
			// The value, not the label, is focusable, so focus navigation stops on values only.
			tvValue.setFocusable(true);
			layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Right and bottom margins of 10 dp plus 5 dp bottom padding separate this value from
			// whatever row follows.
			layoutParams.setMargins(0, 0, dpToPixel(10, ctx), dpToPixel(10, ctx));
			tvValue.setLayoutParams(layoutParams);

			tvValue.setPadding(dpToPixel(30, ctx), 0, 0, dpToPixel(5, ctx));
			mainLayout.addView(tvValue);
		}
		
		if (line_separator){
			View separator = new View(ctx);
			ViewGroup.LayoutParams params ;
			// The separator is 2 raw pixels tall, so it does not scale with density.
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);

			separator.setBackgroundColor(ctx.getResources().getColor(R.color.braroto_gray_light));
			separator.setLayoutParams(params);
			mainLayout.addView(separator);
		}
	}
	
	public static void addMoneyValue(LinearLayout mainLayout, String label, String money){
		Context ctx = mainLayout.getContext();
		LayoutInflater inflater = LayoutInflater.from(ctx);
		
		View viewItem = inflater.inflate(R.layout.confirmation_item_money, null);
	 	TextView tvLabel = (TextView)viewItem.findViewById(R.id.labelLegend);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
	   	        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    layoutParams.setMargins(0, dpToPixel(15, ctx), 0, 0);
	    
	 	TextView tvLabelValue = (TextView)viewItem.findViewById(R.id.labelValue);
	 	tvLabel.setText(label);
	 	
	 	// GuiUtils fills the value view from the amount string; this method never sets that text
	 	// itself.
	 	GuiUtils.paintAmmount(money, tvLabelValue);
	 	
	 	viewItem.setLayoutParams(layoutParams);
	 	mainLayout.addView(viewItem);
	 	
	}
	
	public static void addNewIconValue(LinearLayout mainLayout, String label, String value, int iconId){
		addNewIconValue(mainLayout, label, value, iconId, true);
	}
	
	public static void addNewInfoValue(LinearLayout mainLayout, String label, String value){
		addNewIconValue(mainLayout, label, value, R.drawable.icon_form_info, true);
	}
	
	/**
	 * Passes an icon but hides it, so the row keeps the icon's space while showing none.
	 */
	public static void addNewLabelValue(LinearLayout mainLayout, String label, String value){
		addNewIconValue(mainLayout, label, value, R.drawable.icon_form_info, false);
	}
	
	/**
	 * The icon id 0 is never applied, because isVisible is false and setImageResource is skipped.
	 */
	public static void addNewInfoValueWithOutIcon(LinearLayout mainLayout, String label, String value){
		addNewIconValue(mainLayout, label, value, 0, false);
	}
	
	public static void addNewMoneyValue(LinearLayout mainLayout, String label, String value){
		addNewIconValue(mainLayout, label, value, R.drawable.icon_detail_info_importe, true);
	}
	
	/**
	 * Common body of the addNew variants. The value is passed through GuiUtils.fromHtml before
	 * display, while the label is set as plain text.
	 */
	public static void addNewIconValue(LinearLayout mainLayout, String label, String value, int iconId, boolean isVisible){
		Context ctx = mainLayout.getContext();
		LayoutInflater inflater = LayoutInflater.from(ctx);
	 	View viewItem = inflater.inflate(R.layout.confirmation_new_item_icon, null);
	 	TextView tvLabel = (TextView)viewItem.findViewById(R.id.labelLegend);
	 	TextView tvValue = (TextView)viewItem.findViewById(R.id.labelValue);
	 	ImageView iconButton = (ImageView) viewItem.findViewById(R.id.itemIcon);
	 	
	 	tvLabel.setText(label);
	 	
	 	tvValue.setText(GuiUtils.fromHtml(value));
	 	
	 	if (isVisible){
	 		iconButton.setImageResource(iconId);
	 	}else{
	 		// INVISIBLE, unlike GONE, keeps the icon's space, so text in rows with and without an
	 		// icon stays aligned.
	 		iconButton.setVisibility(View.INVISIBLE);
	 	}
	 	
		mainLayout.addView(viewItem);
	}
	
	public static void addNewSeparatorLine(LinearLayout mainLayout){
		Context ctx = mainLayout.getContext();
		LayoutInflater inflater = LayoutInflater.from(ctx);
		View viewItem = inflater.inflate(R.layout.confirmation_new_item_separator, null);
		
		mainLayout.addView(viewItem);
	}


	/**
	 * Returns one pair per key in sorted key order. Keys sort as strings, so a numeric prefix
	 * orders rows only when padded: 02_ comes before 10_, but 2_ comes after 10_.
	 */
	public static ArrayList<LabelValueVO> newHashtable2LabeValue(Hashtable<String, Object> libreria){
		Object[] key = libreria.keySet().toArray();
		Arrays.sort(key);
		ArrayList<LabelValueVO> listLabelValue = new ArrayList<LabelValueVO>();
		for (int i = 0, size = key.length; i < size; i++) {
			String keyString = (String)key[i];
			
			try {
				// A value that is not a String fails this cast; the catch logs it and the entry is
				// left out, while the remaining keys are still processed.
				String value = (String)libreria.get(keyString);
				NomaLog.info("ScreenUtil", "newHashtable2LabeValue key [ "+keyString+" ] value [ "+value+" ]");
				
				if (keyString.endsWith("_")) {
					// A key such as 05_ yields an empty label with its value kept.
					listLabelValue.add(new LabelValueVO ("",value));
				} else {
					// Key 03_Importe gives label Importe; a key with no underscore gets -1 here,
					// so substring(0) keeps the whole key as the label.
					int pos = keyString.lastIndexOf('_');
					listLabelValue.add(new LabelValueVO (keyString.substring(pos+1),value));
				}
			} catch (Exception e){
				NomaLog.warning("ScreenUtil", "Exception en newHashtable2LabeValue [ "+e.getMessage()+" ]");
				e.printStackTrace();
			}
		}
		return listLabelValue;
	}
}
