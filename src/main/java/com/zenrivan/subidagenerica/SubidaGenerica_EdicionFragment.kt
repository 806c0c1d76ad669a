/*
 * Shows the attached pages of a generic document upload in a two-column grid, where the user can
 * select pages to delete or add new ones. The host activity supplies the page data
 * (InfoPantallasObject) and the associated document through
 * OnDetalleSubidaGenericaEdicionListener, and onResume reloads both and rebuilds the adapter on
 * every resume. Adapter callbacks add and remove positions in listadoSeleccionado, and
 * checkShowMenu turns that count into the delete item's visibility and the toolbar title. Deleting
 * marks the matching pages, records them in vectorDocumentos and reloads the grid, while adding
 * appends an empty page before handing capture to the host.
 */
package com.zenrivan.subidagenerica

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenrivan.R
import com.zenrivan.dialogs.GestionDocumentacionGenericaPendienteDialog
import com.zenrivan.subidadeficheros.listener.OnGestionSeleccionDocumentoListener
import com.zenrivan.subidadeficheros.model.InfoPantallasObject
import com.zenrivan.subidadeficheros.model.PantallaObject
import com.zenrivan.subidagenerica.adapter.SubidaGenerica_EdicionAdapter
import com.zenrivan.subidagenerica.adapter.listener.SubidaGenerica_Edicion_AddListener
import com.elroro.coreutils.CoreUtils
import com.zenrivan.utils.BuzonFC
import com.zenrivan.vo.DocumentoSubidaFicherosVO

class SubidaGenerica_EdicionFragment : Fragment() {

    /**
     * Holds adapter positions, not page objects, and can hold the same position more than once
     * because the add callback only appends; the delete handler collapses repeats with distinct(),
     * and remove(position) drops a single matching value.
     */
    var listadoSeleccionado = ArrayList<Int>()
    internal var listener: OnDetalleSubidaGenericaEdicionListener? = null
    /**
     * Stays null until onCreateOptionsMenu runs, so checkShowMenu calls made earlier only change
     * the title.
     */
    private var menuBorrar: MenuItem? = null

    lateinit var adapter: SubidaGenerica_EdicionAdapter
    lateinit var infoPantallas: InfoPantallasObject

