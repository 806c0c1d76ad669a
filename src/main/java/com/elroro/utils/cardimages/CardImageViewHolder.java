/*
 * Groups the card image, number text, chip image and optional background view that
 * CardImageCacheHelper updates after a lookup. backgroundView is set only through its setter, so
 * it stays null by default and the background colour is then skipped.
 */
package com.elroro.utils.cardimages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class CardImageViewHolder {
	private ImageView imageViewChip;
	private ImageView imageViewTarjeta;
	private View backgroundView;
	private TextView textViewNumero;
	
	/**
	 * The background view is not a constructor argument; call setBackgroundView to have the
	 * background colour applied.
	 */
	public CardImageViewHolder(ImageView imageViewTarjeta, TextView textViewNumero, ImageView imageViewChip) {
		setImageViewChip(imageViewChip);
		setImageViewTarjeta(imageViewTarjeta);
		setTextViewNumero(textViewNumero);
	}
	
	public View getBackgroundView() {
		return backgroundView;
	}
	public ImageView getImageViewChip() {
		return imageViewChip;
	}
	public ImageView getImageViewTarjeta() {
		return imageViewTarjeta;
	}
	public TextView getTextViewNumero() {
		return textViewNumero;
	}
	public void setBackgroundView(View backgroundView) {
		this.backgroundView = backgroundView;
	}
	public void setImageViewChip(ImageView imageViewChip) {
		this.imageViewChip = imageViewChip;
	}
	public void setImageViewTarjeta(ImageView imageViewTarjeta) {
		this.imageViewTarjeta = imageViewTarjeta;
	}
	public void setTextViewNumero(TextView textViewNumero) {
		this.textViewNumero = textViewNumero;
	}

}
