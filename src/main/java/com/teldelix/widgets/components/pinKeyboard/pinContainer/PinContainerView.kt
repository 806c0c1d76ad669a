package com.teldelix.widgets.components.pinKeyboard.pinContainer

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldelix.widgets.components.pinKeyboard.keyboard.PinKeyboardListener
import com.teldelix.widgets.utils.ColorUtils
import com.teldelix.widgetsdemo.R

/**
 * Shows the entered PIN either as limit elements or as a single text field, and receives keypad
 * presses through PinKeyboardListener.
 */
open class PinContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyle
), PinKeyboardListener {

    private val SPLIT_CHAR_BY = " / "
    private val DEFAULT_STYLE = IndicatorStyle.FILLED
    private lateinit var listener: PinCompleteListener

    /**
     * Entered digits in order. keyPressed never lets this grow past limit.
     */
    internal var pin: MutableList<Int> = mutableListOf()

    /**
     * The number of elements to be displayed, this will be the number of code to be entered
     */
    var limit: Int = 4
        set(value) {
            // Every display property rebuilds all children and redraws the kept pin. A limit of
            // zero or less throws IndexOutOfBoundsException.
            field = value
            prepareContainer()
        }

    /**
     * Flag to decide if the container is going to be split or not
     */
    var split: Boolean = false
        set(value) {
            field = value
            prepareContainer()
        }

    /**
     * Circle background tint
     */
    var tint: Int = Color.WHITE
        set(value) {
            field = value
            prepareContainer()
        }

    /**
     * The type of element to be shown
     */
    var containerType: Int = TYPE_PIN
        set(value) {
            field = value
            prepareContainer()
        }

    /**
     * The style of the circle indicator of the count of elements.
     *
     * @return Indicator style of the pin container
     */
    var indicatorStyle: IndicatorStyle = DEFAULT_STYLE
        set(value) {
            field = value
            prepareContainer()
        }

    /**
     * Receives the live pin list itself after every key press.
     */
    var onPinChanged: ((List<Int>) -> Unit)? = null

    /**
     * Indicates if the finish event has been called.
     */
    private var pinCompletedCalled = false;

    init {
        gravity = Gravity.CENTER

        // Builds once with defaults so the view works without attributes. Each attribute present
        // below triggers a further rebuild through its setter.
        prepareContainer()

        if(attrs != null){
            val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.PinContainerView, 0, 0)

            if (typedArray.hasValue(R.styleable.PinContainerView_limit)){
                limit = typedArray.getInteger(R.styleable.PinContainerView_limit, 4)
            }
            if (typedArray.hasValue(R.styleable.PinContainerView_circleTint)){
                tint = typedArray.getColor(R.styleable.PinContainerView_circleTint, Color.WHITE)
            }
            if (typedArray.hasValue(R.styleable.PinContainerView_split)){
                split = typedArray.getBoolean(R.styleable.PinContainerView_split, false)
            }
            if (typedArray.hasValue(R.styleable.PinContainerView_containerType)){
                containerType = typedArray.getInt(R.styleable.PinContainerView_containerType, TYPE_PIN)
            }
            if (typedArray.hasValue(R.styleable.PinContainerView_indicatorStyle)){
                // The attribute integer indexes IndicatorStyle by ordinal: 0 is FILLED, 1 is
                // STROKED. Any other value throws.
                indicatorStyle = IndicatorStyle.values()[typedArray.getInteger(R.styleable.PinContainerView_indicatorStyle, DEFAULT_STYLE.ordinal)]
            }

            typedArray.recycle()
        }
    }

    private fun getElement(): View {
        val element: PinElementView = PinElementView(context)
        // Only TYPE_NUMBER shows the digits; the other types show just the indicator.
        element.showNumber = containerType == TYPE_NUMBER

        element.findViewById<ImageView>(R.id.pinElementCircle).background =
            if (indicatorStyle == IndicatorStyle.FILLED){
                ContextCompat.getDrawable(context, R.drawable.pin_container_element_full_circle)
            }else{
                ContextCompat.getDrawable(context, R.drawable.pin_container_element_with_border)
            }

        return element
    }

    private fun getSplit(): View {
        val split: TextView = TextView(context)
        // Zero width with weight 1 lets the separator take the leftover horizontal space.
        split.setLayoutParams(LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F))
        split.gravity = Gravity.CENTER
        split.text = SPLIT_CHAR_BY
        split.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.pin_container_split_size))
        split.setTextColor(
            if (indicatorStyle == IndicatorStyle.FILLED){
                ContextCompat.getColor(context, R.color.braroto_black)
            }else{
                ColorUtils.getBrarotoBlue(context)
            }
        )

        return split
    }

    private fun getFreeTextContainer(): TextView {
        val freeTextContainer: TextView = TextView(context)
        freeTextContainer.setLayoutParams(LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        freeTextContainer.gravity = Gravity.CENTER
        freeTextContainer.setPadding(0, 0, 0, 0)
        freeTextContainer.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.pin_container_free_text_size))
        // Caps the displayed text at limit characters.
        freeTextContainer.filters = arrayOf(InputFilter.LengthFilter(limit))
        freeTextContainer.maxLines = 1
        return freeTextContainer
    }

    private fun prepareContainer() {
        if (limit <= 0) throw IndexOutOfBoundsException("El límite debe ser mayor que 0")
        removeAllViews()

        if (containerType != TYPE_FREENUMBERS){
            for (i in 0 until limit) {
                // The separator goes before element floor(limit / 2). For limit 4 that is index 2
                // (2 / 2); for limit 5 it is index 2 (2 / 3).
                if(split && i == Math.floor(limit.toDouble() / 2).toInt()){
                    addView(getSplit())
                }

                addView(getElement())
            }
        }else{
            addView(getFreeTextContainer())
        }
        refreshCircles()
    }

    /**
     * Function which updates the number to be displayed in each element
     */
    private fun refreshCircles() {
        if (containerType != TYPE_FREENUMBERS) {
            // Children can include the separator, so digits are counted separately to stay aligned
            // with elements.
            var contIdxPin = 0
            for (i in 0..childCount - 1) {
                // Doesn't do anything if the child is the split to progress the iterator.
                if (getChildAt(i) !is PinElementView) continue

                // Elements past the entered digits are blanked, which clears a digit after a
                // delete.
                if (contIdxPin < pin.size) {
                    (getChildAt(i) as PinElementView).setText(pin[contIdxPin].toString())

                    (getChildAt(i) as PinElementView).setTextColor(
                        if (indicatorStyle == IndicatorStyle.FILLED){
                            ContextCompat.getColor(getChildAt(i).context, R.color.braroto_black)
                        }else{
                            ColorUtils.getBrarotoBlue(getChildAt(i).context)
                        }
                    )

                    contIdxPin++
                } else {
                    (getChildAt(i) as PinElementView).setText("")
                }
            }
        }else{
            if(getChildAt(0) is TextView) (getChildAt(0) as TextView).setText(pin.joinToString(""))
        }
    }

    /**
     * Function that requests the key pressed when the keypad is called.
     * @param: value is the value of the pressed key. Empty key takes value -1.
     */
    override fun keyPressed(value: Int) {
        // A negative value deletes the last digit, and nothing happens on an empty pin. Digits
        // beyond limit are dropped.
        if (value < 0) {
            // If value is -1, will be because is the empty key is pressed, then will delete the last element in the array.
            if (pin.size > 0) pin.removeAt(pin.lastIndex)
        } else {
            // add element when pressed the button
            if (pin.size < limit) pin.add(value)
        }

        refreshCircles()

        val pinCompleted = pin.size == limit

        // Fires once per fill. With limit 4, the fourth digit fires, a fifth press is ignored and
        // does not fire again, and deleting then re-entering a digit fires once more.
        if (pinCompleted && !pinCompletedCalled) {
            pinCompletedCalled = true;
            if (::listener.isInitialized) listener.pinCompleted(pin, pinCompleted)
        } else if(pin.size < limit){
            pinCompletedCalled = false;
        }

        // Called on every press, even when the pin did not change.
        onPinChanged?.invoke(pin)
    }

    /**
     * Function that clears the value introduced in PIN.
     */
    fun resetPin() {
        pin.clear()
        // The listener gets the emptied list with completed false. onPinChanged is not called
        // here.
        if (::listener.isInitialized) listener.pinCompleted(pin, false)
        refreshCircles()
    }

    /**
     * Set the completeListener address
     */
    fun setPinCompleteListener(listener: PinCompleteListener) {
        this.listener = listener
    }


    /**
     * Indicates the style to shown in the elements of the container.
     */
    enum class IndicatorStyle {
        FILLED,
        STROKED
    }

    companion object {
        /**
         * Static types values
         */
        const val TYPE_PIN: Int = 0
        const val TYPE_NUMBER: Int = 1
        /**
         * Replaces the elements with a single text field showing the joined pin.
         */
        const val TYPE_FREENUMBERS: Int = 2
    }
}
