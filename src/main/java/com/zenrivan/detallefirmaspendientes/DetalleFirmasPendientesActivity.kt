/*
 * Runs a two-screen wizard for a single pending signature, identified by the API_ID extra: it
 * loads the signature detail, shows it on the start screen, and on confirmation submits the
 * signature and moves to the end screen. onPostResume starts the detail request only while no
 * detail is held. The request's success callback then hands the detail to the start fragment that
 * gotoStep stored. The detail and API_ID are kept across recreation through saveState and
 * restoreState, and the fragments read the detail and the signing result back through the two
 * listener getters.
 */
package com.zenrivan.detallefirmaspendientes

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.braroto.abancanetwork.model.ModelAction
import com.zenrivan.detallefirmaspendientes.modelaction.ConsultaDetalleFirmaPendienteModelAction
import com.zenrivan.detallefirmaspendientes.modelaction.FirmaDiferidaFirmarSolicitudModelAction
import com.zenrivan.vo.DetalleFirmaPendienteVO
import com.zenrivan.vo.ResultadoFirmaDiferidaFirmarVO
import com.elroro.coreutils.CoreUtils
import com.elroro.R
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.elroro.nomasystems.util.NomaLog
import com.elroro.screen.activity.WizzardBaseActivity
import com.elroro.utils.DialogUtils
import java.util.Hashtable

/**
 * The start and end fragments call back into this class through the two listener interfaces it
 * implements, so both fragments share the same detail and result.
 */
