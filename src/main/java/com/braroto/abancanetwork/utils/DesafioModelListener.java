package com.braroto.abancanetwork.utils;

import com.braroto.abancanetwork.model.ModelAction;

import java.util.Hashtable;

/**
 * Interfaz <i>DesafioModelListener</i>. Resultado del desafío que abre la sesión.
 *
 */
public interface DesafioModelListener {

    /**
     * The session key and cookie are already stored in KeyManager.
     */
    void onSuccessProcessData();

    /**
     * pantalla is the error table (it carries PANTALLA); the action is never null.
     */
    void onErrorProcessData(Hashtable pantalla, ModelAction.Acciones actionShouldBeDone);
}
