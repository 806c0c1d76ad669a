/*
 * Holds the views of one document row, looked up once when the holder is created; each lookup is
 * null if the layout lacks that id, so the adapter reaches them through safe calls.
 */
package com.zenrivan.detallefirmaspendientes.adapter

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrivan.R

class DetalleFirmasPendientesDocumentosViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {

    //region Variables
    var tvDescripcion: TextView? = itemView.findViewById(R.id.tvDescripcion)
    var vContenedor: View? = itemView.findViewById(R.id.contenedorDocumento)
    /**
     * Swapped with pbProgreso while a download runs.
     */
    var tvGuion:View? = itemView.findViewById(R.id.tvGuion)
    var pbProgreso:ProgressBar? = itemView.findViewById(R.id.loading)
    //endregion
}
