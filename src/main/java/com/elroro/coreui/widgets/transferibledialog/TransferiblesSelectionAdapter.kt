/*
 * Feeds a list of Transferible items into data-bound rows and reports the row the user taps to a
 * selection listener.
 */
package com.elroro.coreui.widgets.transferibledialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.elroro.R
import com.elroro.core.models.Transferible
import com.elroro.databinding.ItemTransferibleListSelectorBinding

class TransferiblesSelectionAdapter(private val transferiblesList: ArrayList<Transferible>,
                                    private val selectionListener: TransferiblesSelectionListener): RecyclerView.Adapter<TransferiblesSelectionAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemTransferibleListSelectorBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = transferiblesList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.transferible = transferiblesList[position]
        // The lambda captures the position at bind time and indexes the list again on click, so
        // the list must still hold that index when the row is tapped.
        holder.itemView.setOnClickListener { selectionListener.select(transferiblesList[position]) }
        // Applies the new binding at once, so a recycled row does not briefly show the previous
        // item.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = DataBindingUtil.inflate<ItemTransferibleListSelectorBinding>(LayoutInflater.from(parent.context), R.layout.item_transferible_list_selector, parent, false)
        return ViewHolder(binding)
    }
}
