/*
 * Runs a step-by-step document upload wizard. It decides which step comes after or before the
 * current one, shows each step's fragment with a slide animation, and keeps infoPantallas, the
 * list of screens that each picked or captured image is written into. After updateSeleccion picks
 * a document, onComenzarInicioClick adds one screen per item of that document. uploadFiles sends
 * the files either in one multipart request or one by one, depending on their total size. A
 * non-cancellable Lottie dialog then ends on an ok or ko segment and moves on to the next step or
 * to the error step. While a request is in the requested state and not finished, onStop stores its
 * document and screens under a key for that request, and createInfoPantallas reads them back.
 */
package com.zenrivan.subidagenerica

import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.Window

import androidx.fragment.app.Fragment

import com.zenrivan.R
import com.zenrivan.subidadeficheros.SubidaDeFicherosBaseActivity
import com.zenrivan.subidadeficheros.SubidaDeFicheros_InicioFragment
import com.zenrivan.subidadeficheros.model.InfoPantallasObject
import com.zenrivan.subidadeficheros.model.PantallaObject
import com.zenrivan.subidagenerica.listener.OnRotateImageFinishListener
import com.zenrivan.subidagenerica.listener.SubidaMultipleFinishListener
import com.zenrivan.utils.CamaraUtils
import com.zenrivan.vo.AsociarDocumentacionVO
import com.zenrivan.vo.DetalleDocumentacionPendienteVO
import com.zenrivan.vo.DocumentoSubidaFicherosVO
import com.zenrivan.vo.SubidaGenericaWrapperPersistenciaVO
import com.elroro.coreutils.CoreUtils
import com.airbnb.lottie.LottieAnimationView
import com.squareup.okhttp.MultipartBuilder
import com.squareup.okhttp.OkHttpClient

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

import org.jetbrains.anko.doAsync

/**
 * Implements the listener interfaces of six fragments, so each fragment's callbacks are handled by
 * this activity.
 */
