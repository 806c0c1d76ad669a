/*
 * Draws a ring of coloured arcs, one for each slice added through addSlice. Each arc is sized by
 * its value's share of the summed values, and the arcs run clockwise from the top in the order the
 * slices were added.
 */
package com.braroto.core.ui.widgets.piegraph

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring chart: each slice takes its share of 360 degrees in its colour, thickness pixels wide,
 * with slicePadding degrees between slices.
 */
class PieGraph @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val slices = ArrayList<PieSlice>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val rect = RectF()

    var thickness: Int = 50
    var slicePadding: Float = 0f

    fun addSlice(slice: PieSlice) {
        slices.add(slice)
    }

    fun removeSlices() {
        slices.clear()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY)
            MeasureSpec.getSize(heightMeasureSpec) else width
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = slices.sumOf { it.value.toDouble() }.toFloat()
        // With no slices, or a total of zero or less, nothing is drawn, and the division below
        // never meets zero.
        if (total <= 0f) return
        // The stroke is centred on the oval, so shrinking the oval by one thickness keeps the ring
        // inside the view: at 300 by 300 with thickness 50, the oval spans 25 to 275.
        val size = minOf(width, height) - thickness.toFloat()
        rect.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        paint.strokeWidth = thickness.toFloat()
        var start = -90f
        for (slice in slices) {
            val sweep = 360f * slice.value / total
            paint.color = slice.color
            // Values 1 and 3 sweep 90 and 270 degrees. Each arc gives up the padding, half at
            // either end, and an arc narrower than the padding draws nothing.
            canvas.drawArc(rect, start + slicePadding / 2, (sweep - slicePadding).coerceAtLeast(0f), false, paint)
            start += sweep
        }
    }
}
