/*
 * Shows the association result returned by the host, which must implement
 * OnDetalleSubidaGenericaFinListener, and passes the finish tap back through pulsadoFinal. Because
 * the listener and the result may be null, a missing result leaves the title and text empty.
 */
package com.zenrivan.subidagenerica

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenrivan.R
import com.zenrivan.vo.AsociarDocumentacionVO

/**
 * Last step of the generic upload: the bank's answer to the association of the files (title,
 * description, notice and information) and the button that closes the flow.
 */
class SubidaGenerica_FinFragment : Fragment() {
    /**
     * Assigned in onAttach; nullable, so onResume and the button use safe calls.
     */
    var listener: OnDetalleSubidaGenericaFinListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as OnDetalleSubidaGenericaFinListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context tiene que implementar OnDetalleSubidaGenericaFinListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_subidagenerica_fin, container, false)
    }

    override fun onResume() {
        super.onResume()
        val view = requireView()
        val resultado = listener?.getResultadoAsociarDocumentacion()
        view.findViewById<TextView>(R.id.subida_titulo).text = resultado?.txtTitulo ?: ""
        // Joins description, notice and info with a blank line between them, dropping null or
        // empty parts. For example, description "A", notice "" and info "B" give "A\n\nB".
        view.findViewById<TextView>(R.id.subida_texto).text =
                listOfNotNull(resultado?.txtDescripcion, resultado?.txtAviso, resultado?.txtInfo)
                        .filter { it.isNotEmpty() }.joinToString("\n\n")
        // Closing is left to the host rather than finishing the activity here, unlike the upload
        // wizard's final step.
        view.findViewById<Button>(R.id.subida_finalizar).setOnClickListener { listener?.pulsadoFinal() }
    }

    interface OnDetalleSubidaGenericaFinListener {
        fun getResultadoAsociarDocumentacion(): AsociarDocumentacionVO?
        fun pulsadoFinal()
    }
}
