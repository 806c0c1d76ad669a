/*
 * Shows one operation's type, amount, balance after it and a detail text, and each property setter
 * writes its value straight into an inflated child view. The first init block inflates the layout
 * and binds the lateinit view fields. Property initializers then store empty defaults without
 * running setters, and the second init block reads XML attributes through the setters. Setting
 * operationQuantity also resizes the amount text and picks the balance title from the amount's
 * sign.
 */
package com.teldelix.widgets.components.operation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.teldelix.widgets.components.labels.AmountLabel
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

class OperationDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_operation_detail, this)
        setupViews()
    }

    enum class DimenType {
        Integer, Decimal
    }

    /**
     * Picks a size bucket by character count after removing the comma separator and dots. For
     * example, "1.234,56" becomes "123456" (6 characters) and gets the medium pair. "-12,50"
     * becomes "-1250" (5, since the minus sign still counts) and gets the large pair. Nine or more
     * characters get the small pair.
     */
    private fun getProperDimen(amount: String, type: DimenType) =
        when (amount.replace(SEPARATOR.toString(), "").replace(".", "").length) {
            in 0..5 -> type.let { if (it == DimenType.Integer) R.dimen.operation_detail_quantity_amount_label_integer_large else R.dimen.operation_detail_quantity_amount_label_decimal_large }
            in 6..8 -> type.let { if (it == DimenType.Integer) R.dimen.operation_detail_quantity_amount_label_integer_medium else R.dimen.operation_detail_quantity_amount_label_decimal_medium }
            else -> type.let { if (it == DimenType.Integer) R.dimen.operation_detail_quantity_amount_label_integer_small else R.dimen.operation_detail_quantity_amount_label_decimal_small }
        }

    /**
     * Any value starting with the minus sign counts as a charge; everything else, including the
     * empty string, gets the payment title.
     */
    private fun setBalanceTitle(value: String) {
        tvOperationBalanceTitle.text =
            if (value.startsWith(NEGATIVE)) context.getString(R.string.balance_after_charge)
            else context.getString(R.string.balance_after_payment)
    }

    private fun setupAttrs(attrs: AttributeSet?, context: Context) {
        // With null attrs nothing runs and the fields keep their empty defaults. With attrs, each
        // missing attribute still goes through its setter as an empty string.
        attrs?.let {
            context.styledAttrs(it, R.styleable.OperationDetailView) {
                operationType = getString(R.styleable.OperationDetailView_operationType)
                    ?: DEFAULT_STRING
                operationQuantity = getString(R.styleable.OperationDetailView_operationQuantity)
                    ?: DEFAULT_STRING
                operationBalanceQuantity =
                    getString(R.styleable.OperationDetailView_operationBalanceQuantity)
                        ?: DEFAULT_STRING
                operationDetail =
                    getString(R.styleable.OperationDetailView_operationDetail) ?: DEFAULT_STRING
            }
        }
    }

    private fun setupViews() {
        tvOperationType = findViewById(R.id.operationDetailTypeTextView)
        tvOperationQuantity = findViewById<AmountLabel>(R.id.operationDetailQuantityAmountLabel).apply {
            this.separator = SEPARATOR
            // The amount starts at the large pair, the same as getProperDimen returns for up to
            // five characters, until operationQuantity is first set.
            this.textSizeInteger = R.dimen.operation_detail_quantity_amount_label_integer_large
            this.textSizeDecimal = R.dimen.operation_detail_quantity_amount_label_decimal_large
        }

        tvOperationBalanceTitle = findViewById(R.id.operationDetailBalanceTitleTextView)
        tvOperationBalanceQuantity = findViewById(R.id.operationDetailBalanceQuantityTextView)
        tvOperationDetail = findViewById(R.id.operationDetailTextView)
    }

    private lateinit var tvOperationType: TextView
    private lateinit var tvOperationQuantity: AmountLabel
    private lateinit var tvOperationBalanceTitle: TextView
    private lateinit var tvOperationBalanceQuantity: TextView
    private lateinit var tvOperationDetail: TextView

    var operationType: String = DEFAULT_STRING
        set(value) {
            field = value
            tvOperationType.text = value
        }

    var operationQuantity = DEFAULT_STRING
        set(value) {
            field = value
            // Both sizes are set before formatText runs, and the balance title is then chosen from
            // the sign of this same value.
            tvOperationQuantity.textSizeInteger = getProperDimen(value, DimenType.Integer)
            tvOperationQuantity.textSizeDecimal = getProperDimen(value, DimenType.Decimal)
            tvOperationQuantity.formatText(value)
            setBalanceTitle(value)
        }

    var operationBalanceQuantity: String = DEFAULT_STRING
        set(value) {
            field = value
            tvOperationBalanceQuantity.text = value
        }

    var operationDetail: String = DEFAULT_STRING
        set(value) {
            field = value
            tvOperationDetail.text = value
        }

    /**
     * Must stay after setupViews, because setupAttrs goes through setters that write to the
     * lateinit views, which would throw if they were not yet bound.
     */
    init {
        setupAttrs(attrs, context)
    }
}

private const val DEFAULT_STRING = ""
private const val NEGATIVE = "-"
private const val SEPARATOR = ','
