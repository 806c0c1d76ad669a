/*
 * Shows the filter periods in a list and tracks the selected row by its index, where -1 means
 * none. Binding draws the selected row with the green tint, bold text and the checked icon, and
 * draws every other row plain. Tapping a row stores its index, reports that period's value and
 * index to the listener, and redraws the whole list.
 */
package com.elroro.coreui.widgets.movementfilter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.elroro.R
import com.elroro.coreutils.ColorUtils
import com.elroro.databinding.ItemMovementsFilterPeriodBinding

/**
 * Adapter para elegir el período en el filtro de movimientos
 */
class MovementFilterPeriodAdapter(private val periods: List<MovementFilterPeriod>,
                                  private val context: Context,
                                  private val listener: MovementFilterPeriodInterface,
                                  private var selectedPosition: Int = -1)
    : RecyclerView.Adapter<MovementFilterPeriodAdapter.ViewHolder>() {

    override fun getItemCount() = periods.size

    /**
     * This only clears the index. Rows keep their current look until they are bound again.
     */
    fun resetSelection() {
        selectedPosition = -1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.binding.period = periods[position]

        // Both branches set all three views, because a recycled holder keeps whatever the previous
        // row left on it.
        if (selectedPosition == position) {
            holder.binding.ivPeriod.setColorFilter(ColorUtils.getBrarotoGreen(context))
            holder.binding.tvPeriod.setTypeface(null, Typeface.BOLD)
            holder.binding.ivPeriodCheck.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check_on))
        } else {
            holder.binding.ivPeriod.clearColorFilter()
            holder.binding.tvPeriod.setTypeface(null, Typeface.NORMAL)
            holder.binding.ivPeriodCheck.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check_off))
        }

        holder.itemView.setOnClickListener {
            selectedPosition = position
            listener.selectedPeriod(periods[position].value, position)
            // A full redraw is what clears the look of the row that was selected before, since
            // that index is not kept anywhere else.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemMovementsFilterPeriodBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_movements_filter_period, parent, false
        )
        return ViewHolder(binding)
    }


    inner class ViewHolder(val binding: ItemMovementsFilterPeriodBinding) : RecyclerView.ViewHolder(binding.root)
}
