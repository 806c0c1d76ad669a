package com.braroto.features.inbanktransfers.adapters

import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.braroto.R
import com.braroto.features.inbanktransfers.models.TransferibleModel

/**
 * Binding adapters
 *
 * binding adapter to set the destination/origin initials and type of background.
 *
 */
@Suppress("unused")
object InBankTransfersBindingAdapters {

    /**
     * Sets the destination initials and background.
     *
     * @param tv Initials text view
     * @param transferible transferible model for the destination account
     */
    @BindingAdapter("destinationInitials")
    @JvmStatic
    fun setDestinationInitials(tv: TextView, transferible: TransferibleModel?) {
        // Both branches set text, colour and background. Recycled views therefore never keep the
        // other state's styling.
        if (transferible != null) {
            tv.text = transferible.transferInitials
            tv.setTextColor(ContextCompat.getColor(tv.context, R.color.braroto_blue))
            tv.background = ContextCompat.getDrawable(
                tv.context,
                R.drawable.inbank_transfers_account_circle
            )
        } else {
            // No destination yet shows a white plus on the empty circle.
            tv.text = tv.context.getText(R.string.plus)
            tv.setTextColor(ContextCompat.getColor(tv.context, android.R.color.white))
            tv.background = ContextCompat.getDrawable(
                tv.context, R.drawable.inbank_transfers_empty_account_circle)
        }
    }

    /**
     * Sets the origin initials.
     *
     * @param tv Initials text view
     * @param transferible transferible model for the origin account
     */
    @BindingAdapter("originInitials")
    @JvmStatic
    fun setOriginInitials(tv: TextView, transferible: TransferibleModel?) {
        // Only the text changes here. Colour and background stay as the layout defines them.
        if (transferible != null) {
            tv.text = transferible.transferInitials
        } else {
            tv.text = tv.context.getText(R.string.plus)
        }
    }


}
