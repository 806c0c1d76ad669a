/*
 * Shows one PIN slot as either a circle marker or the entered character, using a layout it
 * inflates itself. The style setter swaps the background between none and a drawable resolved from
 * the theme. setText reads showNumber to choose the visible child, so showNumber should be set
 * first.
 */
package com.teldelix.widgets.components.pinKeyboard.pinContainer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.teldelix.widgetsdemo.R

class PinElementView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

	private val DEFAULT_STYLE = PinElementStyleView.TEXT
	private val padding: Float
	private val pinElementCircle: ImageView
	private val pinElementText: TextView

	var style = DEFAULT_STYLE
		set(value) {
			field = value
			if (value == PinElementStyleView.TEXT) {
				background = null
			} else {
				context.theme.obtainStyledAttributes(
					R.style.AppTheme, intArrayOf(R.attr.pin_keyboard_background_widget)
				).let { typedArray ->
					val attr = typedArray.getResourceId(0, 0)
					// The resource id is read before recycle, since the TypedArray can't be used
					// afterwards.
					typedArray.recycle()
					background = ContextCompat.getDrawable(context, attr)
				}
			}
		}

	var showNumber = false

	init {
		padding = context.resources.getDimension(R.dimen.pin_container_element_lateral_padding_widget)

		LayoutInflater.from(context).inflate(R.layout.layout_pin_element_widget, this, true)
		pinElementCircle = findViewById(R.id.pinElementCircle)
		pinElementText = findViewById(R.id.pinElementText)

		// Starts disabled so an empty slot shows the circle's disabled state until setText gets a
		// non-empty value.
		pinElementCircle.isEnabled = false
	}

	fun setText(text: String?) {
		if (showNumber) {
			if (text.isNullOrEmpty()) {
				pinElementText.text = ""
				pinElementCircle.visibility = View.VISIBLE
				pinElementText.visibility = View.INVISIBLE
			} else {
				pinElementText.text = text
				pinElementCircle.visibility = View.INVISIBLE
				pinElementText.visibility = View.VISIBLE
			}
		} else {
			pinElementText.text = ""
			// When masked, the circle's enabled state marks whether this slot holds a character,
			// which is never displayed.
			pinElementCircle.isEnabled = !text.isNullOrEmpty()
			pinElementCircle.visibility = View.VISIBLE
			pinElementText.visibility = View.INVISIBLE
		}
	}

	fun setTextColor(@ColorInt color: Int) {
		pinElementText.setTextColor(color)
	}

}
