/*
 * Shows each scope's description as one row in a RecyclerView. A row binding is inflated per
 * holder, and binding sets only the text. The row count equals the list size, so an empty list
 * shows no rows.
 */
package com.braroto.app2app.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braroto.app2app.databinding.AdapterApp2appBinding
import com.braroto.app2app.vo.App2AppInfoScope

class App2AppAdapter(
    private val scopesList: List<App2AppInfoScope>
) : RecyclerView.Adapter<App2AppAdapter.ViewHolder>() {
    override fun getItemCount() = scopesList.size

    inner class ViewHolder(bind: AdapterApp2appBinding): RecyclerView.ViewHolder(bind.root) {
        val mainText = bind.txtItem
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position runs from 0 to size minus 1, as set by getItemCount.
        val respuesta = scopesList[position]
        holder.mainText.text = respuesta.description
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterApp2appBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
}
