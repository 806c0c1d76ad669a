/*
 * Lists operations through data binding and passes a tapped operation to an optional listener.
 * Each bind gives the row its OperationModel and a handler whose click calls the listener's
 * executeOperation. When the listener is null, taps do nothing. updateActions replaces the whole
 * list in place and redraws every row.
 */
package com.elroro.coreui.widgets.operations

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.elroro.R
import com.elroro.databinding.ItemOperationBinding

/**
 * Adapter for the operation items
 */
class OperationsAdapter(var operations: MutableList<OperationModel> = arrayListOf(), var listener: OperationListener?) : RecyclerView.Adapter<OperationsAdapter.ViewHolder>() {

    /**
     * OperationClickHandler instance that forwards the click on an operation item to the listener
     */
    private fun operationHandler(): OperationClickHandler {
        // A new handler is built on each call. It reads listener at click time, so assigning a new
        // listener also affects rows that are already bound.
        return object : OperationClickHandler {
            override fun onClick(operation: OperationModel) {
                listener?.executeOperation(operation)
            }
        }
    }

    override fun getItemCount(): Int = operations.size

    fun updateActions(newOperations:List<OperationModel>){
        // Clears and refills the same list object, so any other holder of that list sees the new
        // contents too.
        operations.clear()
        operations.addAll(newOperations)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        holder.binding.operation = operations[i]
        holder.binding.handler = operationHandler()
        // Applies both binding variables now instead of on the next frame, so the row shows its
        // data as soon as this bind ends.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding: ItemOperationBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_operation, parent, false
        )
        return ViewHolder(itemBinding)
    }

    inner class ViewHolder(var binding: ItemOperationBinding) : RecyclerView.ViewHolder(binding.root)

}
