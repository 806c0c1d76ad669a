/*
 * Shows a list of attached documents and, when a row is tapped, downloads that document and opens
 * it in a PDF viewer. Binding sets the title and a click listener. The listener calls
 * downloadDocument, which swaps the row's dash for a progress bar, runs the injected download use
 * case in a coroutine and sends its result to downloadFinished. That step restores the row and
 * either shows an error toast or passes the returned URI string to openDocument, which launches a
 * view intent.
 */
package com.zenrivan.detallefirmaspendientes.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.zenrivan.R
import com.zenrivan.vo.DetalleFirmaPendienteDocumentosVO
import com.elroro.R as CoreR
import com.elroro.core.Result
import com.elroro.core.documentscache.domain.usecases.DownloadSaveAttachedDocumentUC
import java.util.ArrayList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The list may be null, in which case the adapter shows no rows; context is used for the toasts
 * and for starting the viewer.
 */
class DetalleDocumentosAdapter(val context: Context,
                               val listado: ArrayList<DetalleFirmaPendienteDocumentosVO>?
    ):  RecyclerView.Adapter<DetalleFirmasPendientesDocumentosViewHolder>(), KoinComponent {

    //region Variables
    private val downloadSaveAttachedDocumentUC: DownloadSaveAttachedDocumentUC by inject()
    //endregion

    //region Public Methods
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetalleFirmasPendientesDocumentosViewHolder {
        return DetalleFirmasPendientesDocumentosViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_listado_documento,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return listado?.size ?: 0
    }

    override fun onBindViewHolder(holder: DetalleFirmasPendientesDocumentosViewHolder, position: Int) {
        holder.tvDescripcion?.let {
            it.text = listado?.get(position)?.titulo
        }
        holder.vContenedor?.let {
            it.setOnClickListener {
                listado?.let {
                    val documentoVO = it[position]

                    // Items without a URL ignore the tap, so no progress bar is shown for them.
                    documentoVO?.url?.let { url ->
                        downloadDocument(url,"firma.pdf",holder)
                    }
                }
            }
        }
    }
    //endregion

    //region Private Methods
    private fun downloadDocument(url:String,nombreFichero:String,holder: DetalleFirmasPendientesDocumentosViewHolder){
        downloadStarted(holder)

        // The use case reports through the callback lambda: a Response carries the saved
        // document's URI string, and an Error is passed on as null so the row is reset and the
        // failure toast is shown.
        GlobalScope.async{
            downloadSaveAttachedDocumentUC.invoke(DownloadSaveAttachedDocumentUC.Params(nombreFichero,url),
                {
                    when(it){
                        is Result.Response<String> -> downloadFinished(holder,it.data)
                        is Result.Error -> downloadFinished(holder,null)
                    }
                })
        }
    }

    private fun downloadStarted(holder: DetalleFirmasPendientesDocumentosViewHolder){
        holder.tvGuion?.visibility = View.INVISIBLE
        holder.pbProgreso?.visibility = View.VISIBLE
    }

    private fun downloadFinished(holder: DetalleFirmasPendientesDocumentosViewHolder,uriPath:String?){
        holder.tvGuion?.visibility = View.VISIBLE
        holder.pbProgreso?.visibility = View.GONE

        if (uriPath == null) {
            Toast.makeText(context, context.resources.getString(R.string.documento_descarga_no_posible), Toast.LENGTH_SHORT).show()
        }else{
            openDocument(uriPath)
        }
    }

    private fun openDocument(uriPath:String){
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.parse(uriPath), "application/pdf")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Assigning flags on the line above replaces any earlier value, and this line ORs in
            // read permission so the viewer can read the URI; both flags end up set.
            intent.flags = intent.flags or Intent.FLAG_GRANT_READ_URI_PERMISSION
            context.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(
                context,
                context.getString(CoreR.string.error_aplicacion_pdf),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
    //endregion
}
