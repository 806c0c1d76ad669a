package com.elroro.listeners;

import com.braroto.abancanetwork.model.ModelAction;

import java.util.Hashtable;

/**
 * Interfaz <i>ResultWithObjectModelActionListener</i>. Resultado de una ModelAction como objeto,
 * o la tabla de error y la acción a realizar. Llega en el hilo de red.
 *
 */
public interface ResultWithObjectModelActionListener {

    void onSuccessProcessData(Object result);

    void onErrorProcessData(Hashtable pantalla, ModelAction.Acciones actionShouldBeDone);
}
