package com.elroro.listeners;

import com.braroto.abancanetwork.model.ModelAction;

import java.util.Hashtable;

/**
 * Interfaz <i>ResultWithTitleAndScreenModelActionListener</i>. Resultado de una ModelAction como
 * título, texto y pantalla, o el título y el texto del error con su tabla y la acción a realizar.
 * Llega en el hilo de red.
 *
 */
public interface ResultWithTitleAndScreenModelActionListener {

    void onSuccessProcessData(String title, String text, Hashtable pantalla);

    void onErrorProcessData(String title, String text, Hashtable pantalla, ModelAction.Acciones actionShouldBeDone);
}
