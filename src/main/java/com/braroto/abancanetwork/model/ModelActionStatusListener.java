package com.braroto.abancanetwork.model;

/**
 * Interfaz <i>ModelActionStatusListener</i>. Recibe el aviso de que una acción ha terminado.
 *
 */
public interface ModelActionStatusListener {

    /**
     * Called once per action, after its last callback.
     */
    void notifyFinished(ModelAction action);
}
