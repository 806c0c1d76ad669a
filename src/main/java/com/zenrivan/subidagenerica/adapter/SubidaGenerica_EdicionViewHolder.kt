/*
 * Gives onBindViewHolder access to the views of one tile in the editing adapter. Every lookup is
 * nullable because the same holder is inflated from both the document layout and the add layouts,
 * and findViewById returns null for an id a layout lacks. The adapter therefore reaches each view
 * through safe calls.
 */
package com.zenrivan.subidagenerica.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenrivan.R

class SubidaGenerica_EdicionViewHolder (view: View) :  RecyclerView.ViewHolder(view) {
    val imagen: ImageView? = view.findViewById(R.id.iv_imagen_edicion)
    val imagenPDF: ImageView? = view.findViewById(R.id.iv_imagen_pdf)
    var loading: ProgressBar? = view.findViewById(R.id.loading)
    val numero: TextView? = view.findViewById(R.id.tv_numero_imagen)
    val nombreArchivo: TextView? = view.findViewById(R.id.tv_nombre_archivo)
    val clNombreArchivo: ConstraintLayout? = view.findViewById(R.id.cl_nombre_archivo)
    val seleccion: ConstraintLayout? = view.findViewById(R.id.cl_seleccion)
    val rootView: ConstraintLayout? = view.findViewById(R.id.root_view)
}
