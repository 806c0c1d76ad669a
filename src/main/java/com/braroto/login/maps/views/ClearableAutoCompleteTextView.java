/*
 * An autocomplete text field that draws a clear icon at its right edge; lifting a finger over that
 * icon calls the current clear listener, which by default empties the text. Each constructor loads
 * the icon and then calls setupClearButton, which attaches the drawable and installs the touch
 * listener. When a suggestion that is an OficinaClusterItem is picked, its name is written into
 * the field. Showing and hiding the drop-down are reported to an optional listener.
 */
package com.braroto.login.maps.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.braroto.login.R;
import com.braroto.login.maps.OficinaClusterItem;

public class ClearableAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public Drawable imgClearButton;
    /**
     * Default clear action empties the text. setOnClearListener replaces it, and onTouch calls
     * onClear with no null check, so the listener must be non-null whenever the icon can be
     * tapped.
     */
    private OnClearListener defaultClearListener = new OnClearListener() {
        @Override
        public void onClear() {
            ClearableAutoCompleteTextView.this.setText("");
        }
    };
    private OnClearListener onClearListener = defaultClearListener;

    /**
     * Optional listener; showDropDown and dismissDropDown only notify it when it is non-null.
     */
    private ShowHideDropDownListener hideShowDropDownListener;

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imgClearButton = getResources().getDrawable(R.drawable.ic_content_remove);
        setupClearButton();
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imgClearButton = getResources().getDrawable(R.drawable.ic_content_remove);
        setupClearButton();

    }

    public ClearableAutoCompleteTextView(Context context) {
        super(context);
        imgClearButton = getResources().getDrawable(R.drawable.ic_content_remove);
        setupClearButton();

    }


    public static OnClearListener getOnClearListener(ClearableAutoCompleteTextView clearableAutoCompleteTextView) {
        return clearableAutoCompleteTextView.onClearListener;
    }

    public void setupClearButton() {
        // set the drawable
        setCompoundDrawablesWithIntrinsicBounds(null, null,
                imgClearButton, null);
        // if the clear button is pressed, fire up the handler. Otherwise do nothing
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AutoCompleteTextView et = ClearableAutoCompleteTextView.this;

                // Index 2 of getCompoundDrawables is the right-hand drawable; after
                // hideClearButton removes it, every touch passes straight through.
                if (et.getCompoundDrawables()[2] == null) {
                    return false;
                }
                // Only the finger-up event triggers a clear, so a single tap fires once instead of
                // on both down and up.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // Hit test treats the rightmost intrinsic icon width inside the right padding as
                // the button. For example, width 500, right padding 20 and icon width 48 means any
                // x above 432 clears.
                if (event.getX() > et.getWidth() - et.getPaddingRight()
                        - imgClearButton.getIntrinsicWidth()) {
                    // Reading the listener through the static getter uses whichever listener is
                    // set at the moment of the tap.
                    ClearableAutoCompleteTextView.getOnClearListener(ClearableAutoCompleteTextView.this).onClear();

                }
                // Returning false even after a clear leaves the event unconsumed, so the view's
                // normal touch handling still runs.
                return false;
            }
        });

    }

    @Override
    public CharSequence convertSelectionToString(Object selectedItem) {
        // The instanceof test already rejects null, and any other type falls back to the base
        // conversion.
        if (selectedItem != null && selectedItem instanceof OficinaClusterItem) {
            return ((OficinaClusterItem)selectedItem).getName();
        }

        return super.convertSelectionToString(selectedItem);

    }

    @Override
    public void dismissDropDown() {
        super.dismissDropDown();
        if (getHideShowDropDownListener() != null) {
            getHideShowDropDownListener().onHideDropDown();

        }
    }

    public ShowHideDropDownListener getHideShowDropDownListener() {
        return hideShowDropDownListener;
    }

    /**
     * With every drawable removed, the check in onTouch also stops clear taps; showClearButton
     * restores imgClearButton.
     */
    public void hideClearButton() {
        // remove the Drawable
        setCompoundDrawables(null, null, null, null);

    }


    public void setHideShowDropDownListener(ShowHideDropDownListener listener) {
        this.hideShowDropDownListener = listener;
    }

    /**
     * The new drawable is not displayed until showClearButton runs, but the hit test in onTouch
     * uses its width from the next tap on.
     */
    public void setImgClearButton(Drawable imgClearButton) {
        this.imgClearButton = imgClearButton;
    }

    public void setOnClearListener(OnClearListener clearListener) {
        this.onClearListener = clearListener;
    }
    /**
     * Writes the same field as setHideShowDropDownListener, so the last call to either one wins.
     */
    public void setOnShowHideDropDownListener(ShowHideDropDownListener listener) {
        this.hideShowDropDownListener = listener;
    }

    public void showClearButton() {
        // set the Drawable
        setCompoundDrawablesWithIntrinsicBounds(null, null,
                imgClearButton, null);
    }

    @Override
    public void showDropDown() {
        super.showDropDown();
        if (getHideShowDropDownListener() != null) {
            getHideShowDropDownListener().onShowDropDown();

        }
    }




    // Interfaces
    public interface OnClearListener {
        public void onClear();
    }

}
