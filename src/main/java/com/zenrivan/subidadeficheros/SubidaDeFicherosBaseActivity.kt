/*
 * Runs a multi-step document upload wizard. It loads the pending-documentation detail from the
 * server, calls the subclass's createInfoPantallas, and then moves between a start fragment, six
 * item-fragment tags and a final fragment according to actualStep. Each item screen takes an image
 * or PDF from the camera, the gallery or a document picker, and the path of the resulting local
 * file is stored on the matching PantallaObject in infoPantallas.listaPantallas. Files go to the
 * server either one at a time as AES-encrypted POST bodies or together through a Multipart
 * request, whose encrypted reply fills infoPantallas.vectorDocumentos before asociarDocumentacion
 * sends those records. actualStep, api_ID, tipo, detalleDocumentacionPendiente and infoPantallas
 * are the shared state, written in saveState and read back in restoreState under the same keys.
 */
package com.zenrivan.subidadeficheros

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.braroto.abancanetwork.model.AESEncryptDecryption
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.KUtil
import com.braroto.abancanetwork.utils.http.HttpPOSTClient
import com.alnezo.PermissionManager
import com.alnezo.presentation.model.PermissionVO
import com.zenrivan.BuzonIntegrator
import com.zenrivan.R
import com.zenrivan.detalledocumentacionpendiente.modelaction.AsociarDocumentacionModelAction
import com.zenrivan.detalledocumentacionpendiente.modelaction.ConsultaDetalleDocumentacionPendienteModelAction
import com.zenrivan.subidadeficheros.listener.OnGestionPerdidaImagenesListener
import com.zenrivan.subidadeficheros.model.InfoPantallasObject
import com.zenrivan.subidadeficheros.model.PantallaObject
import com.zenrivan.subidadeficheros.model.PantallaObject.Companion.PDF
import com.zenrivan.subidagenerica.listener.SubidaMultipleFinishListener
import com.zenrivan.utils.CamaraUtils
import com.zenrivan.vo.AsociarDocumentacionVO
import com.zenrivan.vo.DetalleDocumentacionPendienteVO
import com.zenrivan.vo.SubidaMultiPartVO
import com.elroro.coreutils.CoreUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.elroro.nomasystems.util.NomaLog
import com.elroro.screen.activity.WizzardBaseActivity
import com.elroro.utils.DialogUtils
import com.squareup.okhttp.MultipartBuilder
import com.squareup.okhttp.OkHttpClient

import es.nomasystems.util.KeyManager

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.Hashtable

import org.jetbrains.anko.doAsync

import uk.co.elvivio.kserializable.KHashtable

/**
 * Concrete subclasses supply createInfoPantallas; this class implements the listener interfaces of
 * the three fragment types so that their buttons call back into the wizard.
 */
