/*
 * A horizontal layout that shows PIN entry, either as a row of PinElement slots or as a single
 * text line in free-numbers mode, and takes key presses through PinKeyboardListener. The entered
 * digits live in pin. keyPressed appends or removes a digit, refreshCircles copies the digits onto
 * the child views, and the listener then hears whether the limit is reached. Setting limit, tint,
 * split or containerType rebuilds every child through prepareContainer and redraws the current
 * digits. New slots read tint and containerType only when they are created, so changes reach the
 * screen through that rebuild alone.
 */
package com.braroto.core.ui.widgets.pincontainer

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.braroto.R
import com.braroto.core.extensions.pinJoiner
import com.braroto.core.ui.widgets.pinkeyboard.PinKeyboardListener

open class PinContainer @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), PinKeyboardListener {

    private var listener: PinCompleteListener? = null

    // Must be above zero, because prepareContainer throws otherwise and this setter runs it at
    // once.
    var limit: Int = 4
        set(limit) {
            field = limit
            prepareContainer()
        }

    var tint: Int = Color.WHITE
        set(tint) {
            field = tint
            prepareContainer()
        }

    var split: Boolean = false
        set(split) {
            field = split
            prepareContainer()
        }

    var containerType: Int = TYPE_PIN
        set(type) {
            field = type
            prepareContainer()
        }

    // Digits in entry order; keyPressed never grows the list past limit.
    internal var pin: MutableList<Int> = ArrayList()

    // Each read builds a new PinElement, so every slot added by prepareContainer is a distinct
    // view.
    private val element: View
        get() {

            val pin = PinElement(context)
            pin.tint = tint
            pin.showNumber = containerType == TYPE_NUMBER

            return pin
        }

    private val freeTextContainer: TextView
        get() {
            val tv = TextView(context)
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            tv.layoutParams = params
            tv.gravity = Gravity.CENTER
            tv.setPadding(0, 0, 0, 0)

            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.pin_container_free_text_size))

            // TextView applies its filters to text set in code, so the joined digits are clipped
            // to limit characters.
            tv.filters = arrayOf(InputFilter.LengthFilter(limit))

            tv.maxLines = 1

            return tv
        }

    // Children are first built with the defaults, then each styled attribute found below triggers
    // another rebuild through its setter.
    init {
        gravity = Gravity.CENTER
        prepareContainer()

        if (attrs != null) {

            val arr = context.obtainStyledAttributes(attrs, R.styleable.PinContainer, 0, 0)

            // Styleable indices: 0 = tint, 1 = type, 2 = limit, 3 = split
            if (arr.hasValue(2)) {
                limit = arr.getInteger(2, 4)
            }

            if (arr.hasValue(0)) {
                tint = arr.getColor(0, Color.WHITE)
            }

            if (arr.hasValue(3)) {
                split = arr.getBoolean(3, false)
            }

            if (arr.hasValue(1)) {
                containerType = arr.getInt(1, TYPE_PIN)
            }

            arr.recycle()
        }
    }

    private fun prepareContainer() {

        // The check runs before removeAllViews, so a bad limit leaves the old children in place.
        if (limit <= 0) {
            throw IndexOutOfBoundsException("El límite debe ser mayor que 0")
        }

        removeAllViews()

        if (containerType != TYPE_FREENUMBERS) {
            for (i in 0 until limit) {
                if (split) {
                    // The separator goes before the slot at index floor(limit / 2). With limit 4
                    // that is index 2, giving two slots, the separator, then two slots; with limit
                    // 5 it gives two slots before and three after.
                    if (i == Math.floor(limit.toDouble() / 2).toInt()) {
                        addView(splitView)
                    }
                }
                addView(element)
            }
        } else {

            addView(freeTextContainer)
        }

        // Fresh children are blank, so the digits already in pin are drawn back onto them.
        refreshCircles()
    }

    private fun refreshCircles() {
        if (containerType != TYPE_FREENUMBERS) {
            val elements = childCount
            var j = 0
            // i walks all children while j walks pin, and the separator is skipped. For example,
            // with split, limit 4 and pin [7, 3, 9], the slots show 7, 3, 9 and empty.
            for (i in 0 until elements) {
                if (getChildAt(i) is PinElement) {
                    if (j < pin.size) {
                        (getChildAt(i) as PinElement).setText(pin[j].toString())
                        j++
                    } else {
                        (getChildAt(i) as PinElement).setText("")
                    }
                }
            }
        } else {
            // Free-numbers mode has only the one text child at index 0.
            if (getChildAt(0) is TextView) {
                (getChildAt(0) as TextView).text = pin.pinJoiner()
            }
        }
    }

    override fun keyPressed(keyCode: Int) {

        // A negative code deletes the last digit and does nothing when the list is empty. Any
        // other code is added as a digit while there is room.
        if (keyCode < 0) {
            if (pin.size > 0) {
                pin.removeAt(pin.size - 1)
            }
        } else {
            if (pin.size < limit) {
                pin.add(keyCode)
            }
        }

        refreshCircles()

        // The listener hears about every key, even an ignored one. With limit 4 and four digits
        // entered, another key changes nothing but still reports true.
        if (listener != null) {
            // The live pin list itself is passed, so it changes with later key presses.
            listener!!.pinCompleted(pin, pin.size >= limit)
        }
    }

    // Clears the digits and redraws without notifying the listener.
    fun resetPin() {
        pin.clear()
        refreshCircles()
    }

    fun setPinCompleteListener(listener: PinCompleteListener) {
        this.listener = listener
    }

    private val splitView: View
        get() {

            val tv = TextView(context)
            // Zero width with weight 1 makes the separator take the leftover horizontal space.
            val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            tv.layoutParams = params
            tv.gravity = Gravity.CENTER
            tv.text = resources.getString(R.string.pin_container_split_char)

            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.pin_container_split_size))

            return tv
        }

    companion object {

        /**
         * These values are compared against the integer read from the styleable type attribute.
         */
        const val TYPE_PIN = 1
        const val TYPE_NUMBER = 2
        const val TYPE_FREENUMBERS = 3
    }
}
