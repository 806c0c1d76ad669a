/*
 * Builds a pair of account views, a source and a destination, and passes account data, click
 * actions and background changes to each one. Integer type codes come from XML attributes or the
 * typeFrom/typeTo properties. Each code picks an AccountState, whose second-line text is shown on
 * the matching view. The binding has to exist before any setter runs, and the order in which
 * members are declared makes sure it does.
 */
package com.teldelix.widgets.components.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R
import com.teldelix.widgetsdemo.databinding.ViewDoubleAccountBinding

class DoubleAccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    typeFrom: Int = 0,
    typeTo: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The constructor value is stored without running this setter, so only later assignments,
     * including those made from XML attributes, update the view. Assigning null keeps the current
     * text.
     */
    var typeFrom: Int? = typeFrom
        set(value) {
            field = value
            value?.let { setTypeAccountFrom(it) }
        }

    var typeTo: Int? = typeTo
        set(value) {
            field = value
            value?.let { setTypeAccountTo(it) }
        }

    /**
     * Declared before the init block, so the binding is ready when setAttributes triggers the
     * setters. attachToParent true adds the inflated layout to this FrameLayout.
     */
    private val binding: ViewDoubleAccountBinding =
        ViewDoubleAccountBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setAttributes(attrs)
    }

    private fun setAttributes(attrs: AttributeSet?) {
        attrs?.let {
            context.styledAttrs(attrs, R.styleable.DoubleAccountView) {
                // A missing attribute falls back to 0. For example, typeTo="2" with no typeFrom
                // gives EMPTY_ALL text on the source view and EMPTY_PHONE text on the destination
                // view.
                typeFrom = getInt(R.styleable.DoubleAccountView_typeFrom, 0)
                typeTo = getInt(R.styleable.DoubleAccountView_typeTo, 0)
            }
        }
    }

    // Type codes: 0 = empty all, 1 = empty bank, 2 = empty phone
    private fun setTypeAccountFrom(typeAccount: Int) {
        with(binding) {
            // Codes outside 0..2 match no branch and leave the existing second line unchanged.
            when (typeAccount) {
                0 -> {
                    accountViewFrom.setSecondLineText(AccountState.EMPTY_ALL.secondLineText)
                }
                1 -> {
                    accountViewFrom.setSecondLineText(AccountState.EMPTY_BANK.secondLineText)
                }
                2 -> {
                    accountViewFrom.setSecondLineText(AccountState.EMPTY_PHONE.secondLineText)
                }
            }
        }
    }

    private fun setTypeAccountTo(typeAccount: Int) {
        with(binding) {
            when (typeAccount) {
                0 -> {
                    accountViewTo.setSecondLineText(AccountState.EMPTY_ALL.secondLineText)
                }
                1 -> {
                    accountViewTo.setSecondLineText(AccountState.EMPTY_BANK.secondLineText)
                }
                2 -> {
                    accountViewTo.setSecondLineText(AccountState.EMPTY_PHONE.secondLineText)
                }
            }
        }
    }

    fun addActionFromAccount(action: () -> Unit = {}) {
        binding.accountViewFrom.addActionAccount(action)
    }

    fun addActionToAccount(action: () -> Unit = {}) {
        binding.accountViewTo.addActionAccount(action)
    }

    fun addFromAccount(accountVO: AccountVO) {
        binding.accountViewFrom.addAccount(accountVO)
    }

    fun addToAccount(accountVO: AccountVO) {
        binding.accountViewTo.addAccount(accountVO)
    }

    /**
     * Passes null as the background to both account views.
     */
    fun removeLinesFromBackground() {
        binding.accountViewTo.setAccountBackground(null)
        binding.accountViewFrom.setAccountBackground(null)
    }
}
