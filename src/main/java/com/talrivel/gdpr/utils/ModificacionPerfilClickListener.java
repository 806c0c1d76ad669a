package com.talrivel.gdpr.utils;

/**
 * Button callbacks of the screen; none takes arguments, so the implementer must track the current
 * step itself.
 */
public interface ModificacionPerfilClickListener
{
	/**
	 * Se produce cuando el usuario hace clic en el botón "anterior" de la pantalla
	 */
	void buttonPreviousClick();

	/**
	 * Se produce cuando el usuario hace clic en el botón "omitir" de la pantalla
	 */
	void buttonJumpClick();

	/**
	 * Se produce cuando el usuario hace clic en el botón "siguiente" de la pantalla
	 */
	void buttonNextClick();

	/**
	 * Se produce cuando el usuario hace clic en el botón "ayuda"
	 */
	void buttonHelpClick();
}
