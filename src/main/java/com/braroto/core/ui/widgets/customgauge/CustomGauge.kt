package com.braroto.core.ui.widgets.customgauge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * An arc gauge that fills from startValue to endValue; value is clamped into that range.
 */
class CustomGauge @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var startValue = 0
    var endValue = 100
    var strokeWidth = 6f * resources.displayMetrics.density
    var pointStartColor = Color.LTGRAY
    var pointEndColor = Color.DKGRAY

    var value: Int = 0
        set(newValue) {
            field = newValue.coerceIn(startValue, endValue)
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val rect = RectF()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY)
            MeasureSpec.getSize(heightMeasureSpec) else width / 2
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The half circle and its round ends stay inside the view: the ends reach half a stroke
        // under the centre, the arc half a stroke beyond its radius.
        val padding = strokeWidth / 2
        val radius = minOf(width / 2f, height - padding) - padding
        val centreY = height - padding
        rect.set(width / 2f - radius, centreY - radius, width / 2f + radius, centreY + radius)
        paint.strokeWidth = strokeWidth
        paint.color = pointStartColor
        canvas.drawArc(rect, 180f, 180f, false, paint)
        val range = (endValue - startValue).takeIf { it > 0 } ?: 1
        paint.color = pointEndColor
        canvas.drawArc(rect, 180f, 180f * (value - startValue) / range, false, paint)
    }
}
