/*
 * An ImageView that clips its drawing to a rectangle with rounded corners of radius 30, covering
 * the whole view.
 */
package com.zenrivan.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView

@SuppressLint("AppCompatCustomView")
class RoundedCornerImageView : ImageView {
    private val radius = 30f
    private var path: Path? = null
    private var rect: RectF? = null

    constructor(context: Context) : super(context) {
        init()
    }

    private fun init() {
        path = Path()
    }

    /**
     * The rectangle is rebuilt from the current size on every draw, so a 200 by 100 view clips to
     * 0,0 to 200,100 with 30-pixel corners. The clip comes before super.onDraw so the image is
     * drawn inside it.
     */
    override fun onDraw(canvas: Canvas) {
        val roundRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        rect = roundRect
        path?.let {
            // Drop the contour of the previous draw so the path does not keep growing
            it.reset()
            it.addRoundRect(roundRect, radius, radius, Path.Direction.CW)
            canvas.clipPath(it)
        }
        super.onDraw(canvas)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }
}
