/*
 * A seek bar that draws a text label over its thumb. The label shows progress plus one, followed
 * by a suffix that comes from XML or is set in code. setThumb keeps the current thumb drawable.
 * onDraw uses that thumb's bounds to place the label after the normal bar has been drawn.
 */
package com.teldelix.widgets.components.slider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSeekBar

import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

class TextThumbSeekBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attributeSet, defStyle) {
	var propertyProgressText = ""
		set(value) {
			field = value
		}

	private var mTextPaint: TextPaint
	private lateinit var mThumb: Drawable

	/**
	 * Each read returns a new empty Rect, so every draw measures into fresh bounds.
	 */
	private val bounds: Rect
		get() {
			return Rect()
		}

	init {
		if (attributeSet != null) {
			context.styledAttrs(attributeSet, R.styleable.TextThumbSeekBar) { typedArray ->
				propertyProgressText =
					typedArray.getString(R.styleable.TextThumbSeekBar_progressText).orEmpty()
			}
		}
		mTextPaint = TextPaint().apply {
			color = Color.WHITE
			textSize = resources.getDimensionPixelSize(R.dimen.text_size_17).toFloat()
			typeface = Typeface.DEFAULT_BOLD
			textAlign = Paint.Align.CENTER
		}
	}

	override fun onDraw(canvas: Canvas?) {
		super.onDraw(canvas)
		// Progress 4 with suffix "x" gives "5 x".
		val text = "${progress.plus(1)} $propertyProgressText"
		val textBounds = bounds
		mTextPaint.getTextBounds(text, 0, text.length, textBounds)
		val x = height / 2f
		// A height of 48 and a text height of 20 give y = 10 + 24 = 34, so the text is drawn at
		// 29.
		val y = textBounds.height() / 2f + x
		// A label 40 pixels wide moves 10 pixels right of the thumb's center.
		val centerX = mThumb.bounds.exactCenterX() + (textBounds.width() / 4)

        canvas?.drawText(text, centerX, y - 5, mTextPaint)
	}

	override fun setThumb(thumb: Drawable?) {
		super.setThumb(thumb)
		if (thumb != null) {
			mThumb = thumb
		}
	}
}
