/*
 * Draws one PIN slot: a circle image and a text view, both inflated from layout_pin_element into
 * this view. PinContainer sets tint and showNumber, then calls setText with a digit or an empty
 * string to switch between the filled and empty states.
 */
package com.elroro.coreui.widgets.pincontainer

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.elroro.R

class PinElement   @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context,attrs,defStyle) {

    /**
     * Applied only to the left and right sides, in init.
     */
    private val padding = context.resources.getDimension(R.dimen.pin_container_element_lateral_padding)
    /**
     * Read only inside setText, so a change has no visible effect until the next setText call.
     */
    var showNumber:Boolean = false
    var tint = Color.WHITE
        set(value) {
            field = value
            // Recolours the circle immediately on every change.
            findViewById<ImageView>(R.id.pinElementCircle).setColorFilter(value)
        }

    init {
        val inflater = LayoutInflater.from(context)

        inflater.inflate(R.layout.layout_pin_element,this,true)
        // Starts disabled, which matches the empty state that setText sets when digits are hidden.
        findViewById<ImageView>(R.id.pinElementCircle).apply { setColorFilter(tint) }.apply { isEnabled = false }

        setPadding(padding.toInt(),0,padding.toInt(),0)
    }

    fun setText(text:String?) {
        // With showNumber, non-empty text replaces the circle with the digit, and null or empty
        // text brings the circle back.
        if (showNumber) {
            if (text != null && text != "") {
                findViewById<TextView>(R.id.pinElementText).text = text
                findViewById<ImageView>(R.id.pinElementCircle).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.pinElementText).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.pinElementText).text = ""
                findViewById<ImageView>(R.id.pinElementCircle).visibility = View.VISIBLE
                findViewById<TextView>(R.id.pinElementText).visibility = View.INVISIBLE
            }
        } else {
            // Without showNumber the digit is never displayed, and the circle's enabled state
            // alone marks the slot as filled.
            findViewById<TextView>(R.id.pinElementText).text = ""
            findViewById<ImageView>(R.id.pinElementCircle).isEnabled = (text != null && text != "")
            findViewById<ImageView>(R.id.pinElementCircle).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pinElementText).visibility = View.INVISIBLE
        }
    }
}
