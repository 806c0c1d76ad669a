/*
 * Shows a card number, an expiry date and an image in a layout inflated into this
 * ConstraintLayout, with an overlay that is visible while the card is inactive. Each setter pushes
 * its value into a child view found lazily by id. The layout must therefore be inflated before any
 * setter runs. The init block does that first and then fills the properties from XML attributes.
 */
package com.teldelix.widgets.components.creditCard

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

class CreditCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var cardNumber: String = ""
        set(value) {
            field = value
            cardNumberText.text = value
        }

    var date: String = ""
        set(value) {
            field = value
            dateText.text = value
        }

    /**
     * A null drawable leaves the current image in place rather than clearing it.
     */
    var image: Drawable? = null
        set(value) {
            field = value
            if (value != null) {
                imageView.setImageDrawable(value)
            }
        }

    var active:Boolean = false
        set(value) {
            field = value
            // The overlay is hidden when the card is active and shown when it is inactive.
            // Initializers skip the setter, so without attributes the overlay keeps the visibility
            // set in the layout.
            offLayout.visibility = if(field) View.GONE else View.VISIBLE
        }

    /**
     * A null value leaves the labels' colors unchanged; a non-null value is applied to the number,
     * the date and the date label together.
     */
    var textColor: Int? = null
        set(value) {
            field = value
            value?.let {
                dateText.setTextColor(it)
                cardNumberText.setTextColor(it)
                dateLabelText.setTextColor(it)
            }
        }

    /**
     * Resolved on first use by the setters. A lookup before inflation would return null, and that
     * null would stay cached.
     */
    private val offLayout by lazy { findViewById<View>(R.id.creditCardOffLayout) }
    private val cardNumberText by lazy { findViewById<TextView>(R.id.creditCardNumberText) }
    private val dateText by lazy { findViewById<TextView>(R.id.creditCardDateText) }
    private val dateLabelText by lazy { findViewById<TextView>(R.id.creditCardDateLabelText) }
    private val imageView by lazy { findViewById<ImageView>(R.id.creditCardImage) }

    init {
        // Must run before the attribute block, because every setter there reaches into the
        // inflated children.
        ViewGroup.inflate(context, R.layout.credit_card_view, this)
        attrs?.let {
            context.styledAttrs(it, R.styleable.CreditCardView) {
                cardNumber = getString(R.styleable.CreditCardView_creditCardViewNumber) ?: ""
                date = getString(R.styleable.CreditCardView_creditCardViewDate) ?: ""
                image = getDrawable(R.styleable.CreditCardView_creditCardViewImage)
                // When attributes are present, the card defaults to active, and the text color
                // falls back to a color resource.
                active = getBoolean(R.styleable.CreditCardView_creditCardViewActive, true)
                textColor= getColor(
                    R.styleable.CreditCardView_creditCardViewTextColor,
                    ContextCompat.getColor(context, R.color.braroto_black)
                )
            }
        }
    }
}