    lateinit var datosPantalla: PantallaObject

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        try {
            // The host must implement the listener interface; otherwise the cast fails and the
            // exception is rethrown with a message naming the activity.
            listener = activity as OnDetalleSubidaGenericaEdicionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity tiene que implementar OnDetalleSubidaGenericaEdicionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's menu callbacks are not invoked, and the delete item never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_subidagenerica_edicion, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.subidagenericamenu, menu)
        menuBorrar = menu.findItem(R.id.borrar_menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    //opciones del menú adicionales
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.borrar_menu) {
            // Each selected position is looked up in adapter.listado, and the page in
            // listaPantallas equal to that entry is marked for deletion.
            for (it in listadoSeleccionado.distinct()) {
                val s = infoPantallas.listaPantallas.firstOrNull { pant ->
                    pant == adapter.listado[it]
                }
                s?.marcarParaEliminar()

                // A page with an empty name is still marked but gets no entry in vectorDocumentos.
                if (s?.nombre?.length!! > 0) {
                    // The entry carries the page's name, type, an empty string, its sequence as
                    // text and its eliminar flag.
                    infoPantallas.vectorDocumentos.addElement(
                        infoPantallas.toKHashtable(
                            s.nombre,
                            s.tipo!!,
                            "",
                            s.secuencia.toString(),
                            s.eliminar
                        )
                    )
                }
            }
            // The stored positions point into the old list, so they are cleared before the adapter
            // receives the new filtered list.
            listadoSeleccionado.clear()
            checkShowMenu()
            adapter.resetListado(infoPantallas.getOnlyScreenWithImages())
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        CoreUtils.registrarEvento(BuzonFC.EV_SCR_DOCGENERICA_EDITAR_ADJUNTOS)

        // Falls back to an empty InfoPantallasObject when the host returns null or is not
        // attached.
        infoPantallas = listener?.getInfoPantallasObject()?: InfoPantallasObject()

        // Reads the second page, so listaPantallas needs at least two entries; the camera option
        // later uses this page's tipo.
        datosPantalla = infoPantallas.listaPantallas[1]

        // The first item's maxItemsUpload goes to the adapter, so "5" gives 5; when it is null the
        // value is 1.
        val minItems = listener?.getDocumentoAsociado()?.listadoItems!![0].maxItemsUpload?.toInt()?:1
        // The adapter is rebuilt on every resume, so selections from before the pause are dropped
        // to keep the positions valid.
        listadoSeleccionado.clear()
        checkShowMenu()
        adapter =
            SubidaGenerica_EdicionAdapter(
                requireContext(),
                minItems,
                infoPantallas.getOnlyScreenWithImages(),
                object :
                    SubidaGenerica_Edicion_AddListener {
                    override fun onitemAddClickListener(position: Int) {
                        listadoSeleccionado.add(position)
                        checkShowMenu()
                    }

                    override fun onitemRemoveClickListener(position: Int) {
                        listadoSeleccionado.remove(position)
                        checkShowMenu()

                    }

                    override fun onItemEdicionSeleccionadoClickListener(itemSeleccionado: PantallaObject) {
                        listener?.editDocumentoSeleccionado(itemSeleccionado)
                    }

                    override fun onAddDocumentoClickListener() {

                        showDialogoGestionImagen()
                    }

                })

        // Every cell is a square half as wide as the list, so a 1080 px wide list gives 540 × 540
        // cells; returning true accepts any layout params after resizing them.
        val scalable = object : GridLayoutManager(activity, 2) {
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                lp.width = width / 2
                lp.height = width / 2
                return true
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rv_listado).layoutManager = scalable
        requireView().findViewById<RecyclerView>(R.id.rv_listado).adapter = adapter
        adapter.notifyDataSetChanged()

    }

    /**
     * With 3 selected, the delete item shows and the title uses the plural string with 3; with
     * none, the item hides and the default title returns.
     */
    fun checkShowMenu() {
        menuBorrar?.isVisible = listadoSeleccionado.size > 0
        if (listadoSeleccionado.size > 0) {
            activity?.title =
                activity?.resources?.getQuantityString(
                    R.plurals.subida_multiple_final_edicion_toolbar_documentos_seleccionados,
                    listadoSeleccionado.size,
                    listadoSeleccionado.size
                )
        } else {
            activity?.title = getString(R.string.subida_multiple_edicion_toolbar)
        }
    }

    //Interfaz que implementara la clase
    interface OnDetalleSubidaGenericaEdicionListener {
        fun getInfoPantallasObject(): InfoPantallasObject?
        fun getDocumentoAsociado(): DocumentoSubidaFicherosVO?
        fun onGaleryClick(multiple: Boolean)
        fun onDocumentoClick(multiple: Boolean)
        fun onCameraClick(item: String)
        fun editDocumentoSeleccionado(item: PantallaObject)
    }

    /**
     * The new blank page takes the first item of the associated document and the last page's
     * sequence plus one, so a last sequence of 4 gives 5.
     */
    fun createNewPantalla() {
        infoPantallas.listaPantallas.add(
            PantallaObject(
                this.listener?.getDocumentoAsociado()?.listadoItems?.get(0),
                "",
                0,
                "",
                "",
                arrayListOf(),
                "",
                this.infoPantallas.listaPantallas[this.infoPantallas.listaPantallas.size-1].secuencia+ 1
            )
        )
    }

    /**
     * Each option appends a blank page before calling the host, so the new page is already at the
     * end of listaPantallas when the host starts capturing; the camera option does nothing when
     * datosPantalla has no tipo.
     */
    fun showDialogoGestionImagen() {
        val dialog = GestionDocumentacionGenericaPendienteDialog(
            context,
            object : OnGestionSeleccionDocumentoListener {
                override fun onCameraClickListener() {
                    val documentoOblig = datosPantalla.tipo
                    if(documentoOblig != null){
                        createNewPantalla()
                        listener?.onCameraClick(documentoOblig)
                    }
                }

                override fun onDocumentoClickListener() {
                    createNewPantalla()
                    listener?.onDocumentoClick(true)
                }

                override fun onGaleryClickListener() {
                    createNewPantalla()
                    listener?.onGaleryClick(true)
                }

            },
            android.R.style.Theme_Black_NoTitleBar_Fullscreen
        )
        dialog.show()
    }

}
