/*
 * A custom keypad view that inflates a key layout into itself and colors the digit keys and the
 * back key with one tint read from XML. It then turns each key tap into an integer, which it
 * passes to a single registered PinKeyboardListener. The constructor reads the tint before it
 * wires the keys, so the tint must come from the layout attribute; assigning the property later
 * recolors nothing.
 */
package com.braroto.core.ui.widgets.pinkeyboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageButton

import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout

import com.braroto.R

@VisibleForTesting
class PinKeyboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Null until setOnKeyPressedListener is called, so taps before then are parsed but reported to
     * nobody; a second call replaces the first listener.
     */
    private var listener: PinKeyboardListener? = null
    /**
     * Applied to the keys only inside prepareKeys during init; later writes are stored but not
     * shown.
     */
    var tint: Int = -0x1

    init {
        inflate(context, R.layout.fragment_pin_keyboard, this)
        attrs?.let {
            val attributes = context.obtainStyledAttributes(it, R.styleable.PinKeyboard, 0, 0)
            // Index 0 is the first attribute declared in the PinKeyboard styleable; if it is
            // absent, the default above stays.
            if (attributes.hasValue(0)) {
                tint = attributes.getColor(0, -0x1)
            }
            // Returns the pooled TypedArray, so no attribute may be read from it after this line.
            attributes.recycle()
        }
        prepareKeys()
    }

    private fun prepareKeys() {
        findViewById<Button>(R.id.ibPinKey00).setOnClickListener(this)
        findViewById<Button>(R.id.ibPinKey01).setOnClickListener(this)
        findViewById<Button>(R.id.ibPinKey02).setOnClickListener(this)
        findViewById<Button>(R.id.ibPinKey03).setOnClickListener(this)
        findViewById<Button>(R.id.ibPinKey04).setOnClickListener(this)
        findViewById<Button>(R.id.ibPinKey05).setOnClickListener(this)
        findViewById<Button>(R.id.ibPinKey06).setOnClickListener(this)
        findViewById<Button>(R.id.ibPinKey07).setOnClickListener(this)
        findViewById<Button>(R.id.ibPinKey08).setOnClickListener(this)
        findViewById<Button>(R.id.ibPinKey09).setOnClickListener(this)
        findViewById<Button>(R.id.ibPinKey00).setOnClickListener(this)
        findViewById<ImageButton>(R.id.ibPinKeyBack).setOnClickListener(this)
        // INVISIBLE rather than GONE keeps the empty cell's space, so the remaining keys stay in
        // their grid positions.
        findViewById<ImageButton>(R.id.ibPinKeyNone).visibility = View.INVISIBLE
        findViewById<Button>(R.id.ibPinKey00).setTextColor(this.tint)
        findViewById<Button>(R.id.ibPinKey01).setTextColor(this.tint)
        findViewById<Button>(R.id.ibPinKey02).setTextColor(this.tint)
        findViewById<Button>(R.id.ibPinKey03).setTextColor(this.tint)
        findViewById<Button>(R.id.ibPinKey04).setTextColor(this.tint)
        findViewById<Button>(R.id.ibPinKey05).setTextColor(this.tint)
        findViewById<Button>(R.id.ibPinKey06).setTextColor(this.tint)
        findViewById<Button>(R.id.ibPinKey07).setTextColor(this.tint)
        findViewById<Button>(R.id.ibPinKey08).setTextColor(this.tint)
        findViewById<Button>(R.id.ibPinKey09).setTextColor(this.tint)
        findViewById<Button>(R.id.ibPinKey00).setTextColor(this.tint)
        findViewById<ImageButton>(R.id.ibPinKeyBack).setColorFilter(this.tint)
    }

    override fun onClick(v: View?) {
        v?.let { _view ->
            _view.tag?.let {
                // The tag must be a String holding an integer, or the cast or parseInt throws
                // inside the click; untagged views are ignored by the check above.
                val value = Integer.parseInt(_view.tag as String)
                listener?.keyPressed(value)
            }
        }
    }

    fun setOnKeyPressedListener(listener: PinKeyboardListener) {
        this.listener = listener
    }
}
