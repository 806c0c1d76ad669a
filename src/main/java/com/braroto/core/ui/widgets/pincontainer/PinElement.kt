/*
 * One PIN slot: it inflates a layout holding a circle image and a text view and shows one of them
 * according to showNumber. In dot mode the circle's enabled state marks whether the slot is
 * filled. In number mode the digit replaces the circle. tint is applied as a color filter on the
 * circle.
 */
package com.braroto.core.ui.widgets.pincontainer

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.braroto.R

class PinElement @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {

    private var padding: Float = 0.toFloat()

    // The setter uses findViewById and so needs the inflated layout. The property initializer does
    // not call the setter, so init applies the default tint itself.
    var tint = Color.WHITE
        set(tint) {
            field = tint
            (findViewById<View>(R.id.pinElementCircle) as ImageView).setColorFilter(tint)
        }

    var showNumber: Boolean = false

    init {

        padding = context.resources.getDimension(R.dimen.pin_container_element_lateral_padding)

        LayoutInflater.from(context).inflate(R.layout.layout_pin_element, this, true)

        (findViewById<View>(R.id.pinElementCircle) as ImageView).setColorFilter(tint)
        // A slot starts out empty, with the circle disabled.
        findViewById<View>(R.id.pinElementCircle).isEnabled = false

        setPadding(padding.toInt(), 0, padding.toInt(), 0)
    }

    fun setText(_text: String?) {
        if (showNumber) {
            // null and "" both count as an empty slot, which shows the circle again.
            if (_text != null && _text != "") {
                (findViewById<View>(R.id.pinElementText) as TextView).text = _text
                findViewById<View>(R.id.pinElementCircle).visibility = View.INVISIBLE
                findViewById<View>(R.id.pinElementText).visibility = View.VISIBLE
            } else {
                (findViewById<View>(R.id.pinElementText) as TextView).text = ""
                findViewById<View>(R.id.pinElementCircle).visibility = View.VISIBLE
                findViewById<View>(R.id.pinElementText).visibility = View.INVISIBLE
            }
        } else {
            (findViewById<View>(R.id.pinElementText) as TextView).text = ""
            // In dot mode the digit is never shown, and only the circle's enabled flag records
            // that the slot is filled.
            findViewById<View>(R.id.pinElementCircle).isEnabled = _text != null && _text != ""
            findViewById<View>(R.id.pinElementCircle).visibility = View.VISIBLE
            findViewById<View>(R.id.pinElementText).visibility = View.INVISIBLE
        }
    }
}