class DetalleFirmasPendientesActivity : WizzardBaseActivity(),
    DetalleFirmasPendientesFragment_Inicio.OnDetalleFirmasPendientesInicioListener,
    DetalleFirmasPendientesFragment_Fin.OnDetalleFirmasPendientesFinListener {
    /**
     * Set from the launching intent in onCreate or from the saved bundle. Every service call sends
     * it, so it must be set before either request runs.
     */
    lateinit var api_ID: String
    override fun getLayoutId(): Int {
        return R.layout.activity_configuracionnotificacionesbase_white
    }

    /**
     * Any tag other than the two known ones falls back to the start fragment.
     */
    override fun createFragment(tag: String?): Fragment {
        val fragment: Fragment
        if (tag == TAG_FRAGMENT_INICIO) {
            fragment = DetalleFirmasPendientesFragment_Inicio()
        } else if (tag == TAG_FRAGMENT_FIN) {
            // The end screen is shown with an empty title, replacing the one set in onCreate.
            title = ""
            fragment = DetalleFirmasPendientesFragment_Fin()
        } else {
            fragment = DetalleFirmasPendientesFragment_Inicio()
        }
        return fragment
    }

    /**
     * Only the first step has a successor, and that successor is nextRequestCode. From any other
     * step the result is 0, which gotoStep treats as leaving the activity.
     */
    override fun getNextStep(): Int {
        var nextStep = 0
        val actualStep: Int? = actualStep
        if (actualStep == firstStepValue) { nextStep = nextRequestCode }
        return nextStep
    }

    /**
     * Always 0, so going back from any step ends up in the 0 branch of gotoStep.
     */
    override fun getPreviousStep(): Int {
        val previousStep = 0
        val actualStep: Int = actualStep
        return previousStep
    }

    override fun getJumpStep(): Int {
        return 0
    }

    override fun gotoStep() {
        val actualStep: Int = actualStep

        if (actualStep == firstStepValue) {
            // The start fragment is kept so the load callback can pass the detail to it. That
            // callback therefore needs this branch to have run first.
            detalleFirmasPendientesFragment_Inicio = changeFragment(TAG_FRAGMENT_INICIO) as DetalleFirmasPendientesFragment_Inicio
        } else if (actualStep == nextRequestCode) {
            changeFragment(TAG_FRAGMENT_FIN)
        } else if (actualStep == 0) {
            // Step 0 is the exit path, reached from onDetalleContratoClick and from the 0 values
            // returned by the step getters.
            super.onBackPressed()
        } else {
            changeFragment(TAG_FRAGMENT_INICIO)
        }
    }

    override fun finishWizard() {}
    override fun saveState(outState: Bundle?) {
        outState?.putString("API_ID", api_ID)
        outState?.putInt("ACTUAL_STEP", actualStep)
        // The value comes from getDetalleFirmasPendientes, so it is null when the detail has not
        // loaded yet.
        outState?.putSerializable("DETALLE_FIRMA", detalleFirmasPendientes)
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        // This expects the bundle written by saveState; the detail is absent if it had not loaded yet.
        api_ID = savedInstanceState!!.getString("API_ID") as String
        setActualStep(savedInstanceState.getInt("ACTUAL_STEP"))
        (savedInstanceState.getSerializable("DETALLE_FIRMA") as DetalleFirmaPendienteVO?)?.let { detalleFirmaPendiente = it }
    }

    lateinit var detalleFirmasPendientesFragment_Inicio: DetalleFirmasPendientesFragment_Inicio
    lateinit var detalleFirmaPendiente: DetalleFirmaPendienteVO
    /**
     * Stays null until a signing request succeeds. The end fragment reads it through
     * getResultadoFirmar.
     */
    var resultadoFirma : ResultadoFirmaDiferidaFirmarVO? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = intent
        // The cast needs the extra to be present. A missing API_ID fails here rather than later in
        // a request.
        api_ID = input.extras?.getString("API_ID") as String
        title = getString(com.zenrivan.R.string.detalle_firmas_pendientes_titulo)

    }

    // -----------------------------------------------------------------------------------------------------------------
    // LIFECYCLE METHOD
    // -----------------------------------------------------------------------------------------------------------------
    public override fun onPostResume() {
        super.onPostResume()
        // Goes through getDetalleFirmasPendientes, which returns null until the lateinit detail is
        // assigned. This keeps each later resume from requesting the detail again once it has
        // loaded or been restored.
        if (detalleFirmasPendientes == null)
            loadDetalleFirmaPendiente()
    }

    // -----------------------------------------------------------------------------------------------------------------
    // BASE METHOD
    // -----------------------------------------------------------------------------------------------------------------
    fun loadDetalleFirmaPendiente() {
        startWaiting()
        val listener = object : ResultWithTitleAndObjectModelActionListener {
            override fun onSuccessProcessData(result: Any) {
                NomaLog.info(logTag, "Detalle firma pendiente cargado")
                stopWaiting()

                // Stored before the fragment is updated, so the getter and saveState see the
                // detail from this point on.
                detalleFirmaPendiente = result as DetalleFirmaPendienteVO
                runOnUiThread{
                    detalleFirmasPendientesFragment_Inicio.loadDetalle(detalleFirmaPendiente)
                }
            }

            override fun onErrorProcessData(title: String, text: String, pantalla: Hashtable<*, *>, actionShouldBeDone: ModelAction.Acciones) {
                NomaLog.error("ERROR OBTENIENDO DETALLE FIRMA PENDIENTE", "titulo -> $title   Texto -> $text")
                stopWaiting()
                runOnUiThread {
                    // The error toast and the exit happen only when checkTimeoutResult returns
                    // true for the action the error reports.
                    if (CoreUtils.checkTimeoutResult(this@DetalleFirmasPendientesActivity, actionShouldBeDone)) {
                        Toast.makeText(this@DetalleFirmasPendientesActivity,
                            getString(com.zenrivan.R.string.message_error_obteniendo_detalle),
                            Toast.LENGTH_SHORT)
                            .show()
                        onBackPressed()
                    }
                }
            }
        }

        // The callbacks may arrive off the main thread, which is why both of them wrap UI work in
        // runOnUiThread.
        ConsultaDetalleFirmaPendienteModelAction(api_ID, listener).execute()
    }

    // -----------------------------------------------------------------------------------------------------------------
    // EVENTS METHODS AND CALLBACKS
    // -----------------------------------------------------------------------------------------------------------------
    override fun getDetalleFirmasPendientes(): DetalleFirmaPendienteVO? {
        // Tests the lateinit backing field so that callers get null instead of an exception when
        // nothing has loaded.
        return when  (::detalleFirmaPendiente.isInitialized){
            true-> detalleFirmaPendiente
            else-> null
        }
    }

    override fun getResultadoFirmar(): ResultadoFirmaDiferidaFirmarVO? {
        return resultadoFirma
    }

    override fun onDetalleContratoClick() {
        // Setting step 0 sends gotoStep into its super.onBackPressed branch.
        setActualStep(0)
        gotoStep()
    }

    override fun onFirmarClick() {
        //ACÁ EJECUTAR LA LLAMADA AL SERVICIO DE FIRMA
        startWaiting()
        val listener = object : ResultWithTitleAndObjectModelActionListener {
            override fun onSuccessProcessData(result: Any) {
                // Stored before pulsadoNext runs, so the end fragment can read it through
                // getResultadoFirmar.
                resultadoFirma = result as ResultadoFirmaDiferidaFirmarVO
                NomaLog.info(logTag, "Detalle firma pendiente cargado")
                stopWaiting()

                runOnUiThread{
                    pulsadoNext()
                }
            }

            override fun onErrorProcessData(title: String, text: String, pantalla: Hashtable<*, *>, actionShouldBeDone: ModelAction.Acciones) {
                NomaLog.error("ERROR FIRMANDO FIRMA PENDIENTE", "titulo -> $title   Texto -> $text")
                stopWaiting()
                runOnUiThread {
                    //MOSTRAR MENSAJE
                    when(CoreUtils.isSessionReadyToRun(this@DetalleFirmasPendientesActivity)){
                        true -> DialogUtils.showSimpleStandardDialog(this@DetalleFirmasPendientesActivity, title, text, 1, object: DialogUtils.DialogOkAcceptor{
                            override fun onDialogPressOk() {
                               exitActivity()
                            }
                        })
                        else -> exitActivity()
                    }

                }
            }
        }

        // Signs the request identified by the same api_ID used to load the detail.
        FirmaDiferidaFirmarSolicitudModelAction(api_ID, listener).execute()

    }

    companion object {
        // PUBLIC STATIC CONSTANTS
        var LOG_TAG = DetalleFirmasPendientesActivity::class.java.simpleName // Pon un Tag Ãºnico a cada Activity para que se puedan ver centralizados todos los logs

        private const val TAG_FRAGMENT_VACIO = "FRAGMENT_DETALLE_FIRMAS_PENDIENTES_VACIO"
        /**
         * These two tags select the fragment in createFragment and name it in the changeFragment
         * calls in gotoStep.
         */
        private var TAG_FRAGMENT_INICIO = "FRAGMENT_DETALLE_FIRMAS_PENDIENTES_INICIO"
        private var TAG_FRAGMENT_FIN = "FRAGMENT_DETALLE_FIRMAS_PENDIENTES_FIN"
    }

}
