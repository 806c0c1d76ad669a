/*
 * Feeds a spinner from a vector of reason strings, inflating one layout for the closed spinner and
 * another for the open dropdown list. Position 0 serves as a prompt: it is drawn grey in the
 * dropdown and reported as disabled, so it cannot be picked.
 */
package com.braroto.features.cards.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView
import com.braroto.R
import java.util.Vector

/**
 * Adaptador para el spinner de motivos; el primer elemento no es seleccionable
 */

class LockCardSpinnerAdapter(
    val context: Context,
    val reasons: Vector<String>
) : BaseAdapter(), SpinnerAdapter {
    override fun getCount(): Int {
        return reasons.size
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new view is inflated for every row and convertView is ignored, so no text colour from
        // an earlier row carries over.
        val dropdownView: View =
            LayoutInflater.from(context).inflate(R.layout.item_basic_spinner_dropdown_text, null)
        val dropdownText: TextView = dropdownView.findViewById(android.R.id.text1)
        dropdownText.setText(reasons.get(position))
        if (position == 0) {
            dropdownText.setTextColor(Color.GRAY)
        }
        return dropdownView
    }

    override fun getItem(position: Int): String {
        return reasons.get(position)
    }

    override fun getItemId(position: Int): Long {
        // The id is the string's hash, so two equal reasons share the same id.
        return reasons.get(position).hashCode().toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val dropdownView: View =
            LayoutInflater.from(context).inflate(R.layout.item_basic_spinner_text, null)
        val dropdownText: TextView = dropdownView.findViewById(android.R.id.text1)
        dropdownText.setText(reasons.get(position))
        return dropdownView
    }

    override fun isEnabled(position: Int): Boolean {
        // Only the first entry is blocked; every other position can be chosen.
        return position != 0
    }
}
