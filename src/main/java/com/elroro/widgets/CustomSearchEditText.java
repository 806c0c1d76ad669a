/*
 * Builds a search row of four children in code and wires them to one optional
 * OnCustomSearchEditTextListener; each listener call is skipped while no listener is set. Every
 * text change, whether typed, set with setText or made by the clear button, runs updateButtons and
 * then reports whether the field holds text. The search key, back arrow, clear button and
 * microphone each call their own listener method. forceClear is state shared by
 * forceShowClearButton, the clear button and updateButtons, and it keeps the clear button visible
 * on an empty field.
 */
package com.elroro.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * A search box: back arrow, text field, clear button and microphone. The keyboard's search key
 * sends the text to the listener; the clear button shows only while there is text (or when
 * forced) and the microphone only while there is none.
 */
public class CustomSearchEditText extends LinearLayout {

    private final EditText editText;
    private final ImageButton clearButton;
    private final ImageButton micButton;
    private OnCustomSearchEditTextListener listener;
    /**
     * Set only by forceShowClearButton and reset only by the clear button; while true, an empty
     * field shows both the clear button and the microphone.
     */
    private boolean forceClear;

    public CustomSearchEditText(Context context) {
        this(context, null);
    }

    public CustomSearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        ImageButton backButton = button(context, android.R.drawable.ic_media_previous, "Atrás");
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Only android:hint is read from the layout attributes, and the TypedArray is recycled
        // right after that one read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        editText.setHint(a.getString(0));
        a.recycle();
        clearButton = button(context, android.R.drawable.ic_menu_close_clear_cancel, "Borrar");
        micButton = button(context, android.R.drawable.ic_btn_speak_now, "Micrófono");

        addView(backButton);
        // Width 0 with weight 1 gives the field all the width the three buttons leave.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(clearButton);
        addView(micButton);

        backButton.setOnClickListener(v -> {
            if (listener != null) listener.onBackClick();
        });
        clearButton.setOnClickListener(v -> {
            // setText("") fires afterTextChanged first, with forceClear possibly still true, which
            // calls onSearchChangeText(false) before onClearText. Resetting forceClear and calling
            // updateButtons again afterwards is what hides the forced clear button.
            editText.setText("");
            forceClear = false;
            updateButtons();
            if (listener != null) listener.onClearText();
        });
        micButton.setOnClickListener(v -> {
            if (listener != null) listener.onShowSearchDialogButtomClick();
        });
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action with a listener set is consumed; any other action returns
            // false so the field's default handling runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && listener != null) {
                listener.onSearchText(getText());
                return true;
            }
            return false;
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtons();
                if (listener != null) listener.onSearchChangeText(s.length() > 0);
            }
        });
        // Starts from an empty field with forceClear false: clear button GONE, microphone VISIBLE.
        updateButtons();
    }

    private static ImageButton button(Context context, int icon, String description) {
        ImageButton button = new ImageButton(context);
        button.setImageResource(icon);
        button.setContentDescription(description);
        return button;
    }

    private void updateButtons() {
        // Example: text "ab" gives clear VISIBLE and mic GONE; empty text with forceClear gives
        // both VISIBLE.
        boolean hasText = editText.getText().length() > 0;
        clearButton.setVisibility(hasText || forceClear ? VISIBLE : GONE);
        micButton.setVisibility(hasText ? GONE : VISIBLE);
    }

    public void setListener(OnCustomSearchEditTextListener listener) {
        this.listener = listener;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
        // Puts the cursor after the new text; the watcher also fires here, so the listener hears
        // about text set from code.
        editText.setSelection(editText.getText().length());
    }

    public void forceShowClearButton() {
        forceClear = true;
        updateButtons();
    }

    public void showKeyboard() {
        // Focus comes first so the input method has this field as its target when showSoftInput is
        // called.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** The text can't be edited any more; the clear button still empties it. */
    public void lockSearch() {
        // The field is neither focusable nor shows a cursor any more, but setText and the watcher
        // still work.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setCursorVisible(false);
    }
}
