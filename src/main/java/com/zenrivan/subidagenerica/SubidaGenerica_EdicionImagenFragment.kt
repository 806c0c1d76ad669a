/*
 * Shows a preview of one selected document, image or PDF, taken from the PantallaObject in the
 * fragment arguments, and offers an edit dialog for it. onAttach reads that object and takes the
 * host activity as the listener. onResume resets the loading view, calls loadImage and wires the
 * edit button. loadImage uses the local uriImagen first and the remote url second. A remote image
 * is saved as a JPEG, and its path and content URI are written back into the selection, so later
 * loads read the local copy. Delete, replace and rotate actions are passed to the activity through
 * the listener.
 */
package com.zenrivan.subidagenerica

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.zenrivan.R
import com.zenrivan.dialogs.EdicionDocumentoSubidaGenericaDialog
import com.zenrivan.dialogs.GestionDocumentacionGenericaPendienteDialog
import com.zenrivan.subidadeficheros.listener.OnGestionSeleccionDocumentoListener
import com.zenrivan.subidadeficheros.model.InfoPantallasObject
import com.zenrivan.subidadeficheros.model.PantallaObject
import com.zenrivan.subidagenerica.listener.OnEdicionDocumentoListener
import com.zenrivan.subidagenerica.listener.OnRotateImageFinishListener
import com.zenrivan.utils.BuzonFC
import com.zenrivan.vo.DocumentoSubidaFicherosVO
import com.elroro.coreutils.CoreUtils
import com.elroro.core.Result
import com.elroro.core.documentscache.domain.usecases.DownloadSaveAttachedDocumentUC
import com.google.android.material.button.MaterialButton
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

import org.koin.android.ext.android.inject

class SubidaGenerica_EdicionImagenFragment : Fragment() {

    /**
     * Assigned only in onAttach from the arguments; if the arguments hold no value, any later
     * access throws UninitializedPropertyAccessException. The Target and loadImage read it and
     * also change its imageFilePath and uriImagen.
     */
    lateinit var seleccionDocumentoEdicion: PantallaObject
    /**
     * Reassigned on every onResume, falling back to an empty InfoPantallasObject when the listener
     * returns null; nothing else in this class reads it.
     */
    lateinit var infoPantallas: InfoPantallasObject

    /**
     * The host activity, cast in onAttach; every dialog action is forwarded through it.
     */
    internal var listener: OnDetalleSubidaGenericaEdicionImagenListener? = null
    private val downloadSaveAttachedDocumentUC: DownloadSaveAttachedDocumentUC by inject()
    /**
     * Picasso keeps only a weak reference to a Target, so this field holds the current one
     * strongly until its load finishes.
     */
    private var target: Target? = null

    companion object {
        const val SELECCION = "PANTALLA_SELECCIONADA"

        @JvmStatic
        fun newInstance(pantalla: PantallaObject?): SubidaGenerica_EdicionImagenFragment {
            val fragment = SubidaGenerica_EdicionImagenFragment()
            val args = Bundle()
            args.putSerializable(SELECCION, pantalla)
            fragment.arguments = args
            return fragment
        }
    }

    private fun downloadDocument(url: String, name: String) {
        // The use case runs in GlobalScope, so it is not cancelled when the fragment goes away;
        // downloadFinished checks for that case on its own.
        GlobalScope.async {
            // A Response passes its data, a file name string, on to downloadFinished; an Error
            // passes null, which shows the "download not possible" toast.
            downloadSaveAttachedDocumentUC.invoke(DownloadSaveAttachedDocumentUC.Params(name, url)) { result ->
                when(result) {
                    is Result.Response -> downloadFinished(result.data)
                    is Result.Error -> downloadFinished(null)
                }
            }
        }
    }

    /**
     * Nothing is shown if the fragment has been detached before the download completes.
     */
    private fun downloadFinished(filename: String?) {
        val context = this.context ?: return
        if (filename == null) {
            Toast.makeText(
                    context,
                    context.resources.getString(R.string.documento_descarga_no_posible),
                    Toast.LENGTH_SHORT).show()
        } else {
            // openDocument parses this string as a URI, so the use case result must be usable as
            // one.
            openDocument(filename)
        }
    }

