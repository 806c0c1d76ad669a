/*
 * Compound view that inflates a balance layout into itself and shows four text values: incomes,
 * expenses, month and year. Each property setter stores the string and pushes it straight into its
 * TextView, which is looked up lazily. Values from XML attributes are applied once during init,
 * and a missing attribute becomes an empty string.
 */
package com.teldelix.widgets.components.infoblock

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

class InfoBlockBalanceView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

  // The lazy lookup delays findViewById until a setter first runs, which happens only after
  // inflate in init.
  private val incomesText: TextView by lazy { findViewById(R.id.infoBlockBalanceIncomesText) }
  private val expensesText: TextView by lazy { findViewById(R.id.infoBlockBalanceExpensesText) }
  private val monthText: TextView by lazy { findViewById(R.id.infoBlockBalanceMonthText) }
  private val yearText: TextView by lazy { findViewById(R.id.infoBlockBalanceYearText) }

  var incomes = ""
    set(value) {
      field = value
      incomesText.text = value
    }

  var expenses = ""
    set(value) {
      field = value
      expensesText.text = value
    }

  var month = ""
    set(value) {
      field = value
      monthText.text = value
    }

  var year = ""
    set(value) {
      field = value
      yearText.text = value
    }

  init {
    // Inflation has to come before the attribute reads below, because each setter touches a child
    // view.
    ViewGroup.inflate(context, R.layout.info_block_balance_view, this)
    attrs?.let { newAttrs ->
      context.styledAttrs(newAttrs, R.styleable.InfoBlockBalanceView) {
        incomes = getString(R.styleable.InfoBlockBalanceView_InfoBlockBalanceView_incomes) ?: ""
        expenses = getString(R.styleable.InfoBlockBalanceView_InfoBlockBalanceView_expenses) ?: ""
        month = getString(R.styleable.InfoBlockBalanceView_InfoBlockBalanceView_month) ?: ""
        year = getString(R.styleable.InfoBlockBalanceView_InfoBlockBalanceView_year) ?: ""
      }
    }
  }
}
