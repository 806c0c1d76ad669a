/*
 * Displays three card spending limits and a change link from an inflated layout. Each limit
 * property writes its TextView, XML attributes seed them once at construction, and clicking the
 * change text runs the current onClickedAction.
 */
package com.teldelix.widgets.components.customizeAccountMessage

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

class ExpensesLimitCardMessageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy so the lookup happens only after init has inflated the children.
     */
    private val limitAtmText: TextView by lazy { findViewById(R.id.limitAtmText) }
    private val limitInternetText: TextView by lazy { findViewById(R.id.limitInternetText) }
    private val limitTpvText: TextView by lazy { findViewById(R.id.limitTpvText) }
    private val expensesLimitCardChangeText: TextView by lazy { findViewById(R.id.expensesLimitCardChangeText) }

    var onClickedAction: (() -> Unit)? = null
        set(value) {
            field = value
            // Invokes the property at click time, so assigning null later leaves a listener that
            // does nothing.
            expensesLimitCardChangeText.setOnClickListener {
                onClickedAction?.invoke()
            }
        }

    /**
     * The empty default bypasses the setter, so the layout's own text stays until a value is
     * assigned.
     */
    var limitAtm: String = ""
        set(value) {
            field = value
            limitAtmText.text = value
        }
    var limitInternet: String = ""
        set(value) {
            field = value
            limitInternetText.text = value
        }
    var limitTpv: String = ""
        set(value) {
            field = value
            limitTpvText.text = value
        }

    init {
        inflate(context, R.layout.expenses_limit_card_message_view, this)
        if (attrs != null) {
            context.styledAttrs(attrs, R.styleable.ExpensesLimitCardMessageView) {
                // Absent attributes come back null and become empty strings, which clears that
                // text.
                limitAtm = getString(R.styleable.ExpensesLimitCardMessageView_expensesLCMV_limit_atm) ?: ""
                limitInternet = getString(R.styleable.ExpensesLimitCardMessageView_expensesLCMV_limit_internet) ?: ""
                limitTpv = getString(R.styleable.ExpensesLimitCardMessageView_expensesLCMV_limit_tpv) ?: ""
            }
        }
    }
}
