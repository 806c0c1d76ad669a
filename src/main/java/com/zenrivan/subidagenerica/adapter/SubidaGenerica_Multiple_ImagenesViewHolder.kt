/*
 * Looks up, once per inflated row, the views the adapter toggles: the image and the PDF icon, the
 * spinner, the "+N" overlay and the file-name bar.
 */
package com.zenrivan.subidagenerica.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenrivan.R

class SubidaGenerica_Multiple_ImagenesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var imagen: ImageView = view.findViewById(R.id.iv_imagen_subida_generica)
    var imagenPDF: ImageView = view.findViewById(R.id.iv_imagen_pdf)
    var loading: ProgressBar = view.findViewById(R.id.loading)
    /**
     * Shown only on the fourth cell when more than four entries exist; otherwise clNombreArchivo
     * is shown instead.
     */
    var clImagenes: ConstraintLayout = view.findViewById(R.id.cl_numero_imagenes)
    var numeroImagenes: TextView = view.findViewById(R.id.tv_numero_imagenes)
    var clNombreArchivo: ConstraintLayout = view.findViewById(R.id.cl_nombre_archivo)
    var tvNombreArchivo: TextView = view.findViewById(R.id.tv_nombre_archivo)
}
