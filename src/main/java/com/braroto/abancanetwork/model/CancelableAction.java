package com.braroto.abancanetwork.model;

/**
 * Interfaz <i>CancelableAction</i>. Una acción en curso que se puede cancelar.
 *
 */
public interface CancelableAction {

    /**
     * Returns true when the action was cancelled before its result was delivered.
     */
    boolean cancel();
}
