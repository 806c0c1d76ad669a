package com.zenrivan.e_correspondencia.listener;

/**
 * A recent search was tapped; its text is searched again.
 */
public interface OnBusquedaClickListener {
    void onBusquedaClick(String textoBuscado);
}
