/*
 * Frame layout that inflates its own layout and shows a currency symbol in a text view, taken from
 * an XML attribute or set later through symbol.
 */
package com.teldelix.widgets.components.selectCurrency

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R
import kotlin.jvm.JvmOverloads

class SelectCurrencyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Looked up on first use, and that first use is the symbol setter, which runs only after init
     * has inflated the layout.
     */
    private val symbolText by lazy { findViewById<TextView>(R.id.textSelectCurrencySymbol) }

    var symbol = ""
        set(value) {
            field = value
            symbolText.text = value
        }

    init {
        inflate(context, R.layout.select_currency_view, this)
        if (attrs != null) {
            context.styledAttrs(attrs, R.styleable.SelectCurrencyView) {
                // A missing attribute becomes an empty symbol.
                symbol = getString(R.styleable.SelectCurrencyView_selectCurrencyView_symbol).orEmpty()
            }
        }
    }

}
