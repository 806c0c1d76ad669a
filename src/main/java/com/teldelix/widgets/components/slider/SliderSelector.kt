/*
 * A card with a seek bar, plus and minus buttons and a header, stepping through a list of string
 * pairs. The bar's progress is the index into sliderValues; its change listener shows the pair's
 * second value, passes the whole pair to the registered listener and stores the index in
 * currentIndex. The buttons and setSliderValues all move the bar by setting progress, so they
 * share that one callback path. setSliderValues must run before the bar moves, since progress
 * indexes the list directly.
 */
package com.teldelix.widgets.components.slider

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.cardview.widget.CardView
import com.teldelix.widgetsdemo.R

class SliderSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.cardview.R.attr.cardViewStyle
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Options in bar order; the second value is shown as the option name, and the whole pair goes
     * to the listener.
     */
    private var sliderValues: List<Pair<String, String>> = emptyList()
    /**
     * Mirrors the bar's progress and is kept in step by onProgressChanged.
     */
    private var currentIndex = 0
    private var onSliderValueChanged: OnSliderValueChangedListener? = null

    init {
        inflate(context, R.layout.slider_selector, this)

        // Card dimensions are given in dp and converted to pixels with the display metrics: 12 dp
        // radius, 16 dp padding on every side, 8 dp elevation.
        radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics
        )

        val contentPaddingValue = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics
        ).toInt()
        setContentPadding(contentPaddingValue, contentPaddingValue, contentPaddingValue, contentPaddingValue)

        cardElevation = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics
        )
        setListeners()
    }

    private fun setListeners() {
        findViewById<ImageView>(R.id.moreButton).setOnClickListener { increaseValue() }
        findViewById<ImageView>(R.id.lessButton).setOnClickListener { decreaseValue() }
        findViewById<AppCompatSeekBar>(R.id.slider)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Fires for user drags and programmatic progress changes alike; progress must be a
                // valid index into sliderValues.
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    findViewById<TextView>(R.id.currentOptionName).text =
                        sliderValues[progress].second
                    onSliderValueChanged?.onSliderValueChanged(
                        sliderValues[progress]
                    )
                    currentIndex = progress
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
    }

    /**
     * Stops at 0; otherwise the progress change fires onProgressChanged, which notifies the
     * listener.
     */
    fun decreaseValue() {
        if (currentIndex > 0) {
            currentIndex--
            findViewById<AppCompatSeekBar>(R.id.slider).progress = currentIndex
        }
    }

    /**
     * The upper bound is the bar max, size - 1: with 5 items, stepping up from 4 does nothing.
     */
    fun increaseValue() {
        if (currentIndex < findViewById<AppCompatSeekBar>(R.id.slider).max) {
            currentIndex++
            findViewById<AppCompatSeekBar>(R.id.slider).progress = currentIndex
        }
    }

    fun setHeaderText(text: String) {
        findViewById<TextView>(R.id.tvHeader).text = text
    }

    fun setOnSliderValueChangedListener(listener: OnSliderValueChangedListener) {
        onSliderValueChanged = listener
    }

    /**
     * Expects at least one item, since values[0] is read. The name is set directly because setting
     * progress to an unchanged 0 fires no callback.
     */
    fun setSliderValues(values: List<Pair<String, String>>) {
        sliderValues = values
        findViewById<AppCompatSeekBar>(R.id.slider).max = values.size - 1
        // The bar and index go back to the first item, matching the label set here.
        currentIndex = 0
        findViewById<AppCompatSeekBar>(R.id.slider).progress = 0
        findViewById<TextView>(R.id.currentOptionName).text = values[0].second
    }

    interface OnSliderValueChangedListener {
        fun onSliderValueChanged(value: Pair<String, String>)
    }
}
