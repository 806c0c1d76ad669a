package com.braroto.login.maps.views;

/**
 * Told when ClearableAutoCompleteTextView shows or hides its suggestion list.
 */
public interface ShowHideDropDownListener {

    void onShowDropDown();

    void onHideDropDown();
}