abstract class SubidaDeFicherosBaseActivity : WizzardBaseActivity(),
        SubidaDeFicheros_InicioFragment.OnDetalleSubidaFicherosInicioListener,
        SubidaDeFicheros_ItemXFragment.OnDetalleSubidaFicherosItemListener,
        SubidaDeFicheros_FinFragment.OnDetalleSubidaFicherosFinListener{

    companion object{
        /**
         * Value passed as the origen argument of pedirPermisos and stored in origenPermisos.
         */
        internal val SELECCION_CAMARA = 0
        /**
         * Wizard step numbers for the item screens. Step PASO_ITEM_n equals n + 1, and the screen
         * for a step is read from listaPantallas[actualStep - 1]; for example step PASO_ITEM_1 = 2
         * uses index 1.
         */
        internal val PASO_ITEM_1 = 2
        internal val PASO_ITEM_2 = 3
        internal val PASO_ITEM_3 = 4
        internal val PASO_ITEM_4 = 5
        internal val PASO_ITEM_5 = 6
        internal val PASO_ITEM_6 = 7
        /**
         * Fragment tags given to replaceFragment/changeFragment and resolved back to a fragment
         * class in createFragment.
         */
        internal val TAG_FRAGMENT_INICIO = "FRAGMENT_SUBIDA_DOCUMENTOS_INICIO"
        internal val TAG_FRAGMENT_ITEM1 = "FRAGMENT_SUBIDA_DOCUMENTOS_ITEM1"
        internal val TAG_FRAGMENT_ITEM2 = "FRAGMENT_SUBIDA_DOCUMENTOS_ITEM2"
        internal val TAG_FRAGMENT_ITEM3 = "FRAGMENT_SUBIDA_DOCUMENTOS_ITEM3"
        internal val TAG_FRAGMENT_ITEM4 = "FRAGMENT_SUBIDA_DOCUMENTOS_ITEM4"
        internal val TAG_FRAGMENT_ITEM5 = "FRAGMENT_SUBIDA_DOCUMENTOS_ITEM5"
        internal val TAG_FRAGMENT_ITEM6 = "FRAGMENT_SUBIDA_DOCUMENTOS_ITEM6"
        internal val TAG_FRAGMENT_FIN = "FRAGMENT_SUBIDA_DOCUMENTOS_FIN"
        /**
         * Request codes for startActivityForResult. onActivityResult only acts on REQUEST_IMAGE
         * and REQUEST_CAPTURE_IMAGE.
         */
        internal val REQUEST_IMAGE = 1
        internal val REQUEST_IMAGE_MULTIPLE = 10
        internal val REQUEST_CODE_ASK_PERMISSIONS = 1
        internal val REQUEST_CAPTURE_IMAGE = 100
        internal val REQUEST_CAPTURE_IMAGE_MULTIPLE = 200
        /**
         * Source selectors for photos and documents, alongside SELECCION_CAMARA.
         */
        internal val SELECCION_GALERIA = 1
        internal val SELECCION_GALERIA_MULTIPLE = 2
        internal val SELECCION_DOCUMENTO = 3
        /**
         * Type names for screens. hacerFoto compares the name against ITEM_TIPO, ignoring case, to
         * choose between the system camera and CameraActivity.
         */
        internal val ANVERSO_TIPO = "ANVERSO"
        internal val REVERSO_TIPO = "REVERSO"
        internal val ITEM1_TIPO = "ITEM1"
        internal val ITEM2_TIPO = "ITEM2"

        internal val ITEM3_TIPO = "ITEM3"

        internal val ITEM4_TIPO = "ITEM4"

        internal val ITEM5_TIPO = "ITEM5"

        internal val ITEM6_TIPO = "ITEM6"
        internal val ITEM_TIPO = "ITEM"

        internal val UNICO_TIPO = "UNICO"

        /**
         * Tag used by Log.e when decrypting the multipart reply fails.
         */
        var LOG_TAG = "SubidaDeFicherosBaseActivity"


    }

    /**
     * Permissions that checkPermissions requires before either hacerFoto starts a camera on API 23
     * and above.
     */
    private val permisos= arrayOf(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * Set by pedirPermisos from its origen argument; starts at -1 before any request.
     */
    var origenPermisos = -1
    lateinit var  builder: MultipartBuilder
    lateinit var  client: OkHttpClient
    /**
     * Must be built by inicializaMultipart before uploadMultiPart or launchUploadMultipart touch
     * it, since it is lateinit.
     */
    lateinit var multipart: Multipart
    /**
     * Set once uploadMultiPart adds any part, and cleared by launchUploadMultipart. It tells the
     * final step of the recursion whether there is a request to send.
     */
    var upload = false

    /**
     * Read from the launching intent in onCreate or from the saved bundle in restoreState; both
     * are sent with every server call.
     */
    lateinit var api_ID: String
    lateinit var tipo: String
    lateinit var detalleDocumentacionPendiente: DetalleDocumentacionPendienteVO
    lateinit var asociarDocumentacionVO: AsociarDocumentacionVO

    /**
     * Holds the list of screens and the documents collected for association. It is lateinit, so
     * getInfoPantallasObject checks it before returning it.
     */
    lateinit var infoPantallas: InfoPantallasObject

    //como tenemos 7 pasos inicialmente, el inicial no hay que animarlo,
    // ya que ya tiene las animaciones tienes en el Activity
    var primeraAnimacion = true

    /**
     * Side (lado) passed to pedirPermisos for the current camera request.
     */
    var ladoPermisos:String = ""

    /**
     * Screens that were added to the current multipart request. launchUploadMultipart uses their
     * nombre to match each item in the server reply back to its screen.
     */
    var listadoTemp: ArrayList<PantallaObject> = ArrayList()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The `as String` cast throws if the extra is missing, so the launching intent must always
        // carry API_ID and TIPO.
        api_ID = intent.extras?.getString("API_ID") as String
        tipo = intent.extras?.getString("TIPO") as String

        // Starts with no step, so nothing is shown until loadDetalleDocumentacionPendiente
        // succeeds (started from onPostResume when the detail is absent).
        setActualStep(noStepValue)


    }

    override fun createFragment(tag: String?): Fragment {
        // Any tag not listed below, including null, falls back to the start fragment.
        var nextFragment: Fragment = SubidaDeFicheros_InicioFragment()

        if (tag == TAG_FRAGMENT_INICIO) {
            nextFragment = SubidaDeFicheros_InicioFragment()
        } else if (tag == TAG_FRAGMENT_ITEM1 || tag == TAG_FRAGMENT_ITEM2
                || tag == TAG_FRAGMENT_ITEM3 || tag == TAG_FRAGMENT_ITEM4
                || tag == TAG_FRAGMENT_ITEM5 ||tag == TAG_FRAGMENT_ITEM6) {
            // All six item tags share one fragment class; what each item shows comes from the
            // screen at actualStep - 1.
            nextFragment = SubidaDeFicheros_ItemXFragment()
        } else if (tag == TAG_FRAGMENT_FIN) {
            nextFragment = SubidaDeFicheros_FinFragment()
        }

        return nextFragment
    }


    fun getMimeTypeFromURI(context: Context, contentUri: Uri): String {
        // Returns the file extension matching the resolver's MIME type (for example
        // "application/pdf" gives "pdf"), not the MIME type itself. It gives "" when no extension
        // is known.
        val contentResolver = context.contentResolver
        return MimeTypeMap.getSingleton()?.getExtensionFromMimeType(contentResolver.getType(contentUri)) ?: ""
    }

    /**
     * Creates an empty uniquely named temp file "IMG_<nombre>…jpg" in the app's external DCIM
     * directory and records its path on a screen. With multiple it goes to the last screen in the
     * list; otherwise it goes to the screen of the current step, so actualStep must point at an
     * item step.
     */
    @Throws(IOException::class)
    fun createImageFile(nombre: String, multiple:Boolean): File {
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_DCIM)
        val image = File.createTempFile("IMG_"+nombre, ".jpg", storageDir)
        if(multiple){
            infoPantallas.listaPantallas[infoPantallas.listaPantallas.size - 1].imageFilePath = image.absolutePath
        }else
            infoPantallas.listaPantallas[actualStep - 1].imageFilePath = image.absolutePath
        return image
    }

    @Throws(IOException::class)
    fun createImageFile(pantalla: PantallaObject, nombre: String): File {
        // Same as the overload above, but the path is stored on the given screen, so it does not
        // depend on actualStep.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_DCIM)
        val image = File.createTempFile("IMG_"+nombre, ".jpg", storageDir)
        pantalla.imageFilePath = image.absolutePath
        return image
    }

    //region COMANDOS ACTIVITY

    override fun restoreState(savedInstanceState: Bundle?) {
        // The casts throw if the bundle is null or a key is missing. The keys must match those
        // written in saveState.
        actualStep = savedInstanceState?.getInt("ACTUAL_STEP") as Int

        api_ID = savedInstanceState?.getString("API_ID") as String
        tipo = savedInstanceState?.getString("TIPO") as String

        // Restoring the detail here means onPostResume finds it initialised and does not reload it
        // from the server.
        detalleDocumentacionPendiente =
                savedInstanceState.getSerializable("DETALLE_DOCUMENTACION") as DetalleDocumentacionPendienteVO

        infoPantallas =
                savedInstanceState.getSerializable("INFO_PANTALLAS") as InfoPantallasObject

        primeraAnimacion = savedInstanceState.getBoolean("PRIMERA_ANIMACION")

    }

    override fun onPostResume() {
        super.onPostResume()

        // Leaves the wizard when the session is not usable, before any server call is attempted.
        if (!CoreUtils.isSessionReadyToRun(this)) {
            CoreUtils.exit(this)
        }

        // First resume after onCreate: with no detail yet, the step is reset and the detail is
        // fetched. Its success callback then moves to the first step.
        if (getDetallesDocumentacionPendiente() == null) {
            actualStep = noStepValue
            loadDetalleDocumentacionPendiente(tipo)
        }
    }

    override fun saveState(outState: Bundle?) {
        // Every value written here has a matching read in restoreState. The two Serializable
        // values may be null when they were never initialised.
        outState?.putInt("ACTUAL_STEP", actualStep)

        outState?.putString("API_ID", api_ID)
        outState?.putString("TIPO", tipo)

        outState?.putSerializable("DETALLE_DOCUMENTACION", getDetallesDocumentacionPendiente())
        outState?.putSerializable("INFO_PANTALLAS", getInfoPantallasObject())

        outState?.putBoolean("PRIMERA_ANIMACION", primeraAnimacion)

    }


    //endregion

    //region LISTA PANTALLAS


    override fun getLastStep(): Int? {
        // Index of the last screen in listaPantallas, not a step number.
        return infoPantallas.listaPantallas.size-1
    }

    override fun gotoStep() {
        // Chooses the fragment and animation for actualStep. goingBack picks a left-to-centre
        // entry when moving backwards and a right-to-centre entry when moving forwards.
        var step = actualStep

        if (step != noStepValue) {
            if (step == firstStepValue) {
                // When infoPantallas.checkFilesToUpload() reports true on returning to the first
                // step, the user is asked before the start screen is shown.
                if(infoPantallas.checkFilesToUpload()){


                    showDialogPerdidaImagenes(object:OnGestionPerdidaImagenesListener {
                        override fun onYesButton() {
                            // On confirmation the start screen is shown and every screen's image
                            // is cleared through clearImages.
                            if (primeraAnimacion) {
                                replaceFragment(TAG_FRAGMENT_INICIO,-1, -1)
                                primeraAnimacion = false
                            } else {
                                replaceFragment(TAG_FRAGMENT_INICIO,
                                        R.anim.enter_from_leftout_to_center, R.anim.exit_from_center_to_rightout)
                            }
                            this@SubidaDeFicherosBaseActivity.hideToolBar()
                            this@SubidaDeFicherosBaseActivity.infoPantallas.clearImages()
                        }

                        override fun onNoButton() {
                            // On refusal the wizard moves to the next step instead of staying on
                            // the start screen.
                            setActualStep(getNextStep())

                            return
                        }

                    })

                }else {
                    // The very first display uses changeFragment with no animation; later returns
                    // slide in from the left.
                    if (primeraAnimacion) {
                        changeFragment(TAG_FRAGMENT_INICIO)
                        primeraAnimacion = false
                    } else {
                        replaceFragment(TAG_FRAGMENT_INICIO,
                                R.anim.enter_from_leftout_to_center, R.anim.exit_from_center_to_rightout)
                    }
                    hideToolBar()
                }
            } else if (step == PASO_ITEM_1) {
                if (goingBack) {
                    replaceFragment(TAG_FRAGMENT_ITEM1,
                            R.anim.enter_from_leftout_to_center, R.anim.exit_from_center_to_rightout)
                } else {
                    replaceFragment(TAG_FRAGMENT_ITEM1,
                            R.anim.enter_from_rightout_to_center, R.anim.exit_from_center_to_leftout)
                }
                // The toolbar title comes from the screen for this step, for example index 1 for
                // PASO_ITEM_1.
                setTitle(infoPantallas.listaPantallas[actualStep - 1].tituloToolBar)
                showToolBar()

            } else if (step == PASO_ITEM_2) {
                if (goingBack) {
                    replaceFragment(TAG_FRAGMENT_ITEM2,
                            R.anim.enter_from_leftout_to_center, R.anim.exit_from_center_to_rightout)
                } else {
                    replaceFragment(TAG_FRAGMENT_ITEM2,
                            R.anim.enter_from_rightout_to_center, R.anim.exit_from_center_to_leftout)
                }
                setTitle(infoPantallas.listaPantallas[actualStep - 1].tituloToolBar)
                showToolBar()
            } else if (step == PASO_ITEM_3) {
                if (goingBack) {
                    replaceFragment(TAG_FRAGMENT_ITEM3,
                            R.anim.enter_from_leftout_to_center, R.anim.exit_from_center_to_rightout)
                } else {
                    replaceFragment(TAG_FRAGMENT_ITEM3,
                            R.anim.enter_from_rightout_to_center, R.anim.exit_from_center_to_leftout)
                }
                setTitle(infoPantallas.listaPantallas[actualStep - 1].tituloToolBar)
                showToolBar()
            } else if (step == PASO_ITEM_4) {
                if (goingBack) {
                    replaceFragment(TAG_FRAGMENT_ITEM4,
                            R.anim.enter_from_leftout_to_center, R.anim.exit_from_center_to_rightout)
                } else {
                    replaceFragment(TAG_FRAGMENT_ITEM4,
                            R.anim.enter_from_rightout_to_center, R.anim.exit_from_center_to_leftout)
                }
                setTitle(infoPantallas.listaPantallas[actualStep - 1].tituloToolBar)
                showToolBar()
            } else if (step == PASO_ITEM_5) {
                if (goingBack) {
                    replaceFragment(TAG_FRAGMENT_ITEM5,
                            R.anim.enter_from_leftout_to_center, R.anim.exit_from_center_to_rightout)
                } else {
                    replaceFragment(TAG_FRAGMENT_ITEM5,
                            R.anim.enter_from_rightout_to_center, R.anim.exit_from_center_to_leftout)
                }
                setTitle(infoPantallas.listaPantallas[actualStep - 1].tituloToolBar)
                showToolBar()
            } else if (step == PASO_ITEM_6) {
                if (goingBack) {
                    replaceFragment(TAG_FRAGMENT_ITEM6,
                            R.anim.enter_from_leftout_to_center, R.anim.exit_from_center_to_rightout)
                } else {
                    replaceFragment(TAG_FRAGMENT_ITEM6,
                            R.anim.enter_from_rightout_to_center, R.anim.exit_from_center_to_leftout)
                }
                setTitle(infoPantallas.listaPantallas[actualStep - 1].tituloToolBar)
                showToolBar()
            } else if (step == nextRequestCode) {
                if (goingBack) {
                    replaceFragment(TAG_FRAGMENT_FIN,
                            R.anim.enter_from_leftout_to_center, R.anim.exit_from_center_to_rightout)
                } else {
                    replaceFragment(TAG_FRAGMENT_FIN,
                            R.anim.enter_from_rightout_to_center, R.anim.exit_from_center_to_leftout)
                }

                hideToolBar()
            } else {
                // An unknown step of 0 leaves the activity through the base back handling; any
                // other unknown step shows the start screen.
                if (step == 0) {
                    super.onBackPressed()
                } else {
                    changeFragment(TAG_FRAGMENT_INICIO)
                }
            }
        }
    }

    override fun getActualStep():Int{
        return super.getActualStep()
    }

    //endregion

    //region GETTERS

    override fun getDetallesDocumentacionPendiente(): DetalleDocumentacionPendienteVO? {
        // Returns null while the lateinit field is unassigned, which callers such as onPostResume
        // and onComenzarInicioClick use to detect that the detail has not been loaded.
        return if (this::detalleDocumentacionPendiente.isInitialized) {
            detalleDocumentacionPendiente
        } else {
            null
        }
    }

    override fun getInfoPantallasObject(): InfoPantallasObject? {
        return if (this::infoPantallas.isInitialized) {
            infoPantallas
        } else {
            null
        }
    }

    //endregion

    //region EVENTOS FRAGMENTS

    override fun onCameraClick(ladoDNI:String) {
        // The camera button always takes the single-image path, so pedirPermisos does not need a
        // screen here.
        val multiple = false
        pedirPermisos(ladoDNI, SELECCION_CAMARA, multiple )
    }

    override fun onGaleryClick(multiple: Boolean) {
        seleccionarFoto(multiple)
    }

    override fun onComenzarInicioClick() {
        // If the detail failed to load earlier, starting the wizard retries the load instead of
        // advancing.
        if(getDetallesDocumentacionPendiente() == null) {
            loadDetalleDocumentacionPendiente(tipo)
        } else {
            pulsadoNext()
        }
    }

    override fun onContinuarItemXClick() {

            // The waiting indicator stays up until an upload path or pulsadoNext ends it. The
            // decision below runs inside doAsync, off the UI thread.
            startWaiting()

            doAsync {


                // Item steps before the last index upload the current screen's file only when it
                // has a non-empty path and is not yet uploaded; otherwise they advance. An empty
                // path is what getRealPathFromURI returns on failure.
                if(actualStep < (infoPantallas.listaPantallas.size-1)) {
                    if (infoPantallas.listaPantallas[actualStep - 1].imageFilePath != null && !infoPantallas.listaPantallas[actualStep - 1].imageFilePath!!.equals("",true) && !infoPantallas.listaPantallas[actualStep - 1].imgUploaded) {
                        uploadFile(infoPantallas.listaPantallas[actualStep - 1].tipo!!.toLowerCase())
                    } else {
                        stopWaiting()
                        pulsadoNext()
                    }
                }else{
                    // At the last screen index the same pending-file check comes first. Otherwise,
                    // when checkFilesToUpload reports true, the collected documents are associated
                    // using the subtipo of the first listed document, with no multipart listener.
                    if (infoPantallas.listaPantallas[actualStep - 1].imageFilePath != null && !infoPantallas.listaPantallas[actualStep - 1].imageFilePath!!.equals("",true) && !infoPantallas.listaPantallas[actualStep - 1].imgUploaded) {
                        uploadFile(infoPantallas.listaPantallas[actualStep - 1].tipo!!.toLowerCase())
                    }else{
                        if (infoPantallas.checkFilesToUpload()) {
                            asociarDocumentacion(null, getDetallesDocumentacionPendiente()?.listadoDocumentos!![0].subtipo!!)
                        } else {
                            stopWaiting()
                            pulsadoNext()
                        }
                    }

                }



            }

    }

    fun onDocumentoClick(multiple:Boolean) {

        // The multiple flag chooses between a PDF-or-image content picker and the plain image
        // gallery.
        seleccionarDocumento(multiple)
    }

    //endregion

    //region OnActivityForResult y métodos importantes
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_IMAGE) {
            // Ignored when the activity is finishing or the picker was cancelled.
            if (resultCode == Activity.RESULT_OK && !isFinishing) {

                infoPantallas.listaPantallas[actualStep - 1].uriImagen = data?.data.toString()
                // The picked content is copied into a cache file so that later uploads can read it
                // by path. imgUploaded is cleared so that the next Continue sends the new file.
                infoPantallas.listaPantallas[actualStep - 1].imageFilePath = getRealPathFromURI(this,Uri.parse(infoPantallas.listaPantallas[actualStep - 1].uriImagen))
                infoPantallas.listaPantallas[actualStep - 1].imgUploaded = false
            }
        }  else if (requestCode == REQUEST_CAPTURE_IMAGE && resultCode == Activity.RESULT_OK && !isFinishing) {
            infoPantallas.listaPantallas[actualStep - 1].uriImagen = Uri.fromFile(File(infoPantallas.listaPantallas[actualStep-1].imageFilePath))?.toString()
            infoPantallas.listaPantallas[actualStep - 1].imgUploaded = false

        }
    }

    //region METODOS SELECCION FOTO Y DOCUMENTOS
    fun seleccionarFoto(multiple:Boolean) {
        // Gallery picker wrapped in a chooser. The single and multiple cases differ only in the
        // request code.
        val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

        if (multiple) {
            val selectImageTitle = getString(R.string.messages_seleccionar_imagen)
            startActivityForResult(Intent.createChooser(photoPickerIntent, selectImageTitle), REQUEST_IMAGE_MULTIPLE)
        } else {
            startActivityForResult(Intent.createChooser(photoPickerIntent,
                    getString(R.string.messages_seleccionar_imagen)), REQUEST_IMAGE)
        }
    }

    fun seleccionarDocumento(multiple:Boolean) {
        // Only used by the multiple branch: images and PDFs through a content picker, with the
        // type string and EXTRA_MIME_TYPES both listing the two kinds.
        val extraMimeTypes = arrayOf("image/*", "application/pdf")

        if(multiple) {
            val photoPickerIntent = Intent(Intent.ACTION_GET_CONTENT)
            photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE)
            photoPickerIntent.type = "image/*|application/pdf"
            photoPickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, extraMimeTypes)
            startActivityForResult(Intent.createChooser(photoPickerIntent,getString(R.string.messages_seleccionar_imagen)), REQUEST_IMAGE_MULTIPLE)
        } else {
            startActivityForResult(Intent.createChooser(Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    getString(R.string.messages_seleccionar_imagen)), REQUEST_IMAGE)
        }
    }

    /**
     * Copies the content behind contentUri into a new "genupload" temp file in the cache directory
     * and returns its absolute path. If the resolver returns no stream, the file is left empty.
     * Any exception is logged and gives "".
     */
    fun getRealPathFromURI(context: Context, contentUri: Uri): String {

        try {
            val fileDir = context.cacheDir
            val file = File.createTempFile("genupload", null, fileDir)

            context.contentResolver.openInputStream(contentUri).use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    inputStream?.copyTo(outputStream)
                }
            }

            return file.absolutePath
        } catch (e:Exception) {
            NomaLog.error("SUBIDA_GENERICA","Error",e)
            return ""
        }
    }
    //endregion

    fun pedirPermisos(ladoDNI:String, origen:Int, multiple:Boolean, pantalla: PantallaObject? = null){
        // Remembered on the activity before any permission prompt, whose result arrives later
        // through the callback.
        origenPermisos = origen
        this.ladoPermisos = ladoDNI

        // On API 23 and above with a camera, the camera permission is requested first. The storage
        // request and hacerFoto run only if the camera permission was granted. For multiple,
        // pantalla must be non-null, because it is dereferenced with !!.
        if(hasCamera() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionManager.requestPermission(supportFragmentManager, this, PermissionVO.CAMERA) { cameraAllowed ->
                // hacerFoto checks the storage with the camera (permisos): it is asked next, once the camera is allowed
                if (cameraAllowed) PermissionManager.requestPermission(supportFragmentManager, this, PermissionVO.WRITE_STORAGE) {
                if(multiple){
                    hacerFoto(pantalla!!,ladoDNI)
                }else{
                    hacerFoto(ladoDNI)
                }
                }

            }
        }else{
            // With no camera or below API 23 the photo is attempted directly; hacerFoto then
            // repeats the camera check itself.
            if(multiple){
                hacerFoto(pantalla!!,ladoDNI)
            }else{
                hacerFoto(ladoDNI)
            }
        }
    }

    private fun  checkPermissions(permisos:Array<String>):Boolean{
        // Returns true only when every permission is granted. It stops at the first denied one,
        // reports each granted permission through CoreUtils.crashLyticsBool, and returns true for
        // an empty array.
        var resultado = true
        for (elemento in permisos){
            resultado = (ContextCompat.checkSelfPermission(this, elemento) == PackageManager.PERMISSION_GRANTED)
            if(resultado){
                CoreUtils.crashLyticsBool(elemento,true)
            }else{
                break
            }
        }

        return resultado
    }

    /* Compruebo que tiene camara y permisos y lanzo la camara para hacer la foto de la pantalla indicada */
    fun hacerFoto(pantalla: PantallaObject, nombre: String){

        // Below API 23 permissions are not checked at runtime, so only the camera check applies.
        if(hasCamera() && (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)  checkPermissions(permisos) else true)) {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            // Nothing happens if no activity on the device can handle the capture intent.
            if (takePictureIntent.resolveActivity(packageManager) != null) {
                // Create the File where the photo should go
                var photoFile: File? = null
                try {
                    photoFile = createImageFile(pantalla, nombre)
                } catch (ex: IOException) {
                    NomaLog.error("ERROR_FOTOGRAFIA",ex.message,ex)
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // The authority packageName + ".provider" must match a FileProvider declared
                    // for this app, or getUriForFile throws.
                    val photoURI = FileProvider.getUriForFile(this,applicationContext.packageName + ".provider", photoFile)

                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    onSaveInstanceState(Bundle())
                    // The system camera writes the photo into the temp file behind photoURI, whose
                    // path is already stored on pantalla.
                    startActivityForResult(takePictureIntent, REQUEST_CAPTURE_IMAGE_MULTIPLE)
                }
            }
        }
    }

    /* Compruebo que tiene camara y permisos y lanzo la camara del sistema o la interna segun el tipo */
    fun hacerFoto(nombre: String){


        if(hasCamera()) {
            if(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)  checkPermissions(permisos) else true){
                val takePictureIntent:Intent
               // Screens named ITEM, ignoring case, use the system camera and the last screen's
               // slot; every other name uses the in-app CameraActivity and the current step's
               // slot.
               if (nombre.equals(ITEM_TIPO,true)) {
                    takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                } else  {
                    takePictureIntent = Intent(this, CameraActivity::class.java)
                }

                if (takePictureIntent.resolveActivity(packageManager) != null) {
                    // Create the File where the photo should go
                    var photoFile: File? = null
                    try {

                        photoFile = if(nombre.equals(ITEM_TIPO,true)){
                            createImageFile(nombre,true)
                        }else{
                            createImageFile(nombre,false)
                        }
                    } catch (ex: IOException) {
                        NomaLog.error("ERROR_FOTOGRAFIA",ex.message,ex)

                    }
                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                   // The system camera receives a content URI through EXTRA_OUTPUT. CameraActivity
                   // instead receives the File itself under the "output" extra and answers with
                   // REQUEST_CAPTURE_IMAGE, which onActivityResult handles.
                   if (nombre.equals(ITEM_TIPO,true)){

                       val photoURI = FileProvider.getUriForFile(this,applicationContext.packageName + ".provider", photoFile)

                       takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                       onSaveInstanceState(Bundle())
                       startActivityForResult(takePictureIntent, REQUEST_CAPTURE_IMAGE_MULTIPLE)
                   } else {
                       takePictureIntent.putExtra("output", photoFile)
                       onSaveInstanceState(Bundle())
                       startActivityForResult(takePictureIntent, REQUEST_CAPTURE_IMAGE)
                   }
                    }
                }
            }

        }
    }

    private fun hasCamera(): Boolean {
        // True when any camera, front or back, is reported by the package manager.
        val hasHardwareCamera = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

        return hasHardwareCamera
    }
    //endregion

    //region SERVICIOS NOMA
    fun loadDetalleDocumentacionPendiente(tipo: String) {

        // Stopped in both callbacks below, before the UI work is posted.
        startWaiting()

        val objListener = object : ResultWithTitleAndObjectModelActionListener {
            public override fun onErrorProcessData(title: String?, text: String?, pantalla: Hashtable<*, *>?, actionShouldBeDone: ModelAction.Acciones?) {

                NomaLog.error("ERROR OBTENIENDO DETALLE DOCUMENTACION PENDIENTE", "titulo -> " + title + "   Texto -> " + text)
                stopWaiting()

                runOnUiThread {

                    // An invalid session closes the wizard; otherwise the user sees a toast and
                    // goes back, because no screen can be built without the detail.
                    if(!CoreUtils.isSessionReadyToRun(this@SubidaDeFicherosBaseActivity)) {
                        this@SubidaDeFicherosBaseActivity.exitActivity()
                    } else {
                        Toast.makeText(this@SubidaDeFicherosBaseActivity, getString(R.string.message_error_obteniendo_detalle), Toast.LENGTH_SHORT).show()
                        onBackPressed()
                    }
                }

            }

            public override fun onSuccessProcessData(result: Any?) {
                NomaLog.info("BaseActivity", "Detalle documentacion pendiente cargado")
                stopWaiting()

                runOnUiThread {
                    // The detail is assigned before createInfoPantallas runs, so the subclass can
                    // read it when building the screens. The first step is then set and shown.
                    detalleDocumentacionPendiente = result as DetalleDocumentacionPendienteVO

                    createInfoPantallas()
                    setActualStep(firstStepValue)
                    gotoStep()
                }
            }
        }
        // The query is keyed by the activity's api_ID and the given tipo.
        val consulta = ConsultaDetalleDocumentacionPendienteModelAction(api_ID, tipo, objListener)
        consulta.execute()
    }

    /**
     * Implemented by each subclass to build the screen list for the loaded detail; it is called on
     * the UI thread after a successful load.
     */
    abstract fun createInfoPantallas()

    fun inicializaMultipart(){
        // Lifts all StrictMode thread restrictions for the calling thread, including network
        // access.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)

        val buzonIntegration = BuzonIntegrator.getBuzonIntegration()

        // The endpoint is the multipart URL that BuzonIntegration builds from the detail's
        // urlUploadMultiple, so the detail must be loaded first.
        val url: URL = URL(buzonIntegration.getMultiPartURL(detalleDocumentacionPendiente.urlUploadMultiple))

        multipart = Multipart(url)
        // Starts a fresh list of sent screens for each new multipart request. The upload flag is
        // not reset here; launchUploadMultipart clears it.
        listadoTemp = arrayListOf<PantallaObject>()

    }

    fun uploadMultiPart(indexIni:Int,listener: SubidaMultipleFinishListener,subtipo:String) {
            // Walks the screens recursively from indexIni to the last index, adding one part per
            // screen that has a path and is not uploaded; the recursion depth grows with the
            // number of screens.
            if (!infoPantallas.listaPantallas[indexIni].imgUploaded && !infoPantallas.listaPantallas[indexIni].imageFilePath.isNullOrEmpty()) {
                upload = true
                // PDFs are attached as they are. Images are scaled first. The part is named
                // "file<i>" and the file "<tipo><i>.pdf" or ".jpg", so a screen of tipo X at index
                // 2 becomes "X2.jpg". That name is later matched against the server reply.
                if(infoPantallas.listaPantallas[indexIni].mimeType.contains(PDF,true)) {
                    infoPantallas.listaPantallas[indexIni].nombre = "${infoPantallas.listaPantallas[indexIni].tipo}$indexIni.pdf"
                    multipart.addFilePart("file$indexIni", File(infoPantallas.listaPantallas[indexIni].imageFilePath), infoPantallas.listaPantallas[indexIni].nombre!!, "application/pdf")

                } else {
                    infoPantallas.listaPantallas[indexIni].nombre = "${infoPantallas.listaPantallas[indexIni].tipo}$indexIni.jpg"
                    multipart.addFilePart("file$indexIni",resizeImageForUploadWithOutRotation(infoPantallas.listaPantallas[indexIni].imageFilePath.toString(), infoPantallas.listaPantallas[indexIni].tipo.toString()), infoPantallas.listaPantallas[indexIni].nombre!!, "image/jpg")

               }

                listadoTemp.add(infoPantallas.listaPantallas[indexIni])

                // When the last screen itself had a part, the request is sent directly from here.
                if(indexIni < infoPantallas.listaPantallas.size-1) {
                    uploadMultiPart(indexIni+1, listener, subtipo)
                } else {
                    launchUploadMultipart(listener, subtipo)
                }

        } else {
                if(indexIni < infoPantallas.listaPantallas.size-1) {
                    uploadMultiPart(indexIni + 1, listener, subtipo)
                } else {
                    // When the last pantalla is skipped: if a part was added earlier it sends the
                    // multipart; otherwise it associates documents already recorded, and reports
                    // success when nothing was pending.
                    if (upload) {
                        launchUploadMultipart(listener, subtipo)
                    } else {
                        if(infoPantallas.vectorDocumentos.size > 0) {
                            asociarDocumentacion(listener, subtipo)
                        } else {
                            listener.onFinishListener(true)
                        }
                    }
               }
            }


    }

    fun launchUploadMultipart(listener: SubidaMultipleFinishListener,subtipo: String) {
        // Cleared before sending, so a later multipart round starts with no parts recorded.
        upload = false
        multipart.upload(object : Multipart.OnFileUploadedListener {
            override fun onFileUploadingSuccess(status: Int, result: ByteArray,iv:String) {

                // The reply body is AES-decrypted with the KeyManager key and the IV that the
                // server sends as hex, then read as a KHashtable and turned into
                // SubidaMultiPartVO.
                val secretKey = KeyManager.getInstance().key.toByteArray()
                val iv = AESEncryptDecryption.hexStringToByteArray(iv)
                try {
                    val httpResponse = KHashtable()
                    val objectResponse = AESEncryptDecryption.decrypt(secretKey, iv, result)
                    httpResponse.deserialize(DataInputStream(ByteArrayInputStream(objectResponse)))
                    val data = KUtil.deserialize<Hashtable<String, Any>>(httpResponse)

                    val respuestaMultiPart = SubidaMultiPartVO(data)
                    for (it in respuestaMultiPart.listado) {
                        // Each reply item is matched to a sent screen by file name. A missing
                        // match makes the !! throw, which the catch below turns into a failed
                        // result.
                        val pantalla = listadoTemp.find {  p -> p.nombre == it.nombre }

                        infoPantallas.vectorDocumentos.addElement(infoPantallas.toKHashtable(it.nombre,pantalla?.tipo!!,it.id,pantalla!!.secuencia.toString(),pantalla!!.eliminar))

                    }
                    // Association only starts once every reply item is in vectorDocumentos.
                    asociarDocumentacion(listener, subtipo)
                } catch (e: Exception){
                    // Any decoding or matching error reports failure to the listener and shows the
                    // exception message in a toast.
                    listener.onFinishListener(false)
                    Log.e(LOG_TAG,e.message)
                    Toast.makeText(this@SubidaDeFicherosBaseActivity, "Crypto Exception "+e.message, Toast.LENGTH_SHORT).show()
                }

            }

            override fun onFileUploadingFailed(responseCode: Int) {

                // A failed upload ends the flow at once, without association.
                listener.onFinishListener(false)
            }
        })

    }
    fun asociarDocumentacion(listener: SubidaMultipleFinishListener?,subtipo:String) {
        // The detail must be loaded and carry versionDocumentos, or the !! throws before any
        // request is made.
        val versionDocumentos:String = getDetallesDocumentacionPendiente()?.versionDocumentos!!
        val documentacion = infoPantallas.vectorDocumentos

        // listener is null on the single-upload path from onContinuarItemXClick and non-null for
        // multiple uploads.
        val objListener = AsociarDocumentacionResultListener(this, listener)


        // All of vectorDocumentos is sent in one call for this api_ID, tipo and subtipo.
        val asociar = AsociarDocumentacionModelAction(api_ID, tipo, subtipo, versionDocumentos, documentacion, objListener)
        asociar.execute()
    }


    fun getAsociarDocumentacion(): AsociarDocumentacionVO?{
        // Returns null while the lateinit field is unassigned.
        return if(this::asociarDocumentacionVO.isInitialized) {
            asociarDocumentacionVO
        } else {
            null
        }
    }

    fun hideToolBar(){
        if(supportActionBar!==null){
            supportActionBar?.hide()
        }
    }
    fun showToolBar(){
        if(supportActionBar!==null){
            supportActionBar?.show()
        }
    }


    @Throws(IOException::class)
    fun resizeImageForUpload(pathFile: String,nombreFichero:String): File {


        // Scales so that the longer side becomes 1400 px, keeping the aspect ratio, and also
        // enlarges smaller images. For example, 3000×4000 gives ratio 0.35 and a 1050×1400 image,
        // and 4000×3000 gives 1400×1050. Square images take the else branch and become 1400×1400.
        var compressionHigh = 1400
        val ImageView = BitmapFactory.decodeFile(pathFile)
        // resizeo la imagene
        val originalHeight = ImageView.height
        val originalWidth= ImageView.width
        var newHeight = compressionHigh
        var newWidht = compressionHigh

        if(originalHeight>originalWidth) {
            val ratio = compressionHigh.toFloat() / ImageView.height

            newWidht = (ratio * ImageView.width).toInt()
        } else {
            val ratio = compressionHigh.toFloat() / ImageView.width
            newHeight = (ratio * ImageView.height).toInt()
        }

        val scaled = Bitmap.createScaledBitmap(ImageView, newWidht, newHeight, false)
        // Because this uses createImageFile(…, false), the current step's screen now points at the
        // scaled copy rather than the original file.
        val fileUpload = createImageFile(nombreFichero,false)
        val ei: ExifInterface? = try {
            ExifInterface(File(pathFile).absolutePath)
        } catch (e: IOException) {
            e.printStackTrace(); null
        }

        // sin datos EXIF se toma la orientacion normal
        val orientation: Int = ei?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) ?: ExifInterface.ORIENTATION_NORMAL
        var rotatedBitmap: Bitmap = scaled
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotatedBitmap =  CamaraUtils.rotateBitmap(scaled, 90)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotatedBitmap =  CamaraUtils.rotateBitmap(scaled, 180)

            ExifInterface.ORIENTATION_ROTATE_270 -> rotatedBitmap =  CamaraUtils.rotateBitmap(scaled, 270)

        }


        val fos = FileOutputStream(fileUpload)
        // Written with Bitmap.CompressFormat.PNG at quality 100. The source and result bitmaps are
        // recycled only after the stream is closed.
        rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush();
        fos.close();
        ImageView.recycle()
        rotatedBitmap.recycle()
        return fileUpload
    }


    /**
     * Same 1400 px scaling as resizeImageForUpload, but it ignores EXIF orientation and does not
     * change any screen's imageFilePath. It writes to a new temp file in the DCIM directory.
     */
    fun resizeImageForUploadWithOutRotation(pathFile: String,nombreFichero:String): File {


        var compressionHigh = 1400
        val ImageView = BitmapFactory.decodeFile(pathFile)
        // resizeo la imagene
        val originalHeight = ImageView.height
        val originalWidth= ImageView.width
        var newHeight = compressionHigh
        var newWidht = compressionHigh

        if(originalHeight>originalWidth) {

            val ratio = compressionHigh.toFloat() / ImageView.height

            newWidht = (ratio * ImageView.width).toInt()
        } else {
            val ratio = compressionHigh.toFloat() / ImageView.width


            newHeight = (ratio * ImageView.height).toInt()

        }

        val scaled = Bitmap.createScaledBitmap(ImageView, newWidht, newHeight, false)
        val fileUpload = File.createTempFile("IMG_"+nombreFichero, ".jpg", getExternalFilesDir(Environment.DIRECTORY_DCIM))

        val fos = FileOutputStream(fileUpload)
        scaled!!.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush();
        fos.close();
        ImageView.recycle()
        scaled.recycle()
        return fileUpload
    }

    /**
     * Single-file upload for the current step: scales the screen's image, AES-encrypts the bytes
     * with the KeyManager key and a fresh IV, and POSTs them to the screen's upload URL. The IV
     * goes as hex and the file name "<nombre>.jpg" goes in a header.
     */
    fun uploadFile(nombreFichero:String) {
        var rutaFichero =""
        // Cojo la foto anterior
        // cambio la imagen, la comprimo y la envio

        //Convert bitmap to byte array

        val hashtable = KHashtable()
        val secretKey = KeyManager.getInstance().key.toByteArray()

        var  outputStream =  ByteArrayOutputStream()
        var stream =  DataOutputStream(outputStream)
        // Reads the path before resizeImageForUpload replaces it with the scaled copy, so the
        // original image is the one that gets scaled.
        stream.write(resizeImageForUpload(infoPantallas.listaPantallas[actualStep - 1].imageFilePath!!, nombreFichero!!).readBytes())

        val iv = AESEncryptDecryption.generateIV(secretKey)
        val data: ByteArray = AESEncryptDecryption.encrypt(secretKey, iv, outputStream.toByteArray())
        val valorIV = AESEncryptDecryption.bytesToHex(iv)

        val buzonIntegration = BuzonIntegrator.getBuzonIntegration()
        val urlUploadImage = buzonIntegration.getUploadURL(infoPantallas.listaPantallas[actualStep - 1].url_upload)

        var headers = Hashtable<String, String>()
        headers.put("x-braroto-file-name", "$nombreFichero.jpg")
        rutaFichero = "$nombreFichero.jpg"
        // The response is handled by UploadFileRunningClient, which receives the key and the file
        // name used here.
        HttpPOSTClient(UploadFileRunningClient(this, nombreFichero,secretKey, hashtable,rutaFichero), urlUploadImage, data, valorIV, headers).start()
    }

    /**
     * Sequential alternative to the multipart upload. It sends the screen at indexIni as its own
     * encrypted POST, or skips it when it has no path or is already uploaded.
     */
    fun uploadMultipleFile(nombreFichero:String,indexIni:Int, listener:SubidaMultipleFinishListener,subtipo:String) {
        var rutaFichero =""
        val image = infoPantallas.listaPantallas[indexIni]


        if(!image.imgUploaded && !image.imageFilePath.isNullOrEmpty()){
            //Convert bitmap to byte array

            val hashtable = KHashtable()
            val secretKey = KeyManager.getInstance().key.toByteArray()

            val  outputStream =  ByteArrayOutputStream()
            val stream =  DataOutputStream(outputStream)
            val data:ByteArray
            // PDF bytes are sent unchanged; images are scaled with no rotation before encryption.
            if(image.mimeType.contains(PDF, true)) {
                stream.write(File(infoPantallas.listaPantallas[indexIni].imageFilePath!!).readBytes())
            } else {
                stream.write(resizeImageForUploadWithOutRotation(infoPantallas.listaPantallas[indexIni].imageFilePath!!, nombreFichero!!).readBytes())
            }

            val iv = AESEncryptDecryption.generateIV(secretKey)
            data = AESEncryptDecryption.encrypt(secretKey, iv, outputStream.toByteArray())
            val valorIV = AESEncryptDecryption.bytesToHex(iv)

            val buzonIntegration = BuzonIntegrator.getBuzonIntegration()
            val urlUploadImage = buzonIntegration.getUploadURL(infoPantallas.listaPantallas[indexIni].url_upload)

            var headers = Hashtable<String, String>()
            if(image.mimeType.contains(PDF, true)) {
                // The name includes the index, so a screen at index 3 with nombreFichero "x" is
                // sent as "x3.pdf" or "x3.jpg".
                rutaFichero = "$nombreFichero$indexIni.pdf"
                headers.put("x-braroto-file-name", "$nombreFichero$indexIni.pdf")
            } else {
                rutaFichero = "$nombreFichero$indexIni.jpg"
                headers.put("x-braroto-file-name", "$nombreFichero$indexIni.jpg")
            }
            HttpPOSTClient(UploadMultipleFileRunningClient(this, nombreFichero,indexIni,secretKey, hashtable,rutaFichero,listener, subtipo), urlUploadImage, data, valorIV, headers).start()
        }else{
            if(indexIni<infoPantallas.listaPantallas.size -1){
                // A skipped screen moves on to the next index, using that screen's tipo in lower
                // case as the file name.
                uploadMultipleFile(infoPantallas.listaPantallas[indexIni+1].tipo!!.toLowerCase(),indexIni+1,listener,subtipo)
            }else{
                // After the last screen, association runs only if documents were collected;
                // otherwise the listener gets success straight away.
                if (infoPantallas.vectorDocumentos.size>0){
                    asociarDocumentacion(listener, subtipo)
                }else{
                    listener.onFinishListener(true)
                }
            }
        }



    }
    //endregion

    fun showDialogPerdidaImagenes(listener:OnGestionPerdidaImagenesListener) {

        // The dialog's two buttons are forwarded to the given listener through
        // PerdidaImagenesDialogCallback.
        DialogUtils.showSimpleAskActionDialog(this,getString(R.string.ecorrespondencia_solicitud_documentacion_dialogo_perdida_imagenes_titulo), getString(R.string.ecorrespondencia_solicitud_documentacion_dialogo_perdida_imagenes_texto),
                getString(R.string.ecorrespondencia_solicitud_documentacion_dialogo_perdida_imagenes_boton_confirmar),getString(R.string.ecorrespondencia_solicitud_documentacion_dialogo_perdida_imagenes_boton_cancelar),
                PerdidaImagenesDialogCallback(listener))

    }
}