    /**
     * Each call creates a new Target. On success it shows the bitmap, enables editing, saves the
     * bitmap and records where it was saved.
     */
    private fun getTarget(): Target {
        return object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                // The view changes and the file write both run inside this UI thread block.
                requireActivity().runOnUiThread {
                    requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
                    activarBoton()
                    // The file name is tipo + secuencia + ".jpg". For example, tipo "A" and
                    // secuencia 3 give "A3.jpg", so a later download for the same slot reuses that
                    // file.
                    val file = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), (seleccionDocumentoEdicion.tipo).toString() + seleccionDocumentoEdicion.secuencia + ".jpg")
                    // CENTER_CROP is applied here, while the uriImagen path in loadImage uses
                    // fit().centerInside().
                    requireView().findViewById<ImageView>(R.id.iv_imagen).scaleType = ImageView.ScaleType.CENTER_CROP
                    requireView().findViewById<ImageView>(R.id.iv_imagen).setImageBitmap(bitmap)
                    try {
                        // If the file already exists, createNewFile just returns false and
                        // FileOutputStream overwrites it, so a reload replaces the old copy.
                        file.createNewFile()
                        FileOutputStream(file).use { ostream ->
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream)
                            ostream.flush()
                        }
                        // Once these two values are set, the next loadImage takes the uriImagen
                        // branch, and the View PDF action opens imageFilePath.
                        seleccionDocumentoEdicion.imageFilePath = file.absolutePath
                        val imageUri = context?.let {
                            // The authority is the package name plus ".provider"; a FileProvider
                            // with that authority must be declared for the app. If context is
                            // null, uriImagen becomes null.
                            FileProvider.getUriForFile(it, activity?.applicationContext?.packageName + ".provider", file).toString()
                        }
                        seleccionDocumentoEdicion.uriImagen = imageUri
                    } catch (e: IOException) {
                        e.localizedMessage
                    }
                }
            }

            /**
             * Only the spinner is hidden here. The edit button is not enabled, and the ic_document
             * error drawable passed in is not used.
             */
            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            }
        }
    }

    /**
     * Opens the given URI in an app that handles "application/pdf". Any exception, such as having
     * no such app, is turned into a toast.
     */
    private fun openDocument(fileName: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.parse(fileName), "application/pdf")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        } catch (e:Exception){
            Toast.makeText(context, requireContext().getString(com.elroro.R.string.error_aplicacion_pdf), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Opens a full-screen dialog. Delete goes to the listener, Replace opens the source picker,
     * View PDF opens the remote or local document, and Rotate hands the current bitmap to the
     * listener.
     */
    private fun showDialogoEdicionDocumento() {
        val dialogoEdicion = EdicionDocumentoSubidaGenericaDialog(context, object : OnEdicionDocumentoListener {
            override fun onEliminarClickListener() {
                listener?.onEliminarClick()
            }

            override fun onReemplazarClickListener() {
                showDialogoGestionImagen()
            }

            override fun onVerPDFClickListener() {
                // A non-blank url is downloaded as "documento.pdf" and then opened; otherwise the
                // file at imageFilePath is opened directly.
                if (!seleccionDocumentoEdicion.url.isNullOrBlank()) {
                    seleccionDocumentoEdicion.url?.let { downloadDocument(it, "documento.pdf") }
                }else{
                    context?.let { context ->
                        val uri =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            FileProvider.getUriForFile(
                                    context,
                                    context.packageName.toString() + ".provider",
                                    File(seleccionDocumentoEdicion.imageFilePath)
                            )
                        } else {
                            //para <=23
                               Uri.fromFile(File(seleccionDocumentoEdicion.imageFilePath))
                        }
                        try {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.setDataAndType(uri, "application/pdf")
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            context.startActivity(intent)
                        } catch (e:Exception){
                            Toast.makeText(context, getString(R.string.error_aplicacion_pdf), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

            override fun onRotarClickListener() {
                listener?.let {
                    // The cast needs the preview ImageView to hold a BitmapDrawable; with no
                    // drawable or another drawable type it throws.
                    val drawable = requireView().findViewById<ImageView>(R.id.iv_imagen).drawable
                    it.onRotarClick((drawable as BitmapDrawable), object : OnRotateImageFinishListener {
                        override fun onFinishRotate() {
                            // Reloading after rotation is what shows the result; the NO_CACHE
                            // policies in loadImage make Picasso read the rewritten image again.
                            loadImage()
                        }
                    })
                }
            }

        },  android.R.style.Theme_Black_NoTitleBar_Fullscreen)

        // The match ignores case here, so for example "application/PDF" still gets the PDF
        // options.
        if(seleccionDocumentoEdicion.mimeType.contains(PantallaObject.PDF,ignoreCase = true)){
                dialogoEdicion.setPDFOptions()
        }else{
            dialogoEdicion.setImageOptions()
        }
        dialogoEdicion.show()

    }

    /**
     * Called only once a preview or the PDF icon is shown, so the edit dialog cannot open before
     * the content is ready.
     */
    fun activarBoton() {
        (requireView().findViewById(R.id.boton_editar) as MaterialButton).isEnabled = true
    }

    /**
     * The host activity must implement this; onAttach throws a ClassCastException with a message
     * if it does not.
     */
    interface OnDetalleSubidaGenericaEdicionImagenListener {
        fun onDocumentoClick(multiple: Boolean)
        fun onReemplazarCameraClick(item: String)
        fun onReemplazarGaleryClick(multiple: Boolean)
        fun onEliminarClick()
        fun onRotarClick(image: BitmapDrawable, listener: OnRotateImageFinishListener)
        fun getDocumentoAsociado(): DocumentoSubidaFicherosVO?
        fun getInfoPantallasObject(): InfoPantallasObject?
    }

    /**
     * The order of checks is: a non-empty uriImagen first, then a non-empty url. Within each, a
     * PDF mimeType shows the PDF icon and anything else loads the image. If both are empty, the
     * spinner stays visible and the button is not enabled by this method.
     */
    fun loadImage() {
        requireActivity().runOnUiThread {
            if (!seleccionDocumentoEdicion.uriImagen.isNullOrEmpty()) {
                if (seleccionDocumentoEdicion.mimeType.isNotEmpty() && seleccionDocumentoEdicion.mimeType.contains(PantallaObject.PDF)) {
                    requireView().findViewById<ImageView>(R.id.iv_imagen).visibility = View.GONE
                    requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.iv_imagen_pdf).visibility = View.VISIBLE
                    activarBoton()
                } else {
                    // Skipping both the memory cache and the network cache means a file rewritten
                    // at the same URI, for example after a rotation, is read fresh.
                    Picasso.get().load(Uri.parse(seleccionDocumentoEdicion.uriImagen)).memoryPolicy(MemoryPolicy.NO_CACHE)
                            .networkPolicy(NetworkPolicy.NO_CACHE).fit().centerInside()
                            .into(requireView().findViewById<ImageView>(R.id.iv_imagen), object : Callback {
                                override fun onSuccess() {
                                    requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
                                    activarBoton()
                                }

                                // A failed local load shows the PDF icon in place of the image and
                                // leaves the edit button as it was.
                                override fun onError(ex: Exception?) {
                                    requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
                                    requireView().findViewById<ImageView>(R.id.iv_imagen).visibility = View.GONE
                                    requireView().findViewById<ImageView>(R.id.iv_imagen_pdf).visibility = View.VISIBLE
                                }
                            })
                }
            } else {
                if (!seleccionDocumentoEdicion.url.isNullOrEmpty()) {
                    if (seleccionDocumentoEdicion.mimeType.isNotEmpty() && seleccionDocumentoEdicion.mimeType.contains(PantallaObject.PDF)) {
                        requireView().findViewById<ImageView>(R.id.iv_imagen).visibility = View.GONE
                        requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.iv_imagen_pdf).visibility = View.VISIBLE
                        activarBoton()
                    } else {
                        val nuevoTarget = getTarget()
                        // Stored in the field so Picasso's weak reference does not let the Target
                        // be collected before the bitmap arrives.
                        target = nuevoTarget
                        Picasso.get().load(seleccionDocumentoEdicion.url).error(R.drawable.ic_document).memoryPolicy(MemoryPolicy.NO_CACHE)
                                .networkPolicy(NetworkPolicy.NO_CACHE).into(nuevoTarget)
                    }
                }
            }

            // The label uses nombre when it is set; otherwise it is built from tipo, secuencia and
            // the extension. For example, tipo "B" and secuencia 1 with a PDF mimeType give
            // "B1.pdf".
            if (seleccionDocumentoEdicion.mimeType.isNotEmpty() && seleccionDocumentoEdicion.mimeType.contains(PantallaObject.PDF)) {
                requireView().findViewById<TextView>(R.id.tv_nombre_archivo).text =
                        if (seleccionDocumentoEdicion.nombre.isEmpty())
                            seleccionDocumentoEdicion.tipo.toString() + seleccionDocumentoEdicion.secuencia + ".pdf"
                        else
                            seleccionDocumentoEdicion.nombre;
            } else {
                requireView().findViewById<TextView>(R.id.tv_nombre_archivo).text =
                        if (seleccionDocumentoEdicion.nombre.isEmpty())
                            seleccionDocumentoEdicion.tipo.toString() + seleccionDocumentoEdicion.secuencia + ".jpg"
                        else
                            seleccionDocumentoEdicion.nombre;
            }
        }
    }


    override fun onAttach(activity: Context) {
        super.onAttach(activity)

        val args = arguments
        if (args != null) {
            // A missing key or a null value leaves the field unassigned; a value of another type
            // throws ClassCastException.
            args.getSerializable(SELECCION)?.let { seleccionDocumentoEdicion = it as PantallaObject }
        }

        listener = try {
            // The cast to a nullable type still throws for an activity that does not implement the
            // interface; that exception is rethrown with a clearer message.
            activity as OnDetalleSubidaGenericaEdicionImagenListener?
        } catch (e: ClassCastException) {
            throw ClassCastException(
                    "$activity tiene que implementar OnDetalleSubidaGenericaEdicionImagenListener")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_subidagenerica_edicion_imagen, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Records a screen event each time the fragment resumes.
        CoreUtils.registrarEvento(BuzonFC.EV_SCR_DOCGENERICA_EDITAR_UN_ADJUNTO)
        infoPantallas = listener?.getInfoPantallasObject() ?: InfoPantallasObject()
        // Resetting first brings the spinner and image view back, so a reload after returning to
        // the screen starts from the loading state.
        resetVistaLoading()
        loadImage();
        (requireView().findViewById(R.id.boton_editar) as MaterialButton).setOnClickListener {
            showDialogoEdicionDocumento()
        }

    }

    /**
     * This is the starting state for a load: the image view and spinner are visible and the PDF
     * icon is hidden. loadImage then changes it.
     */
    fun resetVistaLoading(){
        requireView().findViewById<ImageView>(R.id.iv_imagen).visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.iv_imagen_pdf).visibility = View.GONE
    }

    /**
     * The gallery and document choices ask the listener for multiple selection (true). The camera
     * choice passes tipo, and is skipped when tipo is null.
     */
    fun showDialogoGestionImagen() {
        val gestionCapturaDialog = GestionDocumentacionGenericaPendienteDialog(context, object : OnGestionSeleccionDocumentoListener {
            override fun onGaleryClickListener() {
                listener?.onReemplazarGaleryClick(true)
            }

            override fun onCameraClickListener() {
                (seleccionDocumentoEdicion.tipo)?.let { listener?.onReemplazarCameraClick(it) };
            }

            override fun onDocumentoClickListener() {
                listener?.onDocumentoClick(true)
            }
        }, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        gestionCapturaDialog.show()
    }
}
