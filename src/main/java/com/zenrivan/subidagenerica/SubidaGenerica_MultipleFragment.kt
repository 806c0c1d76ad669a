package com.zenrivan.subidagenerica

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrivan.R
import com.zenrivan.subidadeficheros.model.InfoPantallasObject
import com.zenrivan.subidagenerica.adapter.SubidaGenerica_Multiple_ImagenesAdapter
import com.zenrivan.vo.DocumentoSubidaFicherosVO

/**
 * Main step of the generic upload: the files of the chosen document (photos and PDFs, the
 * first four shown), and the ways to add more (camera, gallery, document), edit them and send.
 */
class SubidaGenerica_MultipleFragment : Fragment() {
    var listener: OnDetalleSubidaGenericaMultipleListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as OnDetalleSubidaGenericaMultipleListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context tiene que implementar OnDetalleSubidaGenericaMultipleListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_subidagenerica_multiple, container, false)
    }

    /** Runs again after the camera, gallery or editor return, so the list shows the new files. */
    override fun onResume() {
        super.onResume()
        val view = requireView()
        val documento = listener?.getDocumentoAsociado()
        view.findViewById<TextView>(R.id.subida_titulo).text =
                if (documento?.titulo.isNullOrEmpty()) documento?.subtipo ?: "" else documento?.titulo

        // The first screen is the introduction; the files are the entries after it, less those
        // deleted (marked for deletion until the upload tells the bank).
        val ficheros = ArrayList(listener?.getInfoPantallasObject()?.listaPantallas?.drop(1)
                ?.filter { (!it.imageFilePath.isNullOrEmpty() || !it.url.isNullOrEmpty()) && !it.isPendienteEliminar() } ?: emptyList())
        val lista = view.findViewById<RecyclerView>(R.id.subida_imagenes)
        lista.layoutManager = GridLayoutManager(requireContext(), 2)
        lista.adapter = SubidaGenerica_Multiple_ImagenesAdapter(requireContext(), ficheros)

        val tipo = documento?.listadoItems?.firstOrNull()?.tipo ?: ""
        view.findViewById<Button>(R.id.subida_camara).setOnClickListener { listener?.onCameraClick(tipo) }
        view.findViewById<Button>(R.id.subida_galeria).setOnClickListener { listener?.onGaleryClick(true) }
        view.findViewById<Button>(R.id.subida_documento).setOnClickListener { listener?.onSelDocumentoClick(true) }
        view.findViewById<Button>(R.id.subida_editar).apply {
            isEnabled = ficheros.isNotEmpty()
            setOnClickListener { listener?.goToEdit() }
        }
        view.findViewById<Button>(R.id.subida_continuar).apply {
            isEnabled = ficheros.isNotEmpty()
            setOnClickListener { listener?.uploadFiles(1) }
        }
    }

    interface OnDetalleSubidaGenericaMultipleListener {
        fun getInfoPantallasObject(): InfoPantallasObject?
        fun getDocumentoAsociado(): DocumentoSubidaFicherosVO?
        fun onCameraClick(item: String)
        fun onGaleryClick(multiple: Boolean)
        fun onSelDocumentoClick(multiple: Boolean)
        fun goToEdit()
        fun uploadFiles(index: Int)
    }
}
