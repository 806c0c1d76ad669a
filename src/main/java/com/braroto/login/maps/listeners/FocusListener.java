package com.braroto.login.maps.listeners;

/**
 * Told when MapActivity's window gains or loses focus.
 */
public interface FocusListener {

    void windowsFocusChanged(boolean hasFocus);
}
