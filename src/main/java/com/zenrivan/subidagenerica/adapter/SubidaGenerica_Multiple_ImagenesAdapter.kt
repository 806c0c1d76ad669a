/*
 * Shows at most four thumbnails for a list of PantallaObject entries in a RecyclerView. For each
 * entry, onBindViewHolder takes the source from the local file path first and the url second. It
 * then calls loadPDF or loadImage, which switch which of the holder's views are visible. On the
 * fourth cell it also overlays a count of the entries that are not shown.
 */
package com.zenrivan.subidagenerica.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrivan.R
import com.zenrivan.subidadeficheros.model.PantallaObject
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import java.io.File

class SubidaGenerica_Multiple_ImagenesAdapter(val context: Context, val listado: ArrayList<PantallaObject>) :
    RecyclerView.Adapter<SubidaGenerica_Multiple_ImagenesViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubidaGenerica_Multiple_ImagenesViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_subidagenerica_imagenes, parent, false)
        return SubidaGenerica_Multiple_ImagenesViewHolder(view)
    }

    override fun onBindViewHolder(holder: SubidaGenerica_Multiple_ImagenesViewHolder, position: Int) {
        val pantallaObject = listado[position]
        // A local path takes priority over url, and an entry with neither only hides the spinner.
        if(!pantallaObject.imageFilePath.isNullOrEmpty()) {
            if(pantallaObject.mimeType.isNotEmpty() && pantallaObject.mimeType.contains(PantallaObject.PDF)){
                loadPDF(holder)
            }
            else{
                loadImage(holder, Uri.fromFile(File(pantallaObject.imageFilePath)))
            }
        } else if(!pantallaObject.url.isNullOrEmpty()) {
            // Binding changes the shared list entry: an entry with a url but no local path gets
            // imgUploaded set to true.
            pantallaObject.imgUploaded = true
            if(pantallaObject.mimeType.isNotEmpty() && pantallaObject.mimeType.contains(PantallaObject.PDF)){
                loadPDF(holder)
            }
            else {
                loadImage(holder, Uri.parse(pantallaObject.url))
            }
        } else {
            holder.loading.visibility = View.GONE
        }

        //Si la ficha no trae nombre, se compone a partir del tipo y la secuencia
        if(pantallaObject.mimeType.isNotEmpty() && pantallaObject.mimeType.contains(PantallaObject.PDF)) {
            // Example: with nombre empty, tipo "A" and secuencia 2, the shown name is "A2.pdf".
            holder.tvNombreArchivo.text = if (pantallaObject.nombre.isEmpty()) "${pantallaObject.tipo}${pantallaObject.secuencia}.pdf" else pantallaObject.nombre
        } else {
            holder.tvNombreArchivo.text = if (pantallaObject.nombre.isEmpty()) "${pantallaObject.tipo}${pantallaObject.secuencia}.jpg" else pantallaObject.nombre
        }

        // With 6 entries getItemCount returns 4, so position 3 is the last cell shown; it gets
        // "+2" and its file-name bar is hidden. With exactly 4 entries no overlay appears.
        if(position == 3 && listado.size > 4){
            holder.clImagenes.visibility = View.VISIBLE
            holder.numeroImagenes.text = "+" + (listado.size - 4).toString()
            holder.clNombreArchivo.visibility = View.GONE
        } else {
            holder.clImagenes.visibility = View.GONE
            holder.clNombreArchivo.visibility = View.VISIBLE
        }
    }

    /**
     * Caps the visible cells at 4; the "+N" overlay in onBindViewHolder accounts for the rest.
     */
    override fun getItemCount(): Int =
        if (listado.size <= 4) {
            listado.size
        } else {
            4
        }

    fun loadImage(holder: SubidaGenerica_Multiple_ImagenesViewHolder, uri: Uri?) {
        holder.loading.visibility = View.VISIBLE
        holder.imagen.visibility = View.VISIBLE
        holder.imagenPDF.visibility = View.GONE
        // Memory and network caches are both skipped, so content at the same path or URL is loaded
        // again; fit() sizes the decode to the ImageView's measured bounds.
        Picasso.get()
            .load(uri)
            .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
            .fit()
            .error(R.drawable.ic_document)
            .into(holder.imagen, object : Callback {
                override fun onSuccess() {
                    holder.loading.visibility = View.GONE
                }

                // On failure the spinner is hidden and the document drawable replaces the image.
                override fun onError(e: Exception) {
                    holder.loading.visibility = View.GONE
                    holder.imagen.setImageResource(R.drawable.ic_document)
                }
            })
    }

    /**
     * PDFs get no preview: the static PDF icon replaces the image view, and the spinner is hidden
     * because nothing loads.
     */
    fun loadPDF(holder: SubidaGenerica_Multiple_ImagenesViewHolder){
        holder.loading.visibility = View.GONE
        holder.imagen.visibility = View.GONE
        holder.imagenPDF.visibility = View.VISIBLE
    }
}
