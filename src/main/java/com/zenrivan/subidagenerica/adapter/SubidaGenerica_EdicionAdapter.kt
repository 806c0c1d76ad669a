/*
 * Shows the documents being edited as numbered tiles followed by one extra tile for adding another
 * document. Construction and resetListado each append a placeholder item of type VIEW_ADD to the
 * list, and both the add-tile layout and its click check count that placeholder through
 * max_items+1. onBindViewHolder shows a document as an image through Picasso, or as a PDF icon
 * when its mime type says PDF or the image fails to load. Selected tiles are tracked by adapter
 * position in seleccionados, and taps are reported through the listener.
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
import com.zenrivan.subidagenerica.adapter.listener.SubidaGenerica_Edicion_AddListener
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import java.io.File

class SubidaGenerica_EdicionAdapter(
    val context: Context,
    val max_items: Int,
    var listado: ArrayList<PantallaObject>,
    val listener: SubidaGenerica_Edicion_AddListener,
) : RecyclerView.Adapter<SubidaGenerica_EdicionViewHolder>() {

    /**
     * Holds adapter positions, not items, so it is emptied on resetListado and does not follow an
     * item whose position changes.
     */
    private val seleccionados = HashSet<Int>()

    // Añade al array el item con la funcionalidad de añadir documentos
    init {
        // Only the view type of this placeholder matters, and its other fields are left empty. It
        // is added to the same ArrayList the caller passed in, so the caller's list gains it too.
        val iTem = PantallaObject(null, "", 0, "", "", arrayListOf(), "")
        iTem.iTemViewType = PantallaObject.VIEW_ADD
        listado.add(iTem)
    }


    override fun getItemCount(): Int {
        return listado.size
    }

    override fun getItemViewType(position: Int): Int {
        // Decides between the document layout and the add-tile layout in onCreateViewHolder, and
        // between the two branches in onBindViewHolder.
        return listado[position].iTemViewType
    }

    /**
     * Función para cargar la imagen obtenida
     */
    fun loadImage(holder: SubidaGenerica_EdicionViewHolder, uri: Uri?) {
        holder.imagen?.visibility = View.VISIBLE
        holder.imagenPDF?.visibility = View.GONE
        // Both caches are skipped, so every bind loads the URI again. Any load error, including a
        // file that is not a decodable image, falls back to the PDF icon.
        Picasso.get()
            .load(uri)
            .memoryPolicy(MemoryPolicy.NO_CACHE)
            .networkPolicy(NetworkPolicy.NO_CACHE)
            .into(holder.imagen, object : Callback {
                override fun onError(e: java.lang.Exception?) {
                    holder.loading?.visibility = View.GONE
                    loadPDF(holder)
                }

                override fun onSuccess() {
                    holder.loading?.visibility = View.GONE
                }
            })
    }

    /**
     * Función para mostrar el icono de pdf
     */
    fun loadPDF(holder: SubidaGenerica_EdicionViewHolder) {
        holder.loading?.visibility = View.GONE
        holder.imagen?.visibility = View.GONE
        holder.imagenPDF?.visibility = View.VISIBLE
    }

    /**
     * Función para actualizar la lista con nuevos valores
     */
    fun resetListado(newListado: ArrayList<PantallaObject>) {
        // Empties the previous list object before dropping it, so any other holder of that list
        // sees it empty. The new list then gets its own add placeholder appended, so it is changed
        // in place as well.
        listado.clear()
        seleccionados.clear()
        listado = newListado
        val iTem = PantallaObject(null, "", 0, "", "", arrayListOf(), "")
        iTem.iTemViewType = PantallaObject.VIEW_ADD
        listado.add(iTem)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SubidaGenerica_EdicionViewHolder, position: Int) {
        val iTem = listado[position]
        val itemViewType = getItemViewType(position)
        if (itemViewType == PantallaObject.VIEW_IMAGEN) {
            // A local file path takes precedence over url. If both are empty, nothing is loaded
            // and the recycled views keep whatever visibility they had.
            if (!iTem.imageFilePath.isNullOrEmpty()) {
                if (iTem.mimeType.isNotEmpty() && iTem.mimeType.contains(PantallaObject.PDF)
                ) {
                    loadPDF(holder)
                } else {
                    iTem.imageFilePath.let { loadImage(holder, Uri.fromFile(File(it))) }
                }
            } else if (!iTem.url.isNullOrEmpty()) {
                if (iTem.mimeType.isNotEmpty() && iTem.mimeType.contains(PantallaObject.PDF)) {
                    loadPDF(holder)
                } else {
                    loadImage(holder, Uri.parse(iTem.url))
                }
            }
            // Numbering is one-based, so position 0 shows "1".
            holder.numero?.text = (position + 1).toString()
            val seleccionado = seleccionados.contains(position)
            holder.numero?.isSelected = seleccionado
            holder.clNombreArchivo?.isSelected = seleccionado
            // The tap flips both views, then reads the new state of numero to choose between add
            // and remove. The position reported is the one captured at this bind.
            holder.seleccion?.setOnClickListener {
                holder.numero?.isSelected = !holder.numero?.isSelected!!
                holder.clNombreArchivo?.isSelected = !holder.clNombreArchivo?.isSelected!!
                if (holder.numero?.isSelected == true) {
                    seleccionados.add(position)
                    listener.onitemAddClickListener(position)
                } else {
                    seleccionados.remove(position)
                    listener.onitemRemoveClickListener(position)
                }
            }

            holder.rootView?.setOnClickListener {
                listener.onItemEdicionSeleccionadoClickListener(iTem)
            }
            // An empty nombre falls back to tipo plus secuencia plus an extension chosen by mime
            // type; for example tipo "F" and secuencia 3 give "F3.pdf".
            if (iTem.mimeType.isNotEmpty() && iTem.mimeType.contains(PantallaObject.PDF)) {
                holder.nombreArchivo?.text = iTem.nombre.ifEmpty{ iTem.tipo.plus(iTem.secuencia).plus(".pdf") }
            } else {
                holder.nombreArchivo?.text = iTem.nombre.ifEmpty{ iTem.tipo.plus(iTem.secuencia).plus(".jpg") }
            }
        }else if (itemViewType == PantallaObject.VIEW_ADD) {
            holder.rootView?.setOnClickListener {
                // The list size includes the add placeholder, so with max_items 5 and five
                // documents the size is 6 and the tap is ignored.
                if (listado.size < max_items+1) {
                    listener.onAddDocumentoClickListener()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubidaGenerica_EdicionViewHolder {
        val inflater = LayoutInflater.from(context)
        return SubidaGenerica_EdicionViewHolder( inflater.inflate(
                if (viewType == PantallaObject.VIEW_IMAGEN) {
                    R.layout.item_subidagenerica_edicion
                }else if (viewType == PantallaObject.VIEW_ADD) {
                    // The enabled or disabled add layout is chosen only when the holder is
                    // created, so it reflects the item count at that moment.
                    if (listado.size >= max_items+1) {
                        R.layout.item_subidagenerica_edicion_add_disabled
                    } else {
                        R.layout.item_subidagenerica_edicion_add
                    }
                }else {
                    // Any view type other than the two known ones gets the document layout.
                    R.layout.item_subidagenerica_edicion
                }, parent, false
            ))
    }
}
