/*
 * EditText that shows a clear icon at its end while it holds text and empties itself when a touch
 * is released on that icon. A text watcher adds or removes the icon after each change. The touch
 * listener clears the text on ACTION_UP over the icon, which in turn makes the watcher remove it.
 */
package com.braroto.core.ui.widgets.clearableedittext

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import com.braroto.R

open class ClearableEditText(context: Context, attrs: AttributeSet) :
    AppCompatEditText(context, attrs) {

    /**
     * This block runs before the ivClear initializer below, so setupButton sees ivClear as null,
     * and the field is set to null again afterwards.
     */
    init {
        setupButton()
    }

    private var ivClear: Drawable? = null

    private fun setupButton() {
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ivClear, null)
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(myEditText: Editable?) {
                if (myEditText != null) {
                    if (myEditText.isEmpty()) {
                        // Passing null for every position also removes any start, top or bottom
                        // drawable set on the view.
                        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    } else {
                        ivClear = ContextCompat.getDrawable(context, R.drawable.ic_edittext_clear)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            ivClear,
                            null
                        );
                    }
                }
            }

            override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
            }
        })
        setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // Focus is requested on every touch event, before any other check.
                requestFocus()
                // Index 2 is the right drawable; when no icon is showing, returning false leaves
                // the touch to normal EditText handling.
                if (compoundDrawables[2] == null) {
                    return false
                }
                if (event.action != MotionEvent.ACTION_UP) {
                    return false
                }
                ivClear?.let {
                    // The icon's area is measured from the right edge. With width 500,
                    // paddingRight 20 and an icon 48 wide, a release at any x above 432 clears the
                    // text and consumes the event.
                    if (event.x > width - paddingRight - it.intrinsicWidth) {
                        setText("")
                        return true
                    }
                    return false
                } ?: return false
            }
        })
    }



}
