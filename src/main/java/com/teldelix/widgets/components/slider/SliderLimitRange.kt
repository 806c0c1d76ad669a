/*
 * Shows a limit bar in which a guideline marks the new limit as a share of the maximum, with
 * labels for the previous and new amounts. Each public property's setter stores the value and
 * refreshes its text view. Changes to the limits, currency or locale also rerun setupProgress,
 * which moves the guideline and flips label biases. XML attributes are read in init after
 * inflation, so each assignment there runs its setup against the inflated views; without attrs no
 * setter runs until a property is assigned. onLayout measures the right-hand labels into
 * rightLimit and reruns setupProgress, so positions depend on a layout pass having happened.
 */
package com.teldelix.widgets.components.slider

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.teldelix.widgets.utils.formatAmount
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R
import helpers.JsonAdapterHelper
import java.util.Locale
import kotlin.math.max
import kotlin.math.roundToInt

class SliderLimitRange @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    previousLimit: Int = 0,
    newLimit: Int = previousLimit,
    maxLimit: Int = 0,
    currency: String = "",
    localeFormat: Locale? = null,
    staticLabel: String = "",
    dynamicLabel: String = "",
    staticLabelUpper: String = "",
    dynamicLabelUpper: String = ""
) : FrameLayout(context, attrs) {

    var leftLimit = 0.0
    /**
     * Fraction of this view's width kept for the wider right-hand label, set in onLayout; it stays
     * 0.0 until the first layout pass, so earlier positions use the full width.
     */
    var rightLimit = 0.0

    /**
     * The setter reformats the new-limit label, which then repositions the guideline.
     */
    var newLimit: Int = newLimit
        set(value) {
            field = value
            setupNewLimit()
        }

    var previousLimit: Int = previousLimit
        set(value) {
            field = value
            setupPreviousLimit()
        }

    /**
     * Only the bar is recomputed on change; no label shows the maximum.
     */
    var maxLimit: Int = maxLimit
        set(value) {
            field = value
            setupProgress()
        }

    /**
     * Currency and locale feed both amount labels, so both are rebuilt, and the bar is recomputed
     * once after each.
     */
    var currency: String = currency
        set(value) {
            field = value
            setupPreviousLimit()
            setupNewLimit()
        }

    var staticLabel: String = staticLabel
        set(value) {
            field = value
            setupStaticLabel()
        }

    var dynamicLabel: String = dynamicLabel
        set(value) {
            field = value
            setupDynamicLabel()
        }

    var staticLabelUpper: String = staticLabelUpper
        set(value) {
            field = value
            setupStaticLabelUpper()
        }

    var dynamicLabelUpper: String = dynamicLabelUpper
        set(value) {
            field = value
            setupDynamicLabelUpper()
        }

    var localeFormat: Locale? = localeFormat
        set(value) {
            field = value
            setupPreviousLimit()
            setupNewLimit()
        }

    /**
     * Inflation must come first, since every setter below looks up child views by id.
     */
    init {
        inflate(context, R.layout.slider_limit_range, this)
        attrs?.let {
            context.styledAttrs(attrs, R.styleable.SliderLimitRange) {
                // The fallbacks are the constructor arguments, which shadow the properties inside
                // init. Each assignment runs its setter at once, so the bar is recomputed several
                // times, and its final position follows the maxLimit assignment made after both
                // limits.
                this@SliderLimitRange.previousLimit =
                    getInt(R.styleable.SliderLimitRange_previousLimit, previousLimit)
                this@SliderLimitRange.newLimit =
                    getInt(R.styleable.SliderLimitRange_newLimit, newLimit)
                this@SliderLimitRange.maxLimit =
                    getInt(R.styleable.SliderLimitRange_maxLimit, maxLimit)
                this@SliderLimitRange.currency =
                    getString(R.styleable.SliderLimitRange_currencyLimit) ?: currency
                this@SliderLimitRange.staticLabel =
                    getString(R.styleable.SliderLimitRange_labelStatic) ?: staticLabel
                this@SliderLimitRange.dynamicLabel =
                    getString(R.styleable.SliderLimitRange_labelDynamic) ?: dynamicLabel
                this@SliderLimitRange.staticLabelUpper =
                    getString(R.styleable.SliderLimitRange_labelStaticUpper)
                        ?: staticLabelUpper
                this@SliderLimitRange.dynamicLabelUpper =
                    getString(R.styleable.SliderLimitRange_labelDynamicUpper)
                        ?: dynamicLabelUpper
            }
        }
    }

    /**
     * Scales the bar fraction into the space left of the label column; e.g. rightLimit 0.21 and
     * percentage 0.7 give 0.79 * 0.7 = 0.553.
     */
    private fun adjustToRealPercentage(percentageToAdjust: Double) =
        (1 - rightLimit) * percentageToAdjust

    /**
     * Fraction of the maximum not used by newLimit: 300 of 1000 gives 0.7. The division is in
     * Double, so a maxLimit of 0 yields an infinite or NaN value rather than an exception.
     */
    private fun calculatePercentage() = 1 - (newLimit.toDouble() / maxLimit)

    /**
     * Pins the view to the start of its constraints (bias 0) while the bar fraction is at or below
     * the threshold, and to the end (bias 1) otherwise; reassigning layoutParams applies the
     * change.
     */
    private fun changeBiasView(view: View, percentage: Double, applyPercentageFrom: Double) {
        val lp = (view.layoutParams as ConstraintLayout.LayoutParams)
        lp.horizontalBias = if (percentage <= applyPercentageFrom) {
            0F
        } else {
            1F
        }
        view.layoutParams = lp
    }

    /**
     * Threshold for changeBiasView: the view's pixel width minus rightLimit, divided by this
     * view's width; e.g. 200 px, rightLimit 0.21 and width 1000 give about 0.1998. Before
     * measurement (width 0) it returns 1.0, so any fraction up to 1 keeps bias 0.
     */
    private fun getPercentageWidth(widthView: Int): Double {
        return if (width > 0) (widthView - rightLimit) / width else 1.0
    }

    /**
     * Empty text hides the view with GONE, so it takes no space in the constraint layout.
     */
    private fun setText(textView: TextView, value: String) {
        if (value.isEmpty()) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = value
        }
    }

    private fun setupDynamicLabel() {
        setText(findViewById(R.id.dynamicLabelView), dynamicLabel)
    }

    private fun setupDynamicLabelUpper() {
        setText(findViewById(R.id.sliderLimitRangeDynamicLabelUpper), dynamicLabelUpper)
    }

    /**
     * The defaults read the current properties, so setters call it with no arguments.
     */
    private fun setupNewLimit(
            newLimit: Int = this.newLimit,
            currency: String = this.currency,
            localeFormat: Locale? = this.localeFormat
    ) {
        findViewById<TextView>(R.id.newLimitLabel).let {
            setText(it, JsonAdapterHelper.concat(formatAmount(newLimit, localeFormat), currency))
        }
        setupProgress()
    }

    private fun setupPreviousLimit(
            previousLimit: Int = this.previousLimit,
            currency: String = this.currency,
            localeFormat: Locale? = this.localeFormat
    ) {
        findViewById<TextView>(R.id.previousLimitView).let {
            setText(it, JsonAdapterHelper.concat(formatAmount(previousLimit, localeFormat), currency))
        }
        setupProgress()
    }

    /**
     * Each label's bias uses its own width as threshold, but the upper dynamic label uses the
     * lower dynamic label's width, so both land on the same side.
     */
    private fun setupProgress() {
        val percentage = calculatePercentage()
        percentage.toString()
        // Guideline percent is measured from the start edge.
        findViewById<Guideline>(R.id.guideline).setGuidelinePercent(adjustToRealPercentage(percentage).toFloat())
        getPercentageWidth(findViewById<TextView>(R.id.previousLimitView).width)
        getPercentageWidth(findViewById<TextView>(R.id.dynamicLabelView).width)
        changeBiasView(
            findViewById(R.id.sliderLimitRangeDynamicLabelUpper),
            percentage,
            getPercentageWidth(findViewById<TextView>(R.id.dynamicLabelView).width)
        )
        changeBiasView(
            findViewById(R.id.previousLimitView),
            percentage,
            getPercentageWidth(findViewById<TextView>(R.id.previousLimitView).width)
        )

        changeBiasView(
            findViewById(R.id.dynamicLabelView),
            percentage,
            getPercentageWidth(findViewById<TextView>(R.id.dynamicLabelView).width)
        )
    }

    private fun setupStaticLabel() {
        setText(findViewById(R.id.staticLabelView), staticLabel)
    }

    private fun setupStaticLabelUpper() {
        setText(findViewById(R.id.sliderLimitRangeStaticLabelUpper), staticLabelUpper)
    }

    /**
     * Runs after super.onLayout so child widths are measured; e.g. width 1000 with labels of 180
     * and 214 px gives 21.4, rounded to 21, so rightLimit becomes 0.21.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Share of the width taken by the wider right-hand label, rounded to two decimals
        rightLimit = if (width > 0) (max(findViewById<TextView>(R.id.staticLabelView).width,
            findViewById<TextView>(R.id.newLimitLabel).width).toDouble() / width * 100).roundToInt() / 100.0 else 0.0
        setupProgress()
    }

    /**
     * The assignment already refreshes the label and bar through the setter; setupProgress then
     * runs once more.
     */
    fun onNewLimitChange(newLimit: Int) {
        this.newLimit = newLimit
        setupProgress()
    }

    companion object {
        const val TAG = "SliderLimitRange"
    }
}
