package com.elroro.listeners;

import com.braroto.abancanetwork.model.ModelAction;

import java.util.Hashtable;

/**
 * Interfaz <i>ResultWithTitleAndObjectModelActionListener</i>. Resultado de una ModelAction como
 * objeto, o el título y el texto del error con su tabla y la acción a realizar. Llega en el hilo
 * de red.
 *
 */
public interface ResultWithTitleAndObjectModelActionListener {

    void onSuccessProcessData(Object result);

    void onErrorProcessData(String title, String text, Hashtable pantalla, ModelAction.Acciones actionShouldBeDone);
}
