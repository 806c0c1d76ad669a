/*
 * Draws a circular progress ring: a full background circle, with a foreground arc over the filled
 * fraction. Progress is clamped to 0..1 on every assignment. The stroke and color setters write
 * their values straight into the two Paint objects and then redraw. onMeasure computes the square
 * rectangle that onDraw reuses, so size and stroke changes show only after a measure pass.
 */
package com.teldelix.widgets.components.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.ANTI_ALIAS_FLAG
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R
import kotlin.math.max
import kotlin.math.min

class ProgressCircleChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Fraction of the ring that is filled, from 0 to 1. Values out of range are clamped, so 1.4
     * becomes 1 and -0.2 becomes 0.
     */
    var progress: Float = 0.0f
        set(value) {
            field = value
            // When checkProgress clamps, it writes back through this same setter. The second pass
            // sees a value in range and stops.
            checkProgress()
            invalidate()
        }

    /**
     * Canvas angles start at 3 o'clock and grow clockwise, so -90 starts the arc at 12 o'clock.
     */
    private val BEGINNING_ANGLE: Float = -90F
    private var MIN_PROGRESS: Float = 0F
    private val MAX_PROGRESS: Float = 1F

    private lateinit var fgPaint: Paint
    private lateinit var bgPaint: Paint

    private val mRectF = RectF()

    /**
     * Stroke width in pixels; negative values become 0. The setter writes to fgPaint, so it may
     * only run after initPaints. requestLayout is needed because onMeasure insets the rectangle by
     * the wider stroke.
     */
    var fgStrokeWidth = 10
        set(value) {
            field = if (value > 0) value else 0
            fgPaint.strokeWidth = field.toFloat()
            invalidate()
            requestLayout()
        }

    var bgStrokeWidth = 10
        set(value) {
            field = if (value > 0) value else 0
            bgPaint.strokeWidth = field.toFloat()
            invalidate()
            requestLayout()
        }

    var fgColor = Color.DKGRAY
        set(value) {
            field = value
            fgPaint.color = value
            invalidate()
            requestLayout()
        }

    var bgColor = Color.GRAY
        set(value) {
            field = value
            bgPaint.color = value
            invalidate()
            requestLayout()
        }

    init {
        // The paints must exist before the attribute block below, because those assignments go
        // through setters that write to fgPaint and bgPaint.
        initPaints()
        attrs?.let {
            context.styledAttrs(it, R.styleable.ProgressCircleChartView) {
                // Each attribute falls back to the property's current value, so a missing
                // attribute keeps the default declared above.
                progress = getFloat(
                    R.styleable.ProgressCircleChartView_ProgressCircleChartView_progress,
                    progress
                )
                fgStrokeWidth =
                    getDimensionPixelSize(R.styleable.ProgressCircleChartView_ProgressCircleChartView_fgStrokeWidth, fgStrokeWidth).let { width ->
                        if (width < 0) {
                            0
                        } else {
                            width
                        }
                    }
                bgStrokeWidth =
                    getDimensionPixelSize(R.styleable.ProgressCircleChartView_ProgressCircleChartView_bgStrokeWidth, bgStrokeWidth).let { width ->
                        if (width < 0) {
                            0
                        } else {
                            width
                        }
                    }
                bgColor = getColor(
                    R.styleable.ProgressCircleChartView_ProgressCircleChartView_bgColor,
                    bgColor
                )
                fgColor = getColor(
                    R.styleable.ProgressCircleChartView_ProgressCircleChartView_fgColor,
                    fgColor
                )
            }
        }
        // Clamps progress once more after the attributes are applied.
        checkProgress()
    }

    private fun checkProgress() {
        if(progress < MIN_PROGRESS) {
            progress = MIN_PROGRESS
        } else if(progress > MAX_PROGRESS) {
            progress = MAX_PROGRESS
        }
    }

    private fun initPaints() {
        fgPaint = Paint(ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = fgStrokeWidth.toFloat()
            color = fgColor
        }

        bgPaint = Paint(ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = bgStrokeWidth.toFloat()
            color = bgColor
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The full background oval is drawn first, so the foreground arc paints over it.
        canvas.drawOval(mRectF, bgPaint)
        // Sweep in degrees: a progress of 0.25 gives 90, so the arc ends at 3 o'clock.
        val angle = 360 * this.progress
        canvas.drawArc(mRectF, BEGINNING_ANGLE, angle, false, fgPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val sizeHeight = MeasureSpec.getSize(heightMeasureSpec)
        val size = min(sizeWidth,sizeHeight)
        // Insetting by half the wider stroke keeps both strokes inside the bounds. For spec sizes
        // 200x300 and strokes 10 and 20, size is 200, the inset is 10 and the rect is
        // (10,10,190,190). Odd widths round down, so a stroke of 15 insets by 7.
        val maxStrokeWidth = max(fgStrokeWidth, bgStrokeWidth)
        mRectF.set((maxStrokeWidth/2).toFloat(),(maxStrokeWidth/2).toFloat(),(size - maxStrokeWidth/2).toFloat(),(size - maxStrokeWidth/2).toFloat())
        // The measured dimensions come from the default View measuring, not from size, so the ring
        // is a square anchored at the top-left.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
