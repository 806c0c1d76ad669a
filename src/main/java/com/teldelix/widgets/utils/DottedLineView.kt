/*
 * Draws a vertical column of round dots down the horizontal centre of the view. The init block
 * reads radius, gap and colour from layout attributes, and each layout widens the gap to fit the
 * height, then rebuilds the line and dash effect that onDraw strokes.
 */
package com.teldelix.widgets.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.teldelix.widgetsdemo.R

class DottedLineView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    var radius = DEFAULT_RADIUS // dot radius
    var gap = DEFAULT_GAP // distance between two dots
    @ColorInt
    var color = DEFAULT_COLOR
    /**
     * Built lazily, so stroke width and colour are read only once, on the first layout.
     */
    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = radius * 2
            color = this@DottedLineView.color
        }
    }
    private val path by lazy { Path() }

    private fun initPath() {
        val dot = Path().apply {
            // Centred at x = radius, so each stamped dot begins at its advance point.
            addCircle(radius, 0f, radius, Path.Direction.CW)
        }
        // Dot diameter plus gap: with the defaults of 8 and 16, that is 32.
        val advance = radius * 2 + gap
        paint.pathEffect = PathDashPathEffect(dot, advance, 0f, PathDashPathEffect.Style.ROTATE)

        path.apply {
            // Layout can run many times, so the old line is cleared first.
            reset()
            moveTo(width / 2f, 0f)
            lineTo(width / 2f, height.toFloat())
        }
    }

    // Spreads the leftover length over the gaps when it is too short for another dot
    private fun prettify() {
        // With height 100, radius 8 and gap 16, num is 3 and the dots take 96. The 4 left over is
        // under 16, so gap becomes 16 + 4/3 ≈ 17.33.
        val num = height / (gap + 2 * radius).toInt()
        val occupyLength = (2 * radius + gap) * num
        val remainLength = height - occupyLength
        val isIrrational = remainLength < 2 * radius
        if (isIrrational) gap = remainLength / num + gap
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        prettify()
        initPath()
    }

    init {
        context.styledAttrs(attrs, R.styleable.DottedLineView) {
            radius = dimen(R.styleable.DottedLineView_dotted_radius, DEFAULT_RADIUS)
            gap = dimen(R.styleable.DottedLineView_dotted_minGap, DEFAULT_GAP)
            color = getColor(R.styleable.DottedLineView_dotted_color, DEFAULT_COLOR)
        }
    }

    companion object {
        private const val DEFAULT_COLOR = Color.BLACK
        private const val DEFAULT_RADIUS = 8f
        private const val DEFAULT_GAP = 16f
    }
}
