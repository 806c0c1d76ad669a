/*
 * Spinner adapter over a list of CardModalityModel that shows each item's descripcion. The first
 * entry is a heading: it is drawn bold in the dropdown and reported disabled, so it cannot be
 * picked from the open list.
 */
package com.braroto.features.paymentmethod.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView
import com.braroto.R
import com.braroto.features.cards.models.CardModalityModel

class PaymentMethodSpinnerAdapter(val context: Context, private val paymentMethods: ArrayList<CardModalityModel>) : BaseAdapter(), SpinnerAdapter {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Every call inflates a new view and ignores convertView, so no row styling is carried
        // over from a recycled view.
        val root = LayoutInflater.from(context).inflate(R.layout.item_basic_spinner_dropdown_text, null)
        val textView = root.findViewById<TextView>(android.R.id.text1)

        textView.text = paymentMethods[position].descripcion

        // Bold marks only the heading row at index 0; all other rows are set back to normal.
        if (position == 0) {
            textView.setTypeface(null, Typeface.BOLD)
        } else {
            textView.setTypeface(null, Typeface.NORMAL)
        }

        return root
    }

    override fun getItem(p0: Int): CardModalityModel {
        return paymentMethods[p0]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val root = LayoutInflater.from(context).inflate(R.layout.item_basic_spinner_text, null)
        root.findViewById<TextView>(android.R.id.text1).text = paymentMethods[position].descripcion
        return root
    }

    override fun getItemId(p0: Int): Long {
        // Ids come from hashCode, so two items with equal hashes share an id.
        return paymentMethods[p0].hashCode().toLong()
    }

    override fun getCount(): Int {
        return paymentMethods.size
    }

    /**
     * Only position 0 is disabled, which matches the bold heading row in getDropDownView.
     */
    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }
}
