/*
 * Builds and drives a multi-screen wizard for uploading pending payroll documents, on top of
 * SubidaDeFicherosBaseActivity. createInfoPantallas turns each document in
 * detallesDocumentacionPendiente into an intro screen followed by one screen per recognised item,
 * then appends a single closing screen. The step overrides compute indices into that screen list
 * from the inherited actualStep, with nextRequestCode and 0 as special targets. onCreate prepares
 * a multipart form builder and an OkHttp client with 20-second timeouts that the inherited upload
 * logic can use.
 */
package com.zenrivan.detalledocumentacionpendiente

import android.os.Bundle
import com.zenrivan.R
import com.zenrivan.subidadeficheros.SubidaDeFicherosBaseActivity
import com.zenrivan.subidadeficheros.model.InfoPantallasObject
import com.zenrivan.subidadeficheros.model.PantallaObject
import com.zenrivan.utils.BuzonFC
import com.squareup.okhttp.MultipartBuilder
import com.squareup.okhttp.OkHttpClient
import java.util.concurrent.TimeUnit

class DetalleDocumentacionPendienteNominaActivity : SubidaDeFicherosBaseActivity() {

    // From the last screen go to nextRequestCode; from nextRequestCode start over at 0
    override fun getNextStep(): Int =
        if (actualStep == infoPantallas.listaPantallas.size -1) nextRequestCode
        else if (actualStep == nextRequestCode) 0
        else actualStep +1

    /**
     * Goes back one screen, but stays at 0 when already on firstStepValue, on nextRequestCode or
     * on 0. For example, actualStep 3 gives 2, while actualStep equal to nextRequestCode gives 0.
     */
    override fun getPreviousStep(): Int =
        if (actualStep == firstStepValue || actualStep == nextRequestCode
                || actualStep == 0) 0
        else actualStep-1

    /**
     * Every jump lands on screen index 0, the first screen built by createInfoPantallas.
     */
    override fun getJumpStep(): Int = 0

