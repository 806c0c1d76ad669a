package com.teldelix.widgets.components.account

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.teldelix.widgetsdemo.databinding.ViewSimpleAccountBinding

/**
 * One account line of DoubleAccountView: icon, up to three text lines and an optional action.
 */
class SimpleAccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewSimpleAccountBinding.inflate(LayoutInflater.from(context), this, true)

    fun setSecondLineText(text: String?) {
        binding.secondLineTextViewAccount.text = text
    }

    fun addActionAccount(action: () -> Unit) {
        binding.mainConstraintLayoutViewAccount.setOnClickListener { action() }
    }

    /** Shows the account's texts and the icon and colours of its state. */
    fun addAccount(accountVO: AccountVO) {
        val state = accountVO.typeAccount ?: AccountState.EMPTY_ALL
        with(binding) {
            iconImageViewAccount.setImageResource(state.icon)
            secondLineTextViewAccount.text = accountVO.secondLineText ?: state.secondLineText
            sourceSecondLineTextViewAccount.text = accountVO.subSecondLineText
            sourceSecondLineTextViewAccount.visibility =
                if (accountVO.subSecondLineText.isNullOrEmpty()) View.GONE else View.VISIBLE
            thirdLineLabelTextViewAccount.text = state.thirdLineLabel
            thirdLineTextViewAccount.text = accountVO.thirdLineText
            thirdLineTextViewAccount.setTextColor(ContextCompat.getColor(context, state.thirdLineTextColor))
            setAccountBackground(ContextCompat.getDrawable(context,
                if (accountVO.isFrom) state.topBackgroundDrawable else state.bottomBackgroundDrawable))
        }
    }

    fun setAccountBackground(background: Drawable?) {
        binding.mainConstraintLayoutViewAccount.background = background
    }
}
