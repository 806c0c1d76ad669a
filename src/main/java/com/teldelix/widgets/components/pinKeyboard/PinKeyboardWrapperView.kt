/*
 * Wraps a PIN keyboard and a PIN indicator container in one layout, sends the keyboard's key
 * presses to the container, and exposes the container's limit, split, type and completion listener
 * as properties. Init inflates the layout, wires the keyboard to the container, then applies XML
 * attributes through the setters. keyboardStyle switches a whole set of keyboard and container
 * looks at once between MINIMAL and FLAT. Property initializers store the defaults without running
 * setters, so nothing is restyled or passed to the container unless a value arrives from
 * attributes or code.
 */
package com.teldelix.widgets.components.pinKeyboard

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.teldelix.widgets.components.pinKeyboard.keyboard.LayoutWidth
import com.teldelix.widgets.components.pinKeyboard.keyboard.PinDeleteButtonStyle
import com.teldelix.widgets.components.pinKeyboard.keyboard.PinKeyboardView
import com.teldelix.widgets.components.pinKeyboard.pinContainer.PinCompleteListener
import com.teldelix.widgets.components.pinKeyboard.pinContainer.PinContainerView
import com.teldelix.widgets.utils.ColorUtils
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

class PinKeyboardWrapperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class KeyboardWrapperStyle {
        MINIMAL, FLAT
    }

    enum class PinContainerType {
        PIN, NUMBERS, FREENUMBERS
    }

    /**
     * These serve both as the initial backing-field values and as fallbacks when an attribute is
     * absent from the XML.
     */
    private val DEFAULT_PIN_SPLIT = false
    private val DEFAULT_PIN_LIMIT = 4
    private val DEFAULT_PIN_TYPE = PinContainerType.PIN
    private val DEFAULT_STYLE = KeyboardWrapperStyle.FLAT

    /**
     * Resolved on first access, which must come after inflation; the earliest access is the
     * listener wiring in init.
     */
    val pinContainer: PinContainerView by lazy { findViewById(R.id.pinContainer) }

    var onCompleteListener: PinCompleteListener? = null
        set(value) {
            field = value
            // Assigning null only clears this field; the container keeps whatever listener it was
            // last given.
            value?.apply { pinContainer.setPinCompleteListener(this) }
        }

    var keyboardStyle: KeyboardWrapperStyle = DEFAULT_STYLE
        set(value) {
            field = value

            if (value == KeyboardWrapperStyle.MINIMAL) {
                // buttonsColor takes a color resource id, while textColor takes a resolved
                // color int.
                findViewById<PinKeyboardView>(R.id.pinKeyboard).buttonsColor = R.color.white
                findViewById<PinKeyboardView>(R.id.pinKeyboard).layoutWidth = LayoutWidth.CONTAINED
                findViewById<PinKeyboardView>(R.id.pinKeyboard).textColor = Color.BLACK
                findViewById<PinKeyboardView>(R.id.pinKeyboard).font = Typeface.create("sans-serif-thin", Typeface.NORMAL)
                findViewById<PinKeyboardView>(R.id.pinKeyboard).pinDeleteButtonStyle = PinDeleteButtonStyle.ICON
                pinContainer.indicatorStyle = PinContainerView.IndicatorStyle.FILLED
                findViewById<Space>(R.id.pinTopSpace).visibility = View.VISIBLE
            } else {
                // FLAT branch: it also recolors the back key's text child directly, which the
                // MINIMAL branch does not touch.
                findViewById<PinKeyboardView>(R.id.pinKeyboard).buttonsColor = R.color.braroto_gray_xxlight
                findViewById<PinKeyboardView>(R.id.pinKeyboard).layoutWidth = LayoutWidth.MATCH_PARENT
                findViewById<PinKeyboardView>(R.id.pinKeyboard).textColor = ColorUtils.getBrarotoBlue(context)
                findViewById<PinKeyboardView>(R.id.pinKeyboard).findViewById<TextView>(R.id.ibtTextPinKeyBack).setTextColor(ContextCompat.getColor(context, R.color.braroto_black))
                findViewById<PinKeyboardView>(R.id.pinKeyboard).font = Typeface.create("sans-serif", Typeface.NORMAL)
                findViewById<PinKeyboardView>(R.id.pinKeyboard).pinDeleteButtonStyle = PinDeleteButtonStyle.TEXT
                pinContainer.indicatorStyle = PinContainerView.IndicatorStyle.STROKED
                findViewById<Space>(R.id.pinTopSpace).visibility = View.GONE
            }
        }

    var pinLimit = DEFAULT_PIN_LIMIT
        set(value) {
            field = value
            // Forwarded unchanged; no range check is done here.
            pinContainer.limit = value
        }

    var pinSplit = DEFAULT_PIN_SPLIT
        set(value) {
            field = value
            pinContainer.split = value
        }

    var pinContainerType = DEFAULT_PIN_TYPE
        set(value) {
            field = value
            // The container receives the ordinal, so PIN, NUMBERS and FREENUMBERS arrive as 0, 1
            // and 2, and reordering the enum changes what it receives.
            pinContainer.containerType = value.ordinal
        }

    init {
        inflate(context, R.layout.pin_keyboard_view_widget, this)
        // This is the first access of the lazy pinContainer, now that the layout exists for
        // findViewById to search.
        findViewById<PinKeyboardView>(R.id.pinKeyboard).setOnKeyPressedListener(pinContainer)

        attrs?.let {
            context.styledAttrs(it, R.styleable.PinKeyboardWrapperView) {
                // The attribute int indexes values() directly: 0 is MINIMAL and 1 is FLAT, and any
                // int outside that range throws.
                keyboardStyle = KeyboardWrapperStyle.values()[getInt(
                    R.styleable.PinKeyboardWrapperView_keyboardStyle, DEFAULT_STYLE.ordinal)]
                pinLimit = getInt(R.styleable.PinKeyboardWrapperView_limit, DEFAULT_PIN_LIMIT)
                pinSplit = getBoolean(R.styleable.PinKeyboardWrapperView_split, DEFAULT_PIN_SPLIT)
                // Same index lookup into PIN, NUMBERS and FREENUMBERS; the setter then turns the
                // chosen entry back into its ordinal for the container.
                pinContainerType = PinContainerType.values()[getInt(
                    R.styleable.PinKeyboardWrapperView_containerType, DEFAULT_PIN_TYPE.ordinal)]
            }
        }
    }
}
