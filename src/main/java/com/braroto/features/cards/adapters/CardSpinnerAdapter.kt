/*
 * Spinner adapter over a list of CardModel. The closed spinner shows the card with the
 * item_card_spinner_detail layout, while drop-down rows use item_card_spinner, with the header
 * shown only on the first row. Both paths bind the card through data binding and store their
 * holder in the root view's tag, so recycled views are rebound instead of inflated again.
 */
package com.braroto.features.cards.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.braroto.R
import com.braroto.databinding.ItemCardSpinnerBinding
import com.braroto.databinding.ItemCardSpinnerDetailBinding
import com.braroto.features.cards.models.CardModel
import java.util.ArrayList

class CardSpinnerAdapter(val context: Context, private val list: ArrayList<CardModel>) : BaseAdapter(), SpinnerAdapter {

    override fun getCount(): Int = list.size

    override fun getItem(position: Int) = list[position]

    /**
     * Derived from hashCode, so cards that are equal get the same ID.
     */
    override fun getItemId(position: Int) = list[position].hashCode().toLong()

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {

        // A recycled view is reused; only a null view triggers inflation.
        val myView = view ?: createView(parent).view
        // The tag cast expects any recycled view to come from this method's detail layout.
        val viewHolder = myView.tag as CardSpinnerDetailViewHolder
        viewHolder.binding.card = list[position]

        return myView
    }

    override fun getDropDownView(position: Int, view: View?, parent: ViewGroup?): View {

        val myView: View
        val holder: CardSpinnerViewHolder

        if (view == null) {
            val binding: ItemCardSpinnerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent?.context), R.layout.item_card_spinner, parent, false)
            holder = CardSpinnerViewHolder(binding)
            holder.view.tag = holder
        } else {
            holder = view.tag as CardSpinnerViewHolder
        }

        holder.binding.card = list[position]

        // The header is set to GONE on every other row because a recycled row may still have it
        // visible.
        if (position == 0) {
            holder.view.findViewById<TextView>(R.id.tvHeader).visibility = View.VISIBLE
        } else {
            holder.view.findViewById<TextView>(R.id.tvHeader).visibility = View.GONE
        }

        myView = holder.view
        return myView
    }

    inner class CardSpinnerViewHolder(val binding: ItemCardSpinnerBinding) {
        val view: View = binding.root
    }

    private fun createView(parent: ViewGroup?): CardSpinnerDetailViewHolder {

        // Inflated with attachToParent false, because the spinner adds the returned view itself.
        val binding: ItemCardSpinnerDetailBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent?.context),
                        R.layout.item_card_spinner_detail,
                        parent,
                        false
                )
        val holder = CardSpinnerDetailViewHolder(binding)
        holder.view.tag = holder

        return holder
    }

    inner class CardSpinnerDetailViewHolder(val binding: ItemCardSpinnerDetailBinding) {
        val view: View = binding.root
    }

}