class SubidaGenericaActivity : SubidaDeFicherosBaseActivity(),
    SubidaGenerica_InicioFragment.OnDetalleSubidaGenericaInicioListener,
    SubidaGenerica_MultipleFragment.OnDetalleSubidaGenericaMultipleListener,
    SubidaGenerica_FinFragment.OnDetalleSubidaGenericaFinListener,
    SubidaGenerica_EdicionFragment.OnDetalleSubidaGenericaEdicionListener,
    SubidaGenerica_EdicionImagenFragment.OnDetalleSubidaGenericaEdicionImagenListener,
    SubidaGenerica_ErrorGenericoFragment.OnSubidaGenericaErrorGenericoListener {

    override fun finishWizard() {
    }

    override fun getLayoutId(): Int {
        return com.elroro.R.layout.activity_configuracionnotificacionesbase_white
    }

    /**
     * The error fragment's retry action steps back with pulsadoPrevious.
     */
    override fun OnReintentarClickListener() {
        pulsadoPrevious()
    }

    /**
     * Joined with a request's apiId to form its persistence key, e.g. apiId "123" gives
     * "SUBIDA-GENERICA-123", so each request keeps its own stored state.
     */
    private val KEY_PREFIX = "SUBIDA-GENERICA-"

    //region Variables globales
    lateinit var documentoSeleccionado: DocumentoSubidaFicherosVO
    /**
     * Holds the last PantallaObject built by addElementToInfoPantallas; each loop pass overwrites
     * it.
     */
    lateinit var seleccionDocumento: PantallaObject
    /**
     * The screen currently being edited. When null, new gallery or camera results go into the last
     * screen of infoPantallas. getPreviousStep and onEliminarClick set it back to null.
     */
    var seleccionDocumentoEdicion: PantallaObject? = null
    /**
     * Rebuilt by every showDialog call; endDialog reads its animation view.
     */
    var dialogoCargando: Dialog? = null
    /**
     * Becomes true when the multiple step advances to the final step, or on reset. Once true,
     * onStop no longer stores persistence.
     */
    var procesoSubidaCompleto = false

    /**
     * The launching intent, kept so resetDetallesDocumentacionPendiente can restart the activity
     * with the same extras.
     */
    lateinit var starterIntent: Intent
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        starterIntent = intent
        // Each activity instance gets a fresh form-type multipart builder and its own OkHttp
        // client.
        this@SubidaGenericaActivity.builder = MultipartBuilder()
        builder.type(MultipartBuilder.FORM)
        client = OkHttpClient()

        // Connect, read and write each time out after 20 seconds.
        client.setConnectTimeout(20, TimeUnit.SECONDS)
        client.setReadTimeout(20, TimeUnit.SECONDS)
        client.setWriteTimeout(20, TimeUnit.SECONDS)

        hideToolBar()
    }

    /**
     * Requires documentoSeleccionado to be set and to have at least one item. A repeatable first
     * item jumps to the edit list. Otherwise the last screen is chosen for editing and the flow
     * goes straight to image editing.
     */
    public override fun getJumpStep(): Int {
            if (documentoSeleccionado.listadoItems.get(0).isRepetible()) {
                return PASO_SUBIDA_EDICION
            } else {
                seleccionDocumentoEdicion = infoPantallas.listaPantallas[infoPantallas.listaPantallas.size - 1]
                return PASO_SUBIDA_EDICION_IMAGEN
            }
        }

    /*******************************************************************************/
    /** Funciones sobreescritas para la gestion del flujo de los distintos pasos ***/
    /*******************************************************************************/

    public override fun getNextStep(): Int {
            // 0 is the default, so the final step, the image-edit step and any step not listed
            // here return 0. That matches gotoStep's 0 branch, which calls super.onBackPressed.
            var step = 0

            when (actualStep) {
                FIRST_STEP -> step = PASO_SUBIDA_MULTIPLE
                PASO_SUBIDA_EDICION -> step = PASO_SUBIDA_EDICION_IMAGEN
                // Marking the process complete here stops onStop from saving state once the upload
                // step has been left.
                PASO_SUBIDA_MULTIPLE -> {
                    step = PASO_SUBIDA_FINAL
                    procesoSubidaCompleto = true
                }
                PASO_SUBIDA_FINAL -> {
                }
            }

            return step
        }

    public override fun getPreviousStep(): Int {
            // 0 means there is no previous step, either on the first and final steps or when going
            // back is blocked.
            var step = 0

            if (actualStep == FIRST_STEP || actualStep == PASO_SUBIDA_FINAL) {
                //No hay previous
            } else if (actualStep == PASO_SUBIDA_MULTIPLE) {
                val detalleDocumentacion = detallesDocumentacionPendiente

                // With exactly one associated document the step stays 0, so the user cannot go
                // back from the upload list.
                if (detalleDocumentacion != null && detalleDocumentacion.listadoDocumentos != null && detalleDocumentacion.listadoDocumentos!!.size == 1) {
                    /*Con un único documento asociado no se permite que el usuario navegue hacia atrás
                    * en este paso*/
                } else {
                    step = FIRST_STEP
                }
            } else if (actualStep == PASO_SUBIDA_EDICION_IMAGEN) {
                // Clearing the edited screen here makes later picks go to the last screen again.
                seleccionDocumentoEdicion = null

                // Goes back the same way getJumpStep came in: to the edit list for a repeatable
                // item, otherwise straight to the upload list.
                if (documentoSeleccionado.listadoItems.get(0).isRepetible()) {
                    step = PASO_SUBIDA_EDICION
                } else {
                    step = PASO_SUBIDA_MULTIPLE
                }
            } else if (actualStep == PASO_SUBIDA_EDICION || actualStep == jumpRequestCode) {
                step = PASO_SUBIDA_MULTIPLE
            }

            return step
        }

    /*******************************************************************************/

    public override fun updateSeleccion(position: Int) {
        // position indexes listadoDocumentos, and an index out of range throws. This must run
        // before any code that reads the lateinit documentoSeleccionado.
        documentoSeleccionado = detalleDocumentacionPendiente.listadoDocumentos.get(position)
    }

    /**
     * Builds a new fragment for each tag. A null or unknown tag falls back to
     * SubidaDeFicheros_InicioFragment. The image-edit fragment gets seleccionDocumentoEdicion when
     * it is created, so that field must be set before the step is shown.
     */
    public override fun createFragment(tag: String?): Fragment {

        if (tag == SubidaDeFicherosBaseActivity.TAG_FRAGMENT_INICIO) {
            //region Fragmento inicial de explicacion del flujo de subida
            return SubidaGenerica_InicioFragment()
            //endregion
        } else if (tag == TAG_FRAGMENT_DOCUMENTOS) {
            //region Fragmento principal de la subida de documentos
            return SubidaGenerica_MultipleFragment()
            //endregion
        } else if (tag == TAG_FRAGMENT_EDICION) {
            //region Edicion de fichero y notificacion (opcional)
            return SubidaGenerica_EdicionFragment()
            //endregion
        } else if (tag == TAG_FRAGMENT_EDICION_IMAGEN) {
            //region Edicion de la imagen con el recorte y la rotación
            return SubidaGenerica_EdicionImagenFragment.newInstance(seleccionDocumentoEdicion)
            //endregion
        } else if (tag == TAG_FRAGMENT_FINAL) {
            //region Fragmento con mensaje de espera a la respuesta
            return SubidaGenerica_FinFragment()
            //endregion
        } else if (tag == TAG_FRAGMENT_ERROR) {
            //Fragmento genérico de error
            return SubidaGenerica_ErrorGenericoFragment()
        }

        //region Fragmento inicial de explicacion del flujo de subida
        return SubidaDeFicheros_InicioFragment()
        //endregion
    }

    /**
     * The slide direction follows goingBack: going back enters from the left and leaves to the
     * right, going forward does the opposite.
     */
    public override fun gotoStep() {
        when (actualStep) {
            NO_STEP -> {
            }

            FIRST_STEP -> { //region Fragmento inicial de explicacion del flujo de subida
                // The first time, the fragment is shown without a slide; later returns slide in
                // from the left.
                if (primeraAnimacion) {
                    changeFragment(SubidaDeFicherosBaseActivity.TAG_FRAGMENT_INICIO)
                    primeraAnimacion = false
                } else {
                    replaceFragment(SubidaDeFicherosBaseActivity.TAG_FRAGMENT_INICIO,
                            R.anim.enter_from_leftout_to_center,
                            R.anim.exit_from_center_to_rightout)
                }

                hideToolBar()
            }
            //endregion

            PASO_SUBIDA_MULTIPLE -> {
                //region Fragmento principal de la subida de documentos
                showActionBar()

                // The title uses titulo unless it is null or empty, then falls back to subtipo. A
                // null subtipo is shown as the text "null" by toString.
                val sinTitulo = documentoSeleccionado.titulo == null || documentoSeleccionado.titulo!!.isEmpty()
                title = (if (!sinTitulo) documentoSeleccionado.titulo else documentoSeleccionado.subtipo).toString()
                if (goingBack) {
                    replaceFragment(TAG_FRAGMENT_DOCUMENTOS,
                            R.anim.enter_from_leftout_to_center,
                            R.anim.exit_from_center_to_rightout)
                } else {
                    replaceFragment(TAG_FRAGMENT_DOCUMENTOS,
                            R.anim.enter_from_rightout_to_center,
                            R.anim.exit_from_center_to_leftout)
                }

                //endregion
            }

            PASO_SUBIDA_EDICION -> {
                //region Edicion de fichero y notificacion (opcional)
                showActionBar()
                title = getString(R.string.subida_multiple_edicion_toolbar)
                if (goingBack) {
                    replaceFragment(TAG_FRAGMENT_EDICION,
                            R.anim.enter_from_leftout_to_center,
                            R.anim.exit_from_center_to_rightout)
                } else {
                    replaceFragment(TAG_FRAGMENT_EDICION,
                            R.anim.enter_from_rightout_to_center,
                            R.anim.exit_from_center_to_leftout)
                }

                //endregion
            }

            PASO_SUBIDA_EDICION_IMAGEN -> {
                //region Edicion de la imagen con el recorte y la rotación
                showActionBar()
                title = getString(R.string.subida_multiple_edicion_imagen_toolbar)
                if (goingBack) {
                    replaceFragment(TAG_FRAGMENT_EDICION_IMAGEN,
                            R.anim.enter_from_leftout_to_center,
                            R.anim.exit_from_center_to_rightout)
                } else {
                    replaceFragment(TAG_FRAGMENT_EDICION_IMAGEN,
                            R.anim.enter_from_rightout_to_center,
                            R.anim.exit_from_center_to_leftout)
                }
                //endregion
            }

            PASO_SUBIDA_FINAL -> {
                //region Fragmento con mensaje de espera a la respuesta
                hideActionBar()
                if (goingBack) {
                    replaceFragment(TAG_FRAGMENT_FINAL,
                            R.anim.enter_from_leftout_to_center,
                            R.anim.exit_from_center_to_rightout)
                } else {
                    replaceFragment(TAG_FRAGMENT_FINAL,
                            R.anim.enter_from_rightout_to_center,
                            R.anim.exit_from_center_to_leftout)
                }
                //endregion
            }

            // The error step always slides in from the right, whatever goingBack is.
            jumpRequestCode -> {
                //region Fragmento genérico de error
                hideActionBar()
                replaceFragment(TAG_FRAGMENT_ERROR,
                        R.anim.enter_from_rightout_to_center,
                        R.anim.exit_from_center_to_leftout)
                //endregion
            }

            // Step 0 leaves the flow through super.onBackPressed, which skips this class's own
            // back handling.
            0 -> //region Salimos del proceso
                super@SubidaGenericaActivity.onBackPressed()
        //endregion
        }
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        // Reads the document written by saveState. When the bundle is null or holds no document,
        // documentoSeleccionado is left as it is.
        (savedInstanceState?.getSerializable("DOCUMENTO_SELECCIONADO") as DocumentoSubidaFicherosVO?)?.let { documentoSeleccionado = it }
    }

    override fun saveState(outState: Bundle?) {
        // The initialization check avoids reading the lateinit field before any document has been
        // chosen. The key matches the one restoreState reads.
        if (this::documentoSeleccionado.isInitialized) {
            outState?.putSerializable("DOCUMENTO_SELECCIONADO", documentoSeleccionado)
        }
        super.saveState(outState)
    }

    override fun onSelDocumentoClick(multiple: Boolean) {
        // Passes the click on to the base onDocumentoClick.
        super.onDocumentoClick(multiple)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Gallery results give a URI in the returned intent. Camera results (the other branch)
        // were written to the screen's existing imageFilePath, so the URI is built from that path.
        if (requestCode == SubidaDeFicherosBaseActivity.REQUEST_IMAGE_MULTIPLE) {
            if (resultCode == Activity.RESULT_OK) {
                if (!this@SubidaGenericaActivity.isFinishing) {
                    // img_uri is null when no intent came back.
                    val img_uri = if (data != null) data.data else null

                    // The result goes into the edited screen if there is one, otherwise into the
                    // last screen. Path, MIME type and name are all derived from the same URI, and
                    // imgUploaded = false marks the image as new.
                    if (seleccionDocumentoEdicion != null) {
                        seleccionDocumentoEdicion!!.uriImagen = img_uri.toString()
                        if (seleccionDocumentoEdicion != null) {
                            seleccionDocumentoEdicion!!.imageFilePath = getRealPathFromURI(this, Uri.parse(seleccionDocumentoEdicion!!.uriImagen))
                        }
                        if (seleccionDocumentoEdicion != null) {
                            seleccionDocumentoEdicion!!.mimeType = getMimeTypeFromURI(this, Uri.parse(seleccionDocumentoEdicion!!.uriImagen))
                        }

                        if (seleccionDocumentoEdicion != null) {
                            seleccionDocumentoEdicion!!.imgUploaded = false
                        }
                        if (seleccionDocumentoEdicion != null) {
                            seleccionDocumentoEdicion!!.nombre = File(if (seleccionDocumentoEdicion != null) seleccionDocumentoEdicion!!.imageFilePath else null).name
                        }
                    } else {
                        // This branch needs listaPantallas to be non-empty, because it writes to
                        // the last entry.
                        infoPantallas.listaPantallas[infoPantallas.listaPantallas.size - 1].uriImagen = img_uri.toString()
                        infoPantallas.listaPantallas[infoPantallas.listaPantallas.size - 1].imageFilePath = getRealPathFromURI(this, Uri.parse(infoPantallas.listaPantallas[infoPantallas.listaPantallas.size - 1].uriImagen))
                        infoPantallas.listaPantallas[infoPantallas.listaPantallas.size - 1].mimeType = getMimeTypeFromURI(this, Uri.parse(infoPantallas.listaPantallas[infoPantallas.listaPantallas.size - 1].uriImagen))
                        infoPantallas.listaPantallas[infoPantallas.listaPantallas.size - 1].imgUploaded = false
                        infoPantallas.listaPantallas[infoPantallas.listaPantallas.size - 1].nombre = File(infoPantallas.listaPantallas[infoPantallas.listaPantallas.size - 1].imageFilePath).name
                    }
                }
            } else {
                // On a cancelled pick with no screen being edited, the last screen is removed.
                // With a screen being edited, that screen keeps its previous image.
                if (seleccionDocumentoEdicion == null) {
                    infoPantallas.listaPantallas.removeAt(infoPantallas.listaPantallas.size - 1)
                }
            }
        } else if (requestCode == SubidaDeFicherosBaseActivity.REQUEST_CAPTURE_IMAGE_MULTIPLE) {
            if (resultCode == Activity.RESULT_OK) {
                if (!this@SubidaGenericaActivity.isFinishing) {
                    // Only the edit branch refreshes mimeType from the new URI. The last-screen
                    // branch leaves mimeType as it was.
                    if (seleccionDocumentoEdicion != null) {
                        seleccionDocumentoEdicion!!.uriImagen = Uri.fromFile(File(if (seleccionDocumentoEdicion != null) seleccionDocumentoEdicion!!.imageFilePath else null)).toString()
                        if (seleccionDocumentoEdicion != null) {
                            seleccionDocumentoEdicion!!.imgUploaded = false
                        }
                        if (seleccionDocumentoEdicion != null) {
                            seleccionDocumentoEdicion!!.nombre = File(if (seleccionDocumentoEdicion != null) seleccionDocumentoEdicion!!.imageFilePath else null).name
                        }
                        if (seleccionDocumentoEdicion != null) {
                            seleccionDocumentoEdicion!!.mimeType = getMimeTypeFromURI(this, Uri.parse(if (seleccionDocumentoEdicion != null) seleccionDocumentoEdicion!!.uriImagen else null))
                        }
                    } else {
                        infoPantallas.listaPantallas[infoPantallas.listaPantallas.size - 1].uriImagen = Uri.fromFile(File(infoPantallas.listaPantallas[infoPantallas.listaPantallas.size - 1].imageFilePath)).toString()
                        infoPantallas.listaPantallas[infoPantallas.listaPantallas.size - 1].imgUploaded = false
                        infoPantallas.listaPantallas[infoPantallas.listaPantallas.size - 1].nombre = File(infoPantallas.listaPantallas[infoPantallas.listaPantallas.size - 1].imageFilePath).name
                    }
                }
            } else {
                // Same rollback as for the gallery: a cancelled capture removes the last screen
                // unless an existing screen was being edited.
                if (seleccionDocumentoEdicion == null) {
                    infoPantallas.listaPantallas.removeAt(infoPantallas.listaPantallas.size - 1)
                }
            }
        }
    }

    public override fun pulsadoFinal() {
        // The final action simply advances like any other step.
        pulsadoNext()
    }

    /**
     * Adds one screen per item of documentoSeleccionado, so updateSeleccion must run first. The
     * label is titulo, or subtipo when titulo is null or empty. An empty secuencia becomes 0 and
     * "3" becomes 3. A null secuencia throws on !!, and a non-numeric one throws
     * NumberFormatException.
     */
    internal fun addElementToInfoPantallas() {
        for (documentoSubidaVO in documentoSeleccionado.listadoItems) {
            seleccionDocumento = PantallaObject(documentoSubidaVO,
                    if ((if (documentoSeleccionado.titulo == null) 0 else documentoSeleccionado.titulo!!.length) == 0) documentoSeleccionado.subtipo.toString() else documentoSeleccionado.titulo.toString(),
                    R.drawable.doc,
                    "",
                    "",
                    ArrayList(),
                    "",
                    if (!(documentoSubidaVO.secuencia!!.length > 0)) 0 else Integer.parseInt(documentoSubidaVO.secuencia))

            // Screens built here start with imgUploaded = true, unlike screens with a newly
            // picked, captured or rotated image, which are set to false.
            seleccionDocumento.imgUploaded = true
            infoPantallas.listaPantallas.add(seleccionDocumento)
        }
    }

    /**
     * For a request in the requested state, saved state is loaded; for any other state it is
     * deleted. If nothing is loaded, a single initial screen with no item is built from the
     * detail's titles. onComenzarInicioClick checks for exactly that one screen.
     */
    override fun createInfoPantallas() {

        // Lectura de la posible persistencia si el estado es solicitada
        var persistence: SubidaGenericaWrapperPersistenciaVO? = null
        val detalleDocumentacion = detallesDocumentacionPendiente

        if (detalleDocumentacion != null) {
            if (detalleDocumentacion.estado == DetalleDocumentacionPendienteVO.ESTADO_SOLICITADA) {
                persistence = cargarPersistencia(detalleDocumentacion.apiId)
            } else {
                deletePersistence(detalleDocumentacion.apiId)
            }
        }

        if (persistence != null) {
            // Restored screens and document replace the current ones, and resetUpload is applied
            // to the restored screens.
            infoPantallas = persistence.pantallas!!
            documentoSeleccionado = persistence.documento!!
            infoPantallas.resetUpload()
        } else {
            infoPantallas = InfoPantallasObject()

            val pantallaInicial = PantallaObject(
                    null,
                    "",
                    R.drawable.doc,
                    detalleDocumentacionPendiente.titulo ?: "",
                    detalleDocumentacionPendiente.subtitulo ?: "",
                    ArrayList(),
                    "")
            pantallaInicial.imgUploaded = true
            infoPantallas.listaPantallas.add(pantallaInicial)
        }
    }

    override fun editDocumentoSeleccionado(item: PantallaObject) {
        // From the edit list step, the next step is image editing, whose fragment receives this
        // item.
        seleccionDocumentoEdicion = item
        pulsadoNext()
    }

    override fun borrarSolicitudEnServidor(listener: SubidaMultipleFinishListener) {
        // With no items, the listener gets true at once and nothing is sent. Otherwise each item
        // is queued in vectorDocumentos with the "S" flag, then asociarDocumentacion runs with
        // subtipo, or "" when subtipo is null.
        if (documentoSeleccionado.listadoItems.size > 0) {
            for (documentoSubidaVO in documentoSeleccionado.listadoItems) {
                // nombre and tipo must not be null, or !! throws.
                infoPantallas.vectorDocumentos.addElement(infoPantallas.toKHashtable(documentoSubidaVO.nombre!!, documentoSubidaVO.tipo!!, "", documentoSubidaVO.secuencia.toString(), "S"))
            }

            asociarDocumentacion(listener, if (documentoSeleccionado.subtipo == null) "" else documentoSeleccionado.subtipo.toString())

        } else {
            listener.onFinishListener(true)
        }
    }

    override fun onReemplazarCameraClick(item: String) {
        // Asks for permissions for the camera, with the edited screen as the target.
        pedirPermisos(item, SubidaDeFicherosBaseActivity.SELECCION_CAMARA, true, seleccionDocumentoEdicion)
    }

    override fun onReemplazarGaleryClick(multiple: Boolean) {
        seleccionarFoto(multiple)
    }

    /**
     * Runs on a background thread and switches to the UI thread for the waiting indicator and the
     * callbacks. The image is rotated 90 degrees and written over the edited screen's file as PNG,
     * which ignores the quality value. The screen is then marked with imgUploaded = false and the
     * media scanner is told about the file. Any exception stops the wait and steps back.
     */
    override fun onRotarClick(image: BitmapDrawable, listener: OnRotateImageFinishListener) {
        val barActivity = this
        doAsync {
            try {
                barActivity.runOnUiThread { barActivity.startWaiting() }
                var bitmap: Bitmap
                // If no screen equals the edited one, index is -1, the list access throws, and the
                // catch path runs.
                val index = barActivity.infoPantallas.listaPantallas.indexOf(barActivity.infoPantallas.listaPantallas.firstOrNull { pantalla -> pantalla == barActivity.seleccionDocumentoEdicion })
                bitmap = image.bitmap
                bitmap = CamaraUtils.rotateBitmap(bitmap, 90)

                val out = FileOutputStream(barActivity.infoPantallas.listaPantallas[index].imageFilePath)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
                out.close()
                // The rotated bitmap is recycled only after it has been written to the file.
                bitmap.recycle()

                barActivity.infoPantallas.listaPantallas[index].imgUploaded = false
                val scanFileIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                scanFileIntent.data = Uri.fromFile(File(barActivity.infoPantallas.listaPantallas[index].imageFilePath))
                barActivity.sendBroadcast(scanFileIntent)

                barActivity.runOnUiThread {
                    barActivity.stopWaiting()

                    listener.onFinishRotate()
                }
            } catch (e: Exception) {
                barActivity.runOnUiThread {
                    barActivity.stopWaiting()
                    barActivity.pulsadoPrevious()
                }
            }
        }
    }

    override fun getResultadoAsociarDocumentacion(): AsociarDocumentacionVO? {
        return super.getAsociarDocumentacion()
    }

    override fun getDocumentoAsociado(): DocumentoSubidaFicherosVO? {
        // Returns null until a document has been selected, so callers can check without touching
        // the lateinit field.
        return if (this::documentoSeleccionado.isInitialized) documentoSeleccionado else null
    }

    fun cargarPersistencia(idSolicitud: String?): SubidaGenericaWrapperPersistenciaVO? {
        // A null or blank id returns null without reading storage.
        return if (idSolicitud == null || idSolicitud.isBlank()) null else CoreUtils.getPersistenceManager().getObject(KEY_PREFIX + idSolicitud) as SubidaGenericaWrapperPersistenciaVO?
    }

    fun storePersistencia(idSolicitud: String?) {
        // Stores only when the id is non-blank and both the screens and the document exist.
        // getDocumentoAsociado is null before a document is selected.
        if (idSolicitud != null && !idSolicitud.isBlank() && getInfoPantallasObject() != null &&
                getDocumentoAsociado() != null) {
            val persistencia = SubidaGenericaWrapperPersistenciaVO(getDocumentoAsociado()!!, getInfoPantallasObject()!!)
            CoreUtils.getPersistenceManager().storeObject(KEY_PREFIX + idSolicitud, persistencia)
        }
    }

    fun deletePersistence(idSolicitud: String?) {
        // A null or blank id deletes nothing.
        if (idSolicitud != null && !idSolicitud.isBlank()) {
            CoreUtils.getPersistenceManager().delete(KEY_PREFIX + idSolicitud)
        }
    }

    override fun onStop() {
        // Saves progress when leaving the screen mid-flow for a requested upload.
        // createInfoPantallas later reads it back under the same key.
        if (detallesDocumentacionPendiente != null && !procesoSubidaCompleto &&
                detalleDocumentacionPendiente.estado == DetalleDocumentacionPendienteVO.ESTADO_SOLICITADA) {
            storePersistencia(detallesDocumentacionPendiente?.apiId)
        }

        super.onStop()
    }

    override fun resetDetallesDocumentacionPendiente() {
        // Set before finish so the onStop that follows does not store stale state. The activity
        // then restarts from its original intent.
        procesoSubidaCompleto = true
        finish()
        startActivity(starterIntent)
    }

    /**
     * If the details are not loaded yet, they are loaded first. Otherwise the document screens are
     * added only while the initial screen is the only one, so starting again does not add them
     * twice.
     */
    override fun onComenzarInicioClick() {
        //region Optional call to actualizar detalles documentacion
        if (detallesDocumentacionPendiente == null) {
            loadDetalleDocumentacionPendiente(tipo)
        } else {
            if (infoPantallas.listaPantallas.size == 1) {
                addElementToInfoPantallas()
            }
            pulsadoNext()
        }

        //endregion
    }


    /**
     * Shows the dialog, then works on a background thread. It adds up the file sizes of the
     * screens that have a path and compares the total with tamMaxTotalUpload, which is 0 when
     * null. For example, 300 + 500 = 800 bytes against a maximum of 1000 uses multipart. With a
     * null maximum the total is never below 0, so files go one by one.
     */
    override fun uploadFiles(index: Int) {
        showDialog()

        val barActivity = this
        doAsync {
            var pasaSubida = true
            var cont: Long = 0
            val tamMaxTotalUpload: Int
            for (objElement in barActivity.infoPantallas.listaPantallas) {
                // pasaSubida is reassigned on every pass; only screens with a non-empty path add
                // to the total.
                pasaSubida = !objElement.imageFilePath.isNullOrEmpty()
                if (pasaSubida) {
                    cont += File(objElement.imageFilePath).length()
                }
            }

            tamMaxTotalUpload = if (detalleDocumentacionPendiente.tamMaxTotalUpload != null) detalleDocumentacionPendiente.tamMaxTotalUpload!!.toInt() else 0

            // Según el tamaño total se usa la subida multipart o la subida de ficheros
            if (cont < tamMaxTotalUpload) {
                barActivity.inicializaMultipart()

                barActivity.uploadMultiPart(index,
                        object : SubidaMultipleFinishListener {
                            override fun onFinishListener(exito: Boolean) {
                                endDialog(exito)
                            }
                        },
                        barActivity.documentoSeleccionado.subtipo ?: "")
            } else {
                // The per-file upload needs the tipo of the screen at index. Without it, the
                // dialog ends with failure.
                val docSegun = barActivity.infoPantallas.listaPantallas[index].tipo

                if (docSegun != null) {
                    barActivity.uploadMultipleFile(docSegun,
                            index,
                            object : SubidaMultipleFinishListener {
                                override fun onFinishListener(exito: Boolean) {
                                    endDialog(exito)
                                }
                            },
                            barActivity.documentoSeleccionado.subtipo ?: "")
                } else {
                    endDialog(false)
                }
            }
        }
    }

    fun crearDialogo() {
        // Not cancellable, so the user cannot dismiss it while an upload is running.
        dialogoCargando = Dialog(this@SubidaGenericaActivity, com.elroro.R.style.DialogTheme)

        dialogoCargando?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogoCargando?.setContentView(R.layout.dialogo_cargando)
        dialogoCargando?.setCancelable(false)
    }

    fun showDialog() {
        // Any earlier dialog is dismissed and a new one is created on every call.
        dialogoCargando?.dismiss()
        crearDialogo()
        val animationView = dialogoCargando?.findViewById(R.id.animacion) as LottieAnimationView?

        dialogoCargando?.show()
        // Plays the segment between the "loop" and "loop-end" markers over and over until
        // endDialog switches segments.
        animationView?.setMaxFrame("loop-end")
        animationView?.setMinFrame("loop")
        animationView?.loop(true)
        animationView?.playAnimation()
    }

    public override fun hideDialog() {
        // Dismissing only hides the dialog; the next showDialog builds a new one.
        dialogoCargando?.dismiss()
    }

    override fun onEliminarClick() {
        // Marks the matching screen for deletion. A non-empty nombre queues a deletion entry with
        // the "S" flag, as borrarSolicitudEnServidor does. This needs seleccionDocumentoEdicion
        // and its nombre to be non-null, or !! throws.
        var imagenAImprimir = infoPantallas.listaPantallas.firstOrNull { pantalla -> pantalla == seleccionDocumentoEdicion }

        if (imagenAImprimir != null) {
            imagenAImprimir.marcarParaEliminar()
        }
        if (seleccionDocumentoEdicion!!.nombre!!.length > 0) { //Ya subida
            infoPantallas.vectorDocumentos.addElement(infoPantallas.toKHashtable(seleccionDocumentoEdicion!!.nombre!!, seleccionDocumentoEdicion!!.tipo!!, "", seleccionDocumentoEdicion!!.secuencia.toString(), "S"))
        }
        // Cleared before stepping back, so getPreviousStep and later picks do not target the
        // deleted screen.
        seleccionDocumentoEdicion = null
        pulsadoPrevious()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The borrar menu item is consumed here as unhandled (false); every other item goes to
        // super.
        return if (item?.itemId != R.id.borrar_menu) {
            super.onOptionsItemSelected(item)
        } else false
    }

    override fun goToEdit() {
        // The jump target is chosen by getJumpStep.
        pulsadoJump()
    }

    /**
     * Called from the upload callbacks, so the work is moved to the UI thread. The loop stops and
     * the ok or ko segment plays once. When it ends, the last marker frame is held and the flow
     * either advances or sets actualStep to jumpRequestCode and shows the error step. The dialog
     * itself is not dismissed here.
     */
    fun endDialog(result: Boolean) {
        runOnUiThread {
            // With no dialog there is no animation view, so no listener is added and no navigation
            // happens.
            val animationView = if (dialogoCargando != null) dialogoCargando!!.findViewById(R.id.animacion) as LottieAnimationView? else null

            animationView?.pauseAnimation()
            animationView?.loop(false)
            if (result) {
                animationView?.setMaxFrame("ok-end")
                animationView?.setMinFrame("ok")
            } else {
                animationView?.setMaxFrame("ko-end")
                animationView?.setMinFrame("ko")
            }
            animationView?.playAnimation()
            val view = animationView
            if (view != null) {
                view.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {

                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        view.pauseAnimation()
                        if (result) {
                            view.setMinAndMaxFrame("ok-end")
                            // A successful upload advances from the final step with pulsadoNext.
                            pulsadoNext()
                        } else {
                            view.setMinAndMaxFrame("ko-end")

                            // On failure, the step is set directly and gotoStep runs, because
                            // getNextStep has no route to the error step.
                            actualStep = jumpRequestCode
                            gotoStep()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator?) {

                    }

                    override fun onAnimationRepeat(animation: Animator?) {

                    }
                })
            }
        }
    }

    companion object {
        var LOG_TAG: String = "SubidaGenericaActivity"

        //region Steps
        internal val PASO_SUBIDA_MULTIPLE = 2
        /**
         * These values are compared against actualStep in getNextStep, getPreviousStep and
         * gotoStep.
         */
        internal val PASO_SUBIDA_EDICION = 3
        internal val PASO_SUBIDA_EDICION_IMAGEN = 4
        internal val PASO_SUBIDA_FINAL = 5
        internal val PASO_SUBIDA_ERROR = 5

        //endregion
        //region fragments names
        internal val TAG_FRAGMENT_DOCUMENTOS = "FRAGMENT_SUBIDA_DOCUMENTOS"
        /**
         * Each tag is matched in createFragment to build its fragment, so each must stay distinct
         * from the other tags.
         */
        internal val TAG_FRAGMENT_EDICION = "FRAGMENT_SUBIDA_EDICION"
        internal val TAG_FRAGMENT_EDICION_IMAGEN = "FRAGMENT_SUBIDA_EDICION_IMAGEN"
        internal val TAG_FRAGMENT_FINAL = "FRAGMENT_SUBIDA_FINAL"
        internal val TAG_FRAGMENT_ERROR = "FRAGMENT_SUBIDA_ERROR"
        //endregion
    }
}
