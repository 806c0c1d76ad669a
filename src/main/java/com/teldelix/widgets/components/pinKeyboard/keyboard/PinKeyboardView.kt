/*
 * Shows a numeric keypad by inflating a layout into this ConstraintLayout, collecting its key
 * views in init, and turning each tap into the integer in the tapped view's tag for one
 * PinKeyboardListener. Each property setter restyles the collected keys or the keys container;
 * initial property values are stored without running setters, so styling applies only when a
 * caller assigns them after construction.
 */
package com.teldelix.widgets.components.pinKeyboard.keyboard

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.teldelix.widgetsdemo.R

@VisibleForTesting
class PinKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val DEFAULT_PIN_DELETE_BUTTON_STYLE = PinDeleteButtonStyle.ICON
    private val DEFAULT_PIN_CONTAINER_BUTTONS_STYLE = LayoutWidth.CONTAINED
    /**
     * Set only through setOnKeyPressedListener; onClick checks isInitialized, so taps before then
     * are dropped.
     */
    private lateinit var listener: PinKeyboardListener

    private val keys: List<View>

    /**
     * Holds a color resource id, not a color value; the setter resolves it against the current
     * theme and tints every collected key, the delete views included.
     */
    var buttonsColor: Int = R.color.white
        set(value) {
            field = value
            keys.forEach { key ->
                key.backgroundTintList =
                    ColorStateList.valueOf(ResourcesCompat.getColor(resources, buttonsColor, context.theme))
            }
        }


    var layoutWidth: LayoutWidth = DEFAULT_PIN_CONTAINER_BUTTONS_STYLE
        set(value) {
            field = value
            // The container's layout params must be ConstraintLayout.LayoutParams or this cast
            // throws.
            val keysContainer_: ConstraintLayout = findViewById(R.id.keysContainer)
            var layoutParams: ConstraintLayout.LayoutParams = keysContainer_.layoutParams as ConstraintLayout.LayoutParams

            if(field == LayoutWidth.MATCH_PARENT){
                layoutParams.width = LayoutParams.MATCH_PARENT
            }else {
                layoutParams.width = resources.getDimension(R.dimen.pin_container_buttons).toInt()
            }
            // Reassigning the params makes the view request a new layout, so the width change is
            // applied.
            findViewById<ConstraintLayout>(R.id.keysContainer).layoutParams = layoutParams
        }

    var pinDeleteButtonStyle: PinDeleteButtonStyle = DEFAULT_PIN_DELETE_BUTTON_STYLE
        set(value) {
            field = value
            // The hidden variant is made INVISIBLE and still takes its space, whereas prepareKeys
            // uses GONE.
            if( value == PinDeleteButtonStyle.TEXT){
                findViewById<TextView>(R.id.ibtTextPinKeyBack).visibility = View.VISIBLE
                findViewById<ImageButton>(R.id.ibImagePinKeyBack).visibility = View.INVISIBLE
            }else {
                findViewById<TextView>(R.id.ibtTextPinKeyBack).visibility = View.INVISIBLE
                findViewById<ImageButton>(R.id.ibImagePinKeyBack).visibility = View.VISIBLE
            }
        }

    /**
     * A color value, unlike buttonsColor; only keys that are TextViews (Buttons included) get it,
     * so the ImageButton is skipped.
     */
    var textColor = Color.BLACK
        set(value) {
            field = value
            keys.forEach { key ->
                if (key is TextView){
                    key.setTextColor(textColor)
                }
            }
        }

    var font: Typeface? = Typeface.create("sans-serif", Typeface.NORMAL)
        set(value) {
            field = value
            // A null font leaves each key's current typeface unchanged.
            value?.let { typeface ->
                keys.forEach { key ->
                    if (key is TextView){
                        key.typeface = typeface
                    }
                }
            }
        }

    init {
        // Inflation must come first, since every findViewById below and in the setters looks
        // inside the inflated layout.
        inflate(context, R.layout.fragment_pin_keyboard_widget, this)
        keys = listOf(
            findViewById<Button>(R.id.ibPinKey00),
            findViewById<Button>(R.id.ibPinKey01),
            findViewById<Button>(R.id.ibPinKey02),
            findViewById<Button>(R.id.ibPinKey03),
            findViewById<Button>(R.id.ibPinKey04),
            findViewById<Button>(R.id.ibPinKey05),
            findViewById<Button>(R.id.ibPinKey06),
            findViewById<Button>(R.id.ibPinKey07),
            findViewById<Button>(R.id.ibPinKey08),
            findViewById<Button>(R.id.ibPinKey09),
            findViewById<Button>(R.id.ibPinKey00),
            findViewById<TextView>(R.id.ibtTextPinKeyBack),
            findViewById<ImageButton>(R.id.ibImagePinKeyBack),
        )

        prepareKeys()
    }

    private fun prepareKeys() {
        keys.forEach { key -> key.setOnClickListener(this) }

        // Called only from init, where pinDeleteButtonStyle still holds its ICON default, so this
        // shows the image and hides the text key.
        when (pinDeleteButtonStyle) {
            PinDeleteButtonStyle.TEXT -> {
                findViewById<TextView>(R.id.ibtTextPinKeyBack).visibility = View.VISIBLE
                findViewById<ImageButton>(R.id.ibImagePinKeyBack).visibility = View.GONE
            }
            PinDeleteButtonStyle.ICON -> {
                findViewById<ImageButton>(R.id.ibImagePinKeyBack).visibility = View.VISIBLE
                findViewById<TextView>(R.id.ibtTextPinKeyBack).visibility = View.GONE
            }
        }
    }

    /**
     * Assignment method when is press any button in the keypad
     */
    override fun onClick(view: View?) {
        if (view != null && view.tag != null) {
            // The tag must be a String holding an integer, or the cast or parse throws; a tag of
            // "7" sends 7, and untagged views send nothing.
            val value = Integer.parseInt(view?.tag as String)
            if (::listener.isInitialized) {
                listener.keyPressed(value)
            }
        }
    }

    /**
     * Method address of return from key pressed
     */
    fun setOnKeyPressedListener(listener: PinKeyboardListener) {
        // Replaces any earlier listener; only one receives key presses.
        this.listener = listener
    }


}
