/*
 * Inflates a summary layout into itself on construction and fills it from a SummaryParams in
 * setContent. setContent builds the new-limit sentence as HTML, then sets the icon, the click
 * handler and the protection group's visibility. Last, it copies the slider values onto the
 * embedded SliderLimitRange. A second call overwrites each of these, except that a null icon keeps
 * the image already shown.
 */
package com.teldelix.widgets.components.summary

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.text.HtmlCompat
import com.teldelix.widgets.components.slider.SliderLimitRange
import com.teldelix.widgets.utils.formatAmount
import com.teldelix.widgetsdemo.R

class SummaryView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    init {
        inflate(context, R.layout.summary_view, this)
    }

    fun setContent(summaryParams: SummaryParams) {
        // currentLimit must be a whole-number string, since toInt throws NumberFormatException on
        // text like "1500.50"; the formatted limit and the fee are bolded and inserted into the
        // string resource before HTML parsing.
        this.findViewById<TextView>(R.id.summaryNewLimitTextView)?.let { newLimitText ->
            newLimitText.text = HtmlCompat.fromHtml(
                String.format(
                    context.getString(R.string.new_limit_card_info),
                    "<b>${summaryParams.currentLimit.toInt().formatAmount()} €</b>",
                    "<b>${summaryParams.fixedMonthlyFee}</b>"
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }

        summaryParams.iconDrawable?.also { iconDrawable ->
            this.findViewById<ImageView>(R.id.summaryNewLimitIconImageView).setImageDrawable(iconDrawable)
        }

        this.findViewById<TextView>(R.id.summaryMoreInfoLabelTextView)?.setOnClickListener {
            summaryParams.seeOperationDetailClick()
        }

        this.findViewById<Group>(R.id.protectionGroup)?.run {
            visibility = if (summaryParams.hasSecurityProtection) {
                VISIBLE
            }else {
                GONE
            }
        }

        this.findViewById<SliderLimitRange>(R.id.summarySliderLimitRange).apply {
            with(summaryParams.sliderLimitParams) {
                // Unqualified names resolve first against the params, then the slider; with min
                // 1000 and gap 500, the slider gets a previous limit of 1000 and a new limit of
                // 1500.
                this@apply.previousLimit = min
                this@apply.newLimit = min + gap
                this@apply.maxLimit = max
                this@apply.currency = currency
                this@apply.staticLabel = staticLabel
                this@apply.dynamicLabel = dynamicLabel
            }
        }
    }
}
