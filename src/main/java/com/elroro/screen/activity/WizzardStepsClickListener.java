package com.elroro.screen.activity;

/**
 * The step buttons of a wizard.
 */
public interface WizzardStepsClickListener {

    void pulsadoJump();

    void pulsadoNext();

    void pulsadoPrevious();
}
