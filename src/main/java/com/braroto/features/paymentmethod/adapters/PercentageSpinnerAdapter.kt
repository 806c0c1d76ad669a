/*
 * Applies the same heading-first spinner scheme to plain percentage strings. Entry 0 is shown bold
 * in the dropdown and is disabled, and every other entry is selectable text.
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

class PercentageSpinnerAdapter(val context: Context,
                               val percentages: List<String>) : BaseAdapter(), SpinnerAdapter {

    override fun getItem(position: Int): String {
        return percentages[position]
    }

    /**
     * Equal strings hash equal, so a repeated percentage gets the same id as its first occurrence.
     */
    override fun getItemId(p0: Int) = percentages[p0].hashCode().toLong()

    override fun getCount(): Int {
        return percentages.size
    }

    /**
     * Disabling position 0 keeps the heading row from being chosen in the dropdown, but it can
     * still be the spinner's initial selection.
     */
    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val root = LayoutInflater.from(context).inflate(R.layout.item_basic_spinner_text, null)
        // The closed spinner shows the selected text without the bold heading style used in the
        // dropdown.
        root.findViewById<TextView>(android.R.id.text1).text = percentages[position]
        return root
    }


    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val root = LayoutInflater.from(context).inflate(R.layout.item_basic_spinner_dropdown_text, null)
        val textView = root.findViewById<TextView>(android.R.id.text1)
        textView.text = percentages[position]
        if (position == 0) {
            textView.setTypeface(null, Typeface.BOLD)
        } else {
            textView.setTypeface(null, Typeface.NORMAL)
        }
        return root
    }
}
