package com.elroro.widgets;

/**
 * What a CustomSearchEditText tells its screen.
 */
public interface OnCustomSearchEditTextListener {

    /** The back arrow was tapped. */
    void onBackClick();

    /** The keyboard's search key was pressed with this text. */
    void onSearchText(String textoBuscado);

    /** The microphone was tapped. */
    void onShowSearchDialogButtomClick();

    /** The clear button emptied the text. */
    void onClearText();

    /** The text changed; content says whether it holds anything. */
    void onSearchChangeText(boolean content);
}
