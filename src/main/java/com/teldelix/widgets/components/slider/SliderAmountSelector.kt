/*
 * Shows a stepped amount picker: a seek bar whose progress is an index of gapAmount-sized steps
 * from startAmount, with plus and minus buttons and text views for the start, end and current
 * amounts. The public property setters store a value and then redraw the labels and the seek bar
 * through the setup methods. User moves flow back from the seek bar listener into currentIndex,
 * currentAmount and the callback. Construction must inflate the layout before any setter or view
 * lookup, and must attach listeners only after currentIndex exists.
 */
package com.teldelix.widgets.components.slider

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.teldelix.widgets.utils.formatAmount
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R
import java.util.Locale

class SliderAmountSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.style.Theme,
    startAmount: Int = 0,
    endAmount: Int = 100,
    localeFormat: Locale? = null,
    currentAmount: Int = 0,
    gapAmount: Int = 5,
    currency: String = "",
    onSliderValueChanged: OnSliderValueChangedListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the snapped amount each time the seek bar reports a progress change, whether from a
     * drag, a button or a setter.
     */
    fun interface OnSliderValueChangedListener {
        fun onSliderValueChanged(amount: Int)
    }

    /**
     * Has no setter, so changing it redraws nothing until another setter runs; it must not be
     * zero, because the progress getters divide by it.
     */
    var gapAmount = gapAmount

    var onSliderValueChanged: OnSliderValueChangedListener? = onSliderValueChanged

    /**
     * Turns the step index back into an amount: gap 5, index 4 and start 0 give 20.
     */
    private val currentAmountByProgress
        get() = gapAmount * currentIndex + startAmount

    /**
     * Integer division rounds down to a step: start 0, gap 5 and amount 23 give index 4, and an
     * amount of zero or less gives index 0.
     */
    private val currentProgress
        get() = if (currentAmount > 0) (currentAmount - startAmount) / gapAmount else 0

    /**
     * Step count of the seek bar: (100 - 0) / 5 = 20, and a range not divisible by the gap loses
     * the remainder.
     */
    private val maxProgress
        get() = (endAmount - startAmount) / gapAmount

    // Declared before the init blocks: these initializers run first and store the
    // constructor values directly, without going through the setters.
    var startAmount = startAmount
        set(startValue) {
            field = startValue
            setupStartAmount()
            setupSlider()
        }

    var endAmount = endAmount
        set(endValue) {
            field = endValue
            setupEndAmount()
            setupSlider()
        }

    var currentAmount = currentAmount
        set(startValue) {
            // Through setupSlider this can change the seek bar progress, whose listener assigns
            // this property again; that second pass sets the same progress, so the chain stops.
            field = startValue
            setupCurrentAmount()
            setupSlider()
        }

    var localeFormat: Locale? = localeFormat
        set(localeValue) {
            // Only the labels depend on the locale, so the slider is left unchanged.
            field = localeValue
            setupStartAmount()
            setupEndAmount()
            setupCurrentAmount()
        }

    var currencyAmount: String = currency
        set(currency) {
            field = currency
            setupStartAmount()
            setupCurrentAmount()
            setupEndAmount()
            setupSlider()
        }

    init {
        inflate(context, R.layout.amount_slider_selector, this)

        // With attrs, every value except the listener and localeFormat is replaced, using the
        // attribute default when it is absent: a constructor endAmount of 200 becomes 100 if
        // maxAmount is missing.
        if (attrs != null) {
            context.styledAttrs(attrs, R.styleable.SliderAmountSelector) {
                this@SliderAmountSelector.startAmount =
                    getInt(R.styleable.SliderAmountSelector_startAmount, 0)
                this@SliderAmountSelector.endAmount =
                    getInt(R.styleable.SliderAmountSelector_maxAmount, 100)
                this@SliderAmountSelector.currentAmount =
                    getInt(R.styleable.SliderAmountSelector_currentAmount, 0)
                // Read last and with no setter, so the setupSlider calls made by the earlier
                // setters still use the constructor gap.
                this@SliderAmountSelector.gapAmount =
                    getInt(R.styleable.SliderAmountSelector_gapAmount, 5)
                this@SliderAmountSelector.currencyAmount = getString(R.styleable.SliderAmountSelector_currencyAmount) ?: ""
            }
        }
        // Needed on both paths: without attrs no setter has run, and with attrs the gap changed
        // without a redraw.
        setupStartAmount()
        setupEndAmount()
        setupCurrentAmount()
        setupSlider()
    }

    /**
     * This runs after the init block above, so it reads the values set from attrs or the
     * constructor.
     */
    private var currentIndex = currentProgress

    /**
     * Listeners come last, so the progress written during construction reaches no listener and the
     * callback does not fire.
     */
    init {
        setListeners()
    }

    private fun decreaseValue() {
        // Assigning progress goes through onProgressChanged, which writes the same index back and
        // updates the views.
        if (currentIndex > 0) {
            val seekBar = findViewById<AppCompatSeekBar>(R.id.progressAmountSlider)
            seekBar.progress = --currentIndex
        }
    }

    private fun increaseValue() {
        // The upper bound is the seek bar max, which setupSlider keeps equal to maxProgress.
        if (currentIndex < findViewById<AppCompatSeekBar>(R.id.progressAmountSlider).max) {
            val seekBar = findViewById<AppCompatSeekBar>(R.id.progressAmountSlider)
            seekBar.progress = ++currentIndex
        }
    }

    private fun setListeners() {

        findViewById<ImageView>(R.id.moreButtonAmountSlider).setOnClickListener {
            increaseValue()
        }

        findViewById<ImageView>(R.id.lessButtonAmountSlider).setOnClickListener {
            decreaseValue()
        }

        findViewById<AppCompatSeekBar>(R.id.progressAmountSlider).setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Progress from the user and from code both land here, so currentIndex follows
                    // the seek bar.
                    currentIndex = progress
                    updateCurrentAmountView()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            }
        )
    }

    private fun setText(textView: TextView, value: String) {
        textView.text = value
    }

    private fun setupCurrentAmount(
        amount: Int = currentAmount,
        currency: String = currencyAmount,
        localeFormat: Locale? = this.localeFormat
    ) {
        setText(
            findViewById(R.id.currentAmountView),
            formatAmount(amount, localeFormat) + currency
        )
    }

    private fun setupEndAmount(
        amount: Int = endAmount,
        currency: String = currencyAmount,
        localeFormat: Locale? = this.localeFormat
    ) {
        setText(
            findViewById(R.id.endAmountView),
            formatAmount(amount, localeFormat) + currency
        )
    }

    private fun setupSlider() {
        val seeker = findViewById<AppCompatSeekBar>(R.id.progressAmountSlider)
        // Max is set before progress because the seek bar clamps progress to its current max.
        seeker.max = maxProgress
        seeker.progress = currentProgress
    }

    private fun setupStartAmount(
        amount: Int = startAmount,
        currency: String = currencyAmount,
        localeFormat: Locale? = this.localeFormat
    ) {
        setText(
            findViewById(R.id.startAmountView),
            formatAmount(amount, localeFormat) + currency
        )
    }

    fun updateCurrentAmountView() {
        // The currentAmount setter on the next line replaces this text at once through
        // setupCurrentAmount, with locale formatting.
        findViewById<TextView>(R.id.currentAmountView).text = currentAmountByProgress.toString() + currencyAmount
        // Snaps the stored amount to its step, so 23 becomes 20.
        currentAmount = currentAmountByProgress
        onSliderValueChanged?.onSliderValueChanged(currentAmountByProgress)
    }

}