    /**
     * Starting from a fresh InfoPantallasObject means a repeated call rebuilds the list instead of
     * appending to an old one. The !! throws if detallesDocumentacionPendiente is still null.
     * Documents whose item count is not 1, 2 or 3 add no screens. Example: one document with items
     * of ITEM1_TIPO and ITEM2_TIPO gives an intro, two item screens and the closing screen, so
     * indices 0 to 3.
     */
    override fun createInfoPantallas() {
        infoPantallas = InfoPantallasObject()
        detallesDocumentacionPendiente!!.listadoDocumentos.forEach {
            // The single-item intro carries three bullets, unlike the two bullets used for the
            // two- and three-item cases.
            if (it.listadoItems.size == 1) {
                val listadoBullets = mutableListOf<String>()
                listadoBullets.add(getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_nomina_importante_seguridad))
                listadoBullets.add(getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_nomina_importante_agilizar))
                listadoBullets.add(getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_nomina_importante_obligacion))
                // A null item and an empty toolbar text mark an intro screen. The arguments are
                // item, toolbar text, drawable, title, body text, bullets and the event constant.
                infoPantallas.listaPantallas.add(PantallaObject(null, "", R.drawable.doc,
                        getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_una_nomina), getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_una_nomina_info),
                        listadoBullets, BuzonFC.EV_SCR_INICIO_ADJUNTAR_NOMINA))
                it.listadoItems.forEach {
                    // Only ITEM1_TIPO items get a screen here, so an item of another type yields
                    // an intro with no item screen after it.
                    if (it.tipo == ITEM1_TIPO)
                        infoPantallas.listaPantallas.add(PantallaObject(it, getString(R.string.ecorrespondencia_solicitud_documentacion_una_nomina_toolbar), R.drawable.doc,
                                getString(R.string.ecorrespondencia_solicitud_documentacion_una_nomina_titulo), getString(R.string.ecorrespondencia_solicitud_documentacion_una_nomina_texto), mutableListOf(),
                                BuzonFC.EV_SCR_ADJUNTAR_DOCUMENTO_NOMINA))
                }
            } else if (it.listadoItems.size == 2) {
                // The two- and three-item intros use the same two bullets and differ only in title
                // and info text.
                val listadoBullets = mutableListOf<String>()
                listadoBullets.add(getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_nomina_importante_comprobar))
                listadoBullets.add(getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_nomina_importante_contratacion))
                infoPantallas.listaPantallas.add(PantallaObject(null, "", R.drawable.doc,
                        getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_dos_nominas), getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_dos_nominas_info),
                        listadoBullets, BuzonFC.EV_SCR_INICIO_ADJUNTAR_NOMINA))
                it.listadoItems.forEach {
                    if (it.tipo == ITEM1_TIPO) {
                        // This first item screen is given an empty title, unlike the second item's
                        // screen.
                        infoPantallas.listaPantallas.add(PantallaObject(it, getString(R.string.ecorrespondencia_solicitud_documentacion_dos_nominas_uno_toolbar), R.drawable.doc,
                                "", getString(R.string.ecorrespondencia_solicitud_documentacion_dos_nominas_uno_texto), mutableListOf(),
                                BuzonFC.EV_SCR_ADJUNTAR_DOCUMENTO_NOMINA))
                    } else if (it.tipo == ITEM2_TIPO) {
                        infoPantallas.listaPantallas.add(PantallaObject(it, getString(R.string.ecorrespondencia_solicitud_documentacion_dos_nominas_dos_toolbar), R.drawable.doc,
                                getString(R.string.ecorrespondencia_solicitud_documentacion_dos_nominas_dos_titulo), getString(R.string.ecorrespondencia_solicitud_documentacion_dos_nominas_dos_texto),
                                mutableListOf(),
                                BuzonFC.EV_SCR_ADJUNTAR_DOCUMENTO_NOMINA))
                    }
                }
            } else if (it.listadoItems.size == 3) {
                val listadoBullets = mutableListOf<String>()
                listadoBullets.add(getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_nomina_importante_comprobar))
                listadoBullets.add(getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_nomina_importante_contratacion))
                infoPantallas.listaPantallas.add(PantallaObject(null, "", R.drawable.doc,
                        getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_tres_nominas), getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_tres_nominas_info),
                        listadoBullets, BuzonFC.EV_SCR_INICIO_ADJUNTAR_NOMINA))
                // Screens follow the order of listadoItems, not the order of the type constants.
                // Items matching none of the three types are skipped.
                it.listadoItems.forEach {
                    if (it.tipo == ITEM1_TIPO) {
                        infoPantallas.listaPantallas.add(PantallaObject(it, getString(R.string.ecorrespondencia_solicitud_documentacion_tres_nominas_uno_toolbar), R.drawable.doc,
                                "", getString(R.string.ecorrespondencia_solicitud_documentacion_tres_nominas_uno_texto), mutableListOf(),
                                BuzonFC.EV_SCR_ADJUNTAR_DOCUMENTO_NOMINA))
                    } else if (it.tipo == ITEM2_TIPO) {
                        infoPantallas.listaPantallas.add(PantallaObject(it, getString(R.string.ecorrespondencia_solicitud_documentacion_tres_nominas_dos_toolbar), R.drawable.doc,
                                getString(R.string.ecorrespondencia_solicitud_documentacion_tres_nominas_dos_titulo), getString(R.string.ecorrespondencia_solicitud_documentacion_tres_nominas_dos_texto),
                                mutableListOf(),
                                BuzonFC.EV_SCR_ADJUNTAR_DOCUMENTO_NOMINA))
                    } else if (it.tipo == ITEM3_TIPO) {
                        infoPantallas.listaPantallas.add(PantallaObject(it, getString(R.string.ecorrespondencia_solicitud_documentacion_tres_nominas_tres_toolbar), R.drawable.doc,
                                getString(R.string.ecorrespondencia_solicitud_documentacion_tres_nominas_tres_titulo), getString(R.string.ecorrespondencia_solicitud_documentacion_tres_nominas_tres_texto),
                                mutableListOf(),
                                BuzonFC.EV_SCR_ADJUNTAR_DOCUMENTO_NOMINA))
                    }
                }
            }


        }

        // The closing screen is always appended last, even when no document matched. The list
        // therefore never ends up empty, and its last index is the point where getNextStep
        // switches to nextRequestCode.
        val finalBullets = mutableListOf<String>()
        finalBullets.add(getString(R.string.ecorrespondencia_solicitud_documentacion_nomina_final_exito_subida))
        finalBullets.add(getString(R.string.ecorrespondencia_solicitud_documentacion_nomina_final_validacion))
        finalBullets.add(getString(R.string.ecorrespondencia_solicitud_documentacion_nomina_final_productos))
        infoPantallas.listaPantallas.add(PantallaObject(null, "", R.drawable.doc, "", "",finalBullets,
                BuzonFC.EV_SCR_FIN_ADJUNTAR_NOMINA))
    }

    /**
     * Finishing the wizard does nothing in this subclass.
     */
    override fun finishWizard() {}

    /**
     * super.onCreate runs first, so builder and client are assigned after the base class has set
     * itself up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FORM sets the multipart content type to form-data for the parts the upload adds later.
        builder = MultipartBuilder()
        builder.type(MultipartBuilder.FORM)

        client = OkHttpClient()

        // Connect, read and write each get the same 20-second limit, so a stalled upload fails
        // instead of hanging.
        client.setConnectTimeout(20, TimeUnit.SECONDS)
        client.setReadTimeout(20, TimeUnit.SECONDS)
        client.setWriteTimeout(20, TimeUnit.SECONDS)

        // The wizard screens run with the toolbar hidden.
        hideToolBar()
    }

    companion object {
        /**
         * The tag is declared as a var, so it can be reassigned at runtime.
         */
        var LOG_TAG: String = "DetalleDocumentacionPendienteNominaActivity"
    }

}
