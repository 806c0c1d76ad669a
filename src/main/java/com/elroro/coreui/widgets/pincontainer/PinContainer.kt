/*
 * Shows the digits of a PIN either as a row of PinElement slots or as a single line of text, and
 * collects those digits from key presses as a PinKeyboardListener. Changing any of the four
 * configurable properties rebuilds all child views through prepareContainer, which then calls
 * refreshCircles to draw the current pin list onto the new children. keyPressed edits pin, redraws
 * it, and tells the PinCompleteListener once when the pin reaches limit. resetPin clears the list
 * and rearms that report.
 */
package com.elroro.coreui.widgets.pincontainer

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.elroro.R
import com.elroro.coreui.widgets.pinkeyboard.PinKeyboardListener
import com.elroro.coreutils.extensions.pinJoiner
import kotlin.math.floor

open class PinContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), PinKeyboardListener {

    private var listener: PinCompleteListener? = null
    /**
     * Set once completion has been reported. Only resetPin clears it, so deleting and retyping
     * digits after completion reports nothing more.
     */
    private var pinCompletedCalled = false
    /**
     * Holds the entered digits in order. Its size stays between 0 and limit, because keyPressed
     * only appends while below limit.
     */
    internal var pin: MutableList<Int> = ArrayList()

    /**
     * Each setter stores the value first and then rebuilds every child view, so setting several
     * properties rebuilds once per property.
     */
    var split: Boolean = false
        set(value) {
            field = value
            prepareContainer()
        }

    /**
     * Must be above 0. prepareContainer throws otherwise, after the field has already taken the
     * bad value.
     */
    var limit: Int = 4
        set(value) {
            field = value
            prepareContainer()
        }

    var tint: Int = Color.WHITE
        set(value) {
            field = value
            prepareContainer()
        }

    var containerType: Int = TYPE_PIN
        set(value) {
            field = value
            prepareContainer()
        }

    private fun getElement(): View {
        val pinElement = PinElement(context)
        pinElement.tint = tint
        pinElement.showNumber = (containerType == TYPE_NUMBER)
        return pinElement
    }

    private fun getSplitView(): View {
        val view = TextView(context)
        // Zero width with weight 1 lets the separator take the row's leftover space.
        view.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F)
        view.gravity = Gravity.CENTER
        view.text = resources.getString(R.string.pin_container_split_char)
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.pin_container_split_size))
        return view
    }

    private fun getFreeTextContainer(): TextView {
        val view = TextView(context)
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        view.gravity = Gravity.CENTER
        view.setPadding(0, 0, 0, 0)
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.pin_container_free_text_size))
        // TextView runs its filters on setText, so the joined pin shown here is cut to limit
        // characters.
        view.filters = arrayOf(InputFilter.LengthFilter(limit))
        view.setMaxLines(1)
        return view
    }

    init {
        gravity = Gravity.CENTER
        // The first build uses the default values. Each attribute found below triggers another
        // full rebuild through its setter.
        prepareContainer()

        attrs?.let {
            val a = context.obtainStyledAttributes(attrs, R.styleable.PinContainer, 0, 0)

            if (a.hasValue(R.styleable.PinContainer_limit)) {
                limit = a.getInteger(R.styleable.PinContainer_limit, 4)
            }

            if (a.hasValue(R.styleable.PinContainer_circleTint)) {
                tint = a.getColor(R.styleable.PinContainer_circleTint, Color.WHITE)
            }

            if (a.hasValue(R.styleable.PinContainer_split)) {
                split = a.getBoolean(R.styleable.PinContainer_split, false)
            }

            if (a.hasValue(R.styleable.PinContainer_container_type)) {
                containerType = a.getInt(R.styleable.PinContainer_container_type, TYPE_PIN)
            }

            a.recycle()
        }
    }

    private fun prepareContainer() {
        if (limit <= 0) {
            throw IndexOutOfBoundsException("El límite debe ser mayor que 0")
        }

        removeAllViews()

        // TYPE_PIN and TYPE_NUMBER both build limit slots and differ only in showNumber, which
        // getElement sets.
        if (containerType != TYPE_FREENUMBERS) {
            for (i in 0 until limit) {
                // The separator goes in the middle of the elements
                if (split && i == floor(limit.toDouble() / 2).toInt()) {
                    // The separator is inserted before slot floor(limit / 2). With limit 4 the row
                    // is two slots, separator, two slots. With limit 5 it is two slots, separator,
                    // three slots.
                    addView(getSplitView())
                }

                addView(getElement())
            }

        } else {
            addView(getFreeTextContainer())
        }

        // The new children start empty, so the existing pin must be drawn onto them again.
        refreshCircles()
    }

    private fun refreshCircles() {
        if (containerType != TYPE_FREENUMBERS) {
            // Counts only PinElement children, so the separator view is skipped without shifting
            // digits onto the wrong slot.
            var currentIndex = 0

            for (index in 0 until childCount) {
                if (getChildAt(index) is PinElement) {
                    if (currentIndex < pin.size) {
                        (getChildAt(index) as PinElement).setText(
                            pin[currentIndex].toString(10)
                        )
                        currentIndex++
                    } else {
                        (getChildAt(index) as PinElement).setText("")
                    }
                }
            }
        } else {
            // In free text mode the single child built by prepareContainer holds the whole pin.
            if (getChildAt(0) is TextView) {
                (getChildAt(0) as TextView).text = pin.pinJoiner()
            }
        }
    }

    override fun keyPressed(value: Int) {
        // A negative value acts as delete and removes the last digit. On an empty pin it does
        // nothing.
        if (value < 0) {
            if (pin.size > 0) {
                pin.removeAt(pin.lastIndex)
            }
        } else {
            // Digits beyond limit are dropped without notice.
            if (pin.size < limit) {
                pin.add(value)
            }
        }

        refreshCircles()

        val isCompleted = pin.size >= limit
        if (isCompleted && !pinCompletedCalled) {
            pinCompletedCalled = true
            // The listener receives the live pin list, not a copy, so later key presses change
            // what it holds.
            listener?.pinCompleted(pin, isCompleted)
        }
    }

    /**
     * Rearms the one-time completion report and notifies the listener with false before redrawing
     * the empty slots.
     */
    fun resetPin() {
        pinCompletedCalled = false
        pin.clear()
        listener?.pinCompleted(pin, false)
        refreshCircles()
    }

    fun setPinCompleteListener(listener: PinCompleteListener) {
        this.listener = listener
    }

    companion object {
        const val TYPE_PIN = 1
        const val TYPE_NUMBER = 2
        const val TYPE_FREENUMBERS = 3
    }
}
