/*
 * Binds a fixed list of SuccessDetail entries into a RecyclerView. onCreateViewHolder inflates one
 * row layout and caches its four views in a ViewHolder. onBindViewHolder then copies the detail at
 * each position into those views. The item count always follows the size of the list it was given.
 */
package com.elroro.coreui.operationsuccess.detaildialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elroro.R

/**
 * Adaptador del dialog genérico de détalle para agregar más información al usuario
 */
class GenericDetailAdapter(private val details: List<SuccessDetail>): RecyclerView.Adapter<GenericDetailAdapter.ViewHolder>() {
    override fun getItemCount() = details.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.run {
            val detail = details[position]
            // Holders are recycled, so the drawable must be cleared when iconResource is null;
            // otherwise a row without an icon would show the icon of a previously bound row.
            detail.iconResource?.let { ivDetailIcon.setImageResource(it) } ?: ivDetailIcon.setImageDrawable(null)
            tvDetailTitle.text = detail.title
            tvDetailValue.text = detail.value
            vDetailSeparator.visibility = if(detail.line) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.success_detail_row_item, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(val v: View): RecyclerView.ViewHolder(v) {
        var ivDetailIcon: ImageView = v.findViewById(R.id.ivDetailIcon)
        var tvDetailTitle: TextView = v.findViewById(R.id.tvDetailTitle)
        var tvDetailValue: TextView = v.findViewById(R.id.tvDetailValue)
        var vDetailSeparator: View = v.findViewById(R.id.vDetailSeparator)
    }
}
