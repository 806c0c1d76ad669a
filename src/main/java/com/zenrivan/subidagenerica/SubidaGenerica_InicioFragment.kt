/*
 * Shows the first step of a generic document upload: a title and main text for the current step, a
 * list of document options, and an accept button whose label and action switch between starting
 * and editing. All data comes from the host activity through
 * OnDetalleSubidaGenericaInicioListener, bound in onAttach, so onAttach must run before onResume
 * reads anything. onResume builds the list and, after the first layout pass, restores any earlier
 * choice, which greys out the other rows and puts the button in edit mode. Edit mode opens a
 * dialog to continue or delete; deleting asks for confirmation, clears local persistence, asks the
 * host to delete on the server and then resets the pending details.
 */
package com.zenrivan.subidagenerica

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrivan.R
import com.zenrivan.dialogs.EdicionInicioDocumentacionSubidaGenericaDialog
import com.zenrivan.subidadeficheros.listener.OnGestionPerdidaImagenesListener
import com.zenrivan.subidadeficheros.model.InfoPantallasObject
import com.zenrivan.subidadeficheros.model.PantallaObject
import com.zenrivan.subidagenerica.adapter.SubidaGenerica_Inicio_DocumentosAdapter
import com.zenrivan.subidagenerica.adapter.listener.SubidaGenerica_inicio_DocumentosListener
import com.zenrivan.subidagenerica.listener.OnEdicionInicioDocumentacionListener
import com.zenrivan.subidagenerica.listener.SubidaMultipleFinishListener
import com.zenrivan.utils.BuzonFC
import com.zenrivan.vo.DetalleDocumentacionPendienteVO
import com.zenrivan.vo.DocumentoSubidaFicherosVO
import com.elroro.coreutils.CoreUtils
import com.elroro.utils.DialogUtils
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class SubidaGenerica_InicioFragment : Fragment() {
    /**
     * Each access calls requireView() and findViewById again, so these getters work only while the
     * fragment's view exists, between onCreateView and onDestroyView.
     */
    private val iv_back: ImageView get() = requireView().findViewById(R.id.iv_back)
    private val tv_titulo: TextView get() = requireView().findViewById(R.id.tv_titulo)
    private val tv_texto_principal: TextView get() = requireView().findViewById(R.id.tv_texto_principal)
    private val rv_listado: RecyclerView get() = requireView().findViewById(R.id.rv_listado)
    private val boton_aceptar: Button get() = requireView().findViewById(R.id.boton_aceptar)



    /**
     * Assigned in onResume from the current step; reading it before the first onResume throws
     * UninitializedPropertyAccessException.
     */
    lateinit var datosPantalla: PantallaObject

    /**
     * Contract the host activity must implement; onAttach rejects any other host.
     */
    interface OnDetalleSubidaGenericaInicioListener {
        fun onComenzarInicioClick()
        fun updateSeleccion(position:Int)
        fun resetDetallesDocumentacionPendiente()
        fun borrarSolicitudEnServidor(listener: SubidaMultipleFinishListener)
        fun getInfoPantallasObject(): InfoPantallasObject?
        fun getDocumentoAsociado(): DocumentoSubidaFicherosVO?
        fun getDetallesDocumentacionPendiente(): DetalleDocumentacionPendienteVO?
        fun getActualStep(): Int?
    }

    /**
     * Set in onAttach; every call goes through ?. so a null listener silently skips the call.
     */
    internal var listener: OnDetalleSubidaGenericaInicioListener? = null

    // ____________________________________________________________________________________________________________
    // ____________________________________________________________________________________________________________

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        try {
            // A failed cast is rethrown as ClassCastException with a message naming the activity.
            listener = activity as OnDetalleSubidaGenericaInicioListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity tiene que implementar OnDetalleSubidaGenericaInicioListener")
        }
    }

    // __________________________________________________________________________________________
    // __________________________________________________________________________________________

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_subidagenerica_inicio, container, false)
    }

    // __________________________________________________________________________________________
    // __________________________________________________________________________________________

    override fun onResume() {
        super.onResume()

        // Logs the screen event on every resume, not only the first display.
        CoreUtils.registrarEvento(BuzonFC.EV_SCR_DOCGENERICA_SELECCION)
        // The step is 1-based: step 1 reads listaPantallas[0]. A null screen list or null step
        // throws NullPointerException, and a step outside the list throws
        // IndexOutOfBoundsException.
        datosPantalla = listener?.getInfoPantallasObject()?.listaPantallas!![listener?.getActualStep()!! - 1]
        tv_titulo.text = datosPantalla.titulo
        tv_texto_principal.text = datosPantalla.textoPrincipal

        // The button stays disabled until a row is tapped. Restoring a previous selection below
        // changes its label and action and enables it.
        boton_aceptar.isEnabled = false

        // A missing document list becomes an empty list, so the adapter shows zero rows instead of
        // failing.
        var list = listener?.getDetallesDocumentacionPendiente()?.listadoDocumentos
        list = list ?: ArrayList()

        // The adapter is rebuilt on every resume. Tapping a row enables the button, puts it back
        // in start mode and reports the position to the host.
        adapter = SubidaGenerica_Inicio_DocumentosAdapter(requireContext(), list, object : SubidaGenerica_inicio_DocumentosListener {
            override fun onDocumentoClickListener(position: Int) {
                boton_aceptar.isEnabled = true
                changeButtonAdd()
                listener?.updateSeleccion(position)
            }
        })
        rv_listado.layoutManager = LinearLayoutManager(activity)
        rv_listado.adapter = adapter
        rv_listado.isNestedScrollingEnabled = false
        adapter.notifyDataSetChanged()

        // The back arrow hands off to the activity's normal back handling.
        iv_back.setOnClickListener(){
            activity?.onBackPressed()
        }


        // Waits for the first layout so the RecyclerView has attached row views before
        // loadPreviousSelection reads them by index. Removing the listener at once makes it run a
        // single time per resume.
        rv_listado.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                rv_listado.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Asegúrate de que rv_listado tenga un tamaño válido antes de acceder a sus hijos
                loadPreviousSelection()
            }
        })


    }

    // __________________________________________________________________________________________
    // __________________________________________________________________________________________

    fun loadPreviousSelection() {
        // With exactly one document, that row is checked, the button switches to edit mode,
        // position 0 is reported, and onComenzarInicioClick is called immediately, so the host
        // moves on without a tap.
        if (adapter.listadoDocumentos.size==1){
            val viewHolder = rv_listado.getChildViewHolder(rv_listado.getChildAt(0))
            viewHolder.itemView.findViewById<RadioButton>(R.id.rb_opcion).isChecked=true
            changeButtonEdit()
            listener?.updateSeleccion(0)
            listener?.onComenzarInicioClick()
        }else {
            // A null subtipo becomes an empty string, and that value and DESCONOCIDO both fall
            // through to matching by the associated document.
            val subtipoPosibleActual = listener?.getDetallesDocumentacionPendiente()?.subtipo ?: ""
            if (subtipoPosibleActual != "" && subtipoPosibleActual != "DESCONOCIDO") {
                // The loop has no break, so the last case-insensitive match wins: for subtipos [A,
                // b, B] and target "b", index ends as 2. index stays -1 when nothing matches, and
                // then nothing is restored.
                var index = -1
                var auxIndex = 0
                for (i in adapter.listadoDocumentos) {
                    if (i.subtipo.equals(subtipoPosibleActual, true)) {
                        index = auxIndex
                    }
                    auxIndex++
                }
                if (index != -1) {
                    disableOptions(index)
                    // getChildAt takes the index of an attached child view, so this expects row
                    // views to be laid out from adapter position 0.
                    val viewHolder = rv_listado.getChildViewHolder(rv_listado.getChildAt(index))
                    viewHolder.itemView.findViewById<RadioButton>(R.id.rb_opcion).isChecked = true
                    changeButtonEdit()
                }
            } else {
                // Second source for a restored choice: the subtipo of the document already
                // associated with the request.
                val documentoAsociadoActual = listener?.getDocumentoAsociado()
                if (documentoAsociadoActual != null) {
                    var index = -1
                    var auxIndex = 0
                    for (i in adapter.listadoDocumentos) {
                        if (i.subtipo.equals(documentoAsociadoActual.subtipo, true)) {
                            index = auxIndex
                        }
                        auxIndex++
                    }
                    if (index != -1) {
                        disableOptions(index)
                        val viewHolder = rv_listado.getChildViewHolder(rv_listado.getChildAt(index))
                        viewHolder.itemView.findViewById<RadioButton>(R.id.rb_opcion).isChecked = true
                        changeButtonEdit()
                    }
                } else {
                    // No earlier choice: start mode is set, but the button keeps the disabled
                    // state set in onResume until a row is tapped.
                    changeButtonAdd()
                }
            }
        }

    }
    // __________________________________________________________________________________________
    // __________________________________________________________________________________________

    fun disableOptions(indexSelected: Int) {

        // Only row views currently attached as children are visited.
        for (i in 0 until rv_listado.childCount) {
            val viewHolder = rv_listado.getChildViewHolder(rv_listado.getChildAt(i))

            // Every row except the selected one becomes non-clickable and is greyed out. Nothing
            // in this class makes those rows clickable again.
            if (i != indexSelected) { // Comprobar el índice de la vista
                viewHolder.itemView.findViewById<RadioButton>(R.id.rb_opcion).isClickable=false
                viewHolder.itemView.findViewById<RadioButton>(R.id.rb_opcion).setTextColor(resources.getColor(R.color.braroto_gray_light))
                viewHolder.itemView.findViewById<RadioButton>(R.id.rb_opcion).setHighlightColor(resources.getColor(R.color.braroto_gray_xlight))
                viewHolder.itemView.findViewById<TextView>(R.id.tv_subtitulo).setTextColor(resources.getColor(R.color.braroto_gray_light))
            }
        }

    }

    // ____________________________________________________________________________________________________________
    // ____________________________________________________________________________________________________________

    fun changeButtonAdd(){
        // Changes only the label and action. Whether the button is enabled is left to the caller.
        boton_aceptar.text=getString(R.string.cmd_comenzar_may)
        boton_aceptar.setOnClickListener(){
            listener?.onComenzarInicioClick()
        }
    }

    // ____________________________________________________________________________________________________________
    // ____________________________________________________________________________________________________________

    fun changeButtonEdit(){
        // Enables the button itself because the restore path reaches this without a row tap.
        boton_aceptar.text=getString(R.string.subida_multiple_inicio_boton_editar)
        boton_aceptar.isEnabled = true
        boton_aceptar.setOnClickListener(){
            showDialogoGestionDocumento()
        }
    }

    // ____________________________________________________________________________________________________________
    // ____________________________________________________________________________________________________________

    fun showDialogoGestionDocumento(){
        // Full-screen dialog: editing continues the flow just as the start action does, and
        // deleting first asks for confirmation.
        val dialogoDecision = EdicionInicioDocumentacionSubidaGenericaDialog(
                context, object : OnEdicionInicioDocumentacionListener {
            override fun onEditarClickListener() {
                listener?.onComenzarInicioClick()
            }

            override fun onEliminarClickListener() {
                showDialogPerdidaImagenes(object : OnGestionPerdidaImagenesListener {
                    // Casts the activity to SubidaGenericaActivity, which throws if the host is
                    // another type. Local persistence for the request's apiId is deleted before
                    // the server call, and the details are reset when the server call finishes,
                    // whether or not exito is true.
                    override fun onYesButton() {
                            (activity as SubidaGenericaActivity).deletePersistence(listener?.getDetallesDocumentacionPendiente()?.apiId)
                            borrarSolicitudEnServidor(object:SubidaMultipleFinishListener{
                                override fun onFinishListener(exito: Boolean) {
                                    listener?.resetDetallesDocumentacionPendiente()
                                }
                            })

                    }

                    // Cancelling the confirmation leaves everything unchanged.
                    override fun onNoButton() {
                    }
                })
            }
        },
                android.R.style.Theme_Black_NoTitleBar_Fullscreen
        )
        dialogoDecision.show()
    }

    // ____________________________________________________________________________________________________________
    // ____________________________________________________________________________________________________________

    fun borrarSolicitudEnServidor(listenerS: SubidaMultipleFinishListener) {
        // Logs the delete action before handing the request to the host.
        CoreUtils.registrarEvento(BuzonFC.EV_ACC_DOCGENERICA_ELIMINAR_DOCUMENTACION)
        listener?.borrarSolicitudEnServidor(listenerS)
    }

    // ____________________________________________________________________________________________________________
    // ____________________________________________________________________________________________________________

    fun showDialogPerdidaImagenes(listener: OnGestionPerdidaImagenesListener) {
        // The parameter named listener shadows the fragment's listener field, so inside this
        // method listener means the dialog callback.
        DialogUtils.showSimpleAskActionDialog(
                activity,
                getString(R.string.ecorrespondencia_solicitud_documentacion_dialogo_perdida_imagenes_titulo),
                getString(R.string.subida_multiple_edicion_inicio_documentacion_dialogo_perdida_texto),
                getString(R.string.ecorrespondencia_solicitud_documentacion_dialogo_perdida_imagenes_boton_confirmar),
                getString(R.string.ecorrespondencia_solicitud_documentacion_dialogo_perdida_imagenes_boton_cancelar),
                DialogUtils.DialogOkCancelAcceptor { ok ->
                    // Traslada la respuesta del diálogo al listener recibido
                    if (ok) {
                        // A confirmed dialog goes to onYesButton and any other result goes to
                        // onNoButton.
                        listener.onYesButton()
                    } else {
                        listener.onNoButton()
                    }
                }
        )
    }

    // ____________________________________________________________________________________________________________
    // ____________________________________________________________________________________________________________

    lateinit var adapter: SubidaGenerica_Inicio_DocumentosAdapter


}
