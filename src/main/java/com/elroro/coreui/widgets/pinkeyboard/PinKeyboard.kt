/*
 * Shows a PIN keypad from an inflated layout and turns taps on its keys into integer key codes for
 * a single listener. Construction reads an optional key tint from XML attributes. It then sets
 * this view as the click handler of the keys and colours them. onClick parses the tapped view's
 * tag and forwards the number.
 */
package com.elroro.coreui.widgets.pinkeyboard

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.annotation.AttrRes
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import com.elroro.R

@VisibleForTesting
class PinKeyboard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Default key colour, overridden by the XML attribute in init. It is applied to the keys only
     * inside prepareKeys, so assigning it after construction leaves the key colours as they were.
     */
    var tint: Int = Color.WHITE
    private var listener: PinKeyboardListener? = null

    init {
        inflate(context, R.layout.fragment_pin_keyboard, this)
        // Attributes are read only when the view comes from XML; a keyboard built in code keeps
        // the white default. The typed array is recycled once the tint has been read.
        attrs?.let {
            val attributesArray = context.obtainStyledAttributes(it, R.styleable.PinKeyboard, 0, 0)
            if (attributesArray.hasValue(R.styleable.PinKeyboard_key_tint)) {
                tint = attributesArray.getColor(R.styleable.PinKeyboard_key_tint, Color.WHITE)
            }
            attributesArray.recycle()
        }
        // Must run after inflate and after the tint lookup, because it finds the key views in the
        // inflated layout and colours them with the final tint.
        prepareKeys()
    }

    private fun prepareKeys() {
        this.findViewById<Button>(R.id.ibPinKey00).setOnClickListener(this)
        this.findViewById<Button>(R.id.ibPinKey01).setOnClickListener(this)
        this.findViewById<Button>(R.id.ibPinKey02).setOnClickListener(this)
        this.findViewById<Button>(R.id.ibPinKey03).setOnClickListener(this)
        this.findViewById<Button>(R.id.ibPinKey04).setOnClickListener(this)
        this.findViewById<Button>(R.id.ibPinKey05).setOnClickListener(this)
        this.findViewById<Button>(R.id.ibPinKey06).setOnClickListener(this)
        this.findViewById<Button>(R.id.ibPinKey07).setOnClickListener(this)
        this.findViewById<Button>(R.id.ibPinKey08).setOnClickListener(this)
        this.findViewById<Button>(R.id.ibPinKey09).setOnClickListener(this)
        this.findViewById<Button>(R.id.ibPinKey00).setOnClickListener(this)
        this.findViewById<ImageButton>(R.id.ibPinKeyBack).setOnClickListener(this)
        // INVISIBLE rather than GONE, so the unused key keeps its place in the layout.
        this.findViewById<ImageButton>(R.id.ibPinKeyNone).visibility = View.INVISIBLE

        this.findViewById<Button>(R.id.ibPinKey00).setTextColor(tint)
        this.findViewById<Button>(R.id.ibPinKey01).setTextColor(tint)
        this.findViewById<Button>(R.id.ibPinKey02).setTextColor(tint)
        this.findViewById<Button>(R.id.ibPinKey03).setTextColor(tint)
        this.findViewById<Button>(R.id.ibPinKey04).setTextColor(tint)
        this.findViewById<Button>(R.id.ibPinKey05).setTextColor(tint)
        this.findViewById<Button>(R.id.ibPinKey06).setTextColor(tint)
        this.findViewById<Button>(R.id.ibPinKey07).setTextColor(tint)
        this.findViewById<Button>(R.id.ibPinKey08).setTextColor(tint)
        this.findViewById<Button>(R.id.ibPinKey09).setTextColor(tint)
        this.findViewById<Button>(R.id.ibPinKey00).setTextColor(tint)
        this.findViewById<ImageButton>(R.id.ibPinKeyBack).setColorFilter(tint)
    }

    /**
     * The key code comes from the view's tag, not its id: a tag of "7" yields keyPressed(7). Views
     * without a tag are ignored, and a tag that is not a String or not an integer throws. With no
     * listener set, the press is dropped.
     */
    override fun onClick(v: View?) {
        if (v != null && v.tag != null) {
            val tag = v.tag as String
            val key = Integer.parseInt(tag)
            this.listener?.keyPressed(key)
        }
    }

    fun setOnKeyPressedListener(listener: PinKeyboardListener) {
        this.listener = listener
    }
}
