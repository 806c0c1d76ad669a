/*
 * Data-binding adapter that draws a card's brand icon as a circle. The card's icono string is
 * mapped to a drawable and loaded through Picasso with a circle transform. A generic card icon is
 * shown if loading fails.
 */
package com.braroto.features.paymentmethod.adapters

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.braroto.R
import com.braroto.core.ui.CircleTransformation
import com.braroto.features.cards.models.CardModel
import com.squareup.picasso.Picasso

object PaymentMethodBindingAdapters {

    @BindingAdapter("cardRoundImage")
    @JvmStatic
    fun setCardRoundImage(imageView: ImageView, card: CardModel?) {
        // A null card or a null icono leaves the ImageView untouched, so a reused view keeps
        // whatever image it had before.
        card?.let {
            it.icono?.let {
                getCardIcon(it).let {
                    Picasso.get().load(it).transform(CircleTransformation()).error(R.drawable.icon_context_card).into(imageView)
                }
            }
        }
    }

    /**
     * Compares case-insensitively against the CardModel icon constants; any unmatched string falls
     * back to the default card logo.
     */
    fun getCardIcon(tipo: String) =
            when {
                tipo.equals(CardModel.ICONO_MAESTRO, true) -> { R.drawable.icono_card_maestro }
                tipo.equals(CardModel.ICONO_MASTER_CARD, true) -> { R.drawable.icono_card_mastercard }
                tipo.equals(CardModel.ICONO_VISA, true) -> { R.drawable.icono_card_visa }
                tipo.equals(CardModel.ICONO_OBE, true) -> { R.drawable.icono_card_obe }
                else -> { R.drawable.braroto_card_logo }
            }
}
