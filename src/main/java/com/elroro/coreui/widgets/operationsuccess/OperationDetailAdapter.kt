/*
 * Shows a list of OperationDetailModel rows in a RecyclerView, inflating one data-bound item
 * layout per row.
 */
package com.elroro.coreui.widgets.operationsuccess

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.elroro.R
import com.elroro.databinding.ItemOperationDetailDialogBinding

class OperationDetailAdapter(private val operationDetailList: ArrayList<OperationDetailModel>) : RecyclerView.Adapter<OperationDetailAdapter.ViewHolder>() {

    override fun getItemCount(): Int = operationDetailList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The row is handed to the binding variable and the layout decides how it is drawn; the
        // list is held by reference, so later changes to it would need a notify call to appear.
        holder.binding.operationDetail = operationDetailList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemOperationDetailDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_operation_detail_dialog, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemOperationDetailDialogBinding) : RecyclerView.ViewHolder(binding.root)

}
