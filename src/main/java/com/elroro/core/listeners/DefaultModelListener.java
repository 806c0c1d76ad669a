package com.elroro.core.listeners;

import com.braroto.abancanetwork.model.ModelAction;

import java.util.Hashtable;

/**
 * Clase <i>DefaultModelListener</i>. Resultado de una ModelAction: el modelo ya construido, o la
 * tabla de error (con PANTALLA) y la acción a realizar. Llega en el hilo de red.
 *
 */
public abstract class DefaultModelListener<T> {

    public abstract void onSuccessProcessData(T result);

    public abstract void onErrorProcessData(Hashtable pantalla, ModelAction.Acciones actionShouldBeDone);
}
