/*
 * Runs a DNI upload wizard on top of SubidaDeFicherosBaseActivity. onCreate prepares a multipart
 * form builder and an HTTP client with 20 second timeouts. The step methods fix the order
 * pasoInicial, PASO_ITEM_1, PASO_ITEM_2, pasoFinal. createInfoPantallas builds the screens from
 * the pending-documentation details.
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

class DetalleDocumentacionPendienteDNIActivity : SubidaDeFicherosBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The form-type builder and the client are set before any upload, so they must be assigned
        // here in onCreate, after super.onCreate.
        builder = MultipartBuilder()
        builder.type(MultipartBuilder.FORM)
        client = OkHttpClient()
        // Connect, read and write each time out after 20 seconds.
        client.setConnectTimeout(20, TimeUnit.SECONDS)
        client.setReadTimeout(20, TimeUnit.SECONDS)
        client.setWriteTimeout(20, TimeUnit.SECONDS)

        hideToolBar()
    }

    companion object {

        var LOG_TAG: String = DetalleDocumentacionPendienteDNIActivity::class.java.simpleName
    }

    /**
     * Walks forward one step. For example, PASO_ITEM_1 gives PASO_ITEM_2, and PASO_ITEM_2 gives
     * pasoFinal.
     */
    override fun getNextStep(): Int {
        if (actualStep == pasoInicial) {
            return SubidaDeFicherosBaseActivity.PASO_ITEM_1
        } else if (actualStep == SubidaDeFicherosBaseActivity.PASO_ITEM_1) {
            return SubidaDeFicherosBaseActivity.PASO_ITEM_2
        } else if (actualStep == SubidaDeFicherosBaseActivity.PASO_ITEM_2) {
            return pasoFinal
        }
        // Any step outside the three listed, including pasoFinal, yields 0.
        return 0
    }

    /**
     * This wizard has no jump, so it always returns 0.
     */
    override fun getJumpStep(): Int {
        return 0
    }

    /**
     * Mirrors getNextStep backwards. pasoInicial yields 0, PASO_ITEM_1 returns to pasoInicial, and
     * PASO_ITEM_2 returns to PASO_ITEM_1.
     */
    override fun getPreviousStep(): Int {
        if (actualStep == pasoInicial) {
            return 0
        } else if (actualStep == SubidaDeFicherosBaseActivity.PASO_ITEM_1) {
            return pasoInicial
        } else if (actualStep == SubidaDeFicherosBaseActivity.PASO_ITEM_2) {
            return SubidaDeFicherosBaseActivity.PASO_ITEM_1
        }
        return 0
    }

    override fun finishWizard() {

    }


    /**
     * Builds the screens in display order: an intro screen with three notes, one screen per front
     * or back item, then a closing screen.
     */
    override fun createInfoPantallas() {
        infoPantallas = InfoPantallasObject()
        val textoList = ArrayList<String>()
        textoList.add(this.getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_dni_importante_uno))
        textoList.add(this.getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_dni_importante_dos))
        textoList.add(this.getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_dni_importante_tres))
        infoPantallas.listaPantallas.add(PantallaObject(null, "", R.drawable.dni,
                this.getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_dni),
                this.getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_dni_info),
                textoList, BuzonFC.EV_SCR_INICIO_ADJUNTAR_DNI))


        // Requires detallesDocumentacionPendiente to be set before this runs, otherwise !! throws.
        // Items are visited in document order, then item order.
        for (documentoVO in detallesDocumentacionPendiente!!.listadoDocumentos) {
            for (pendientesVo in documentoVO.listadoItems) {
                // Items whose tipo matches neither ANVERSO_TIPO nor REVERSO_TIPO get no screen.
                if (pendientesVo.tipo == ANVERSO_TIPO) {

                    infoPantallas.listaPantallas.add(PantallaObject(pendientesVo, this.getString(R.string.ecorrespondencia_solicitud_documentacion_anverso_titulo)
                            , R.drawable.dni, "", this.getString(R.string.ecorrespondencia_solicitud_documentacion_anverso_texto),
                            ArrayList(), BuzonFC.EV_SCR_ADJUNTAR_IMAGEN_DNI))
                } else if (pendientesVo.tipo == REVERSO_TIPO) {

                    // Back-side screens differ from front-side ones only in the title and the
                    // dni_back image.
                    infoPantallas.listaPantallas.add(PantallaObject(pendientesVo,
                            this.getString(R.string.ecorrespondencia_solicitud_documentacion_reverso_titulo),
                            R.drawable.dni_back, "", this.getString(R.string.ecorrespondencia_solicitud_documentacion_anverso_texto),
                            ArrayList(), BuzonFC.EV_SCR_ADJUNTAR_IMAGEN_DNI))
                }
            }
        }

        val textoListFinal = ArrayList<String>()
        textoListFinal.add(this.getString(R.string.ecorrespondencia_solicitud_documentacion_final_exito_subida))
        textoListFinal.add(this.getString(R.string.ecorrespondencia_solicitud_documentacion_final_validacion))
        textoListFinal.add(this.getString(R.string.ecorrespondencia_solicitud_documentacion_final_productos))
        // The closing screen has no item, title or subtitle, only the three result notes.
        infoPantallas.listaPantallas.add(PantallaObject(null, "", R.drawable.dni, "", "", textoListFinal, BuzonFC.EV_SCR_FIN_ADJUNTAR_DNI))
    }
}
