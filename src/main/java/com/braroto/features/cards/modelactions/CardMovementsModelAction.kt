/*
 * Fetches a card's movement list, either from a cache keyed by card number or by sending the
 * "MovimientosTarjeta" command with only the filters that are set. A request counts as unfiltered
 * when dateInit, dateEnd, next and pocket are all null. Only unfiltered requests are served from
 * the cache, and onSuccess stores only unfiltered results, so each cache entry holds the latest
 * unfiltered reply for that card. Every server outcome logs a "CmdMovimientosTarjetas" analytics
 * event before the listener is called.
 */
package com.braroto.features.cards.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.core.firebase.analytics.AnalyticsEvents
import com.braroto.features.cards.models.CardMovementsListModel
import com.braroto.features.cards.models.CardMovementsSearchRequest
import com.elroro.CoreIntegrator
import com.elroro.core.listeners.DefaultModelListener

import java.util.Hashtable

import uk.co.elvivio.kserializable.KString

class CardMovementsModelAction(private val searchRequest: CardMovementsSearchRequest, val listener: DefaultModelListener<CardMovementsListModel>) : ModelAction() {
    companion object {
        const val PRIVATE_LOG_TAG = "UltimosMovimientosModelAction"
        const val PARAM_TARJETA = "TARJETA"
        const val PARAM_FECHA_INICIO = "FECHA_INICIO"
        const val PARAM_FECHA_FIN = "FECHA_FIN"
        const val PARAM_SIGUIENTE = "SIGUIENTE"
        const val PARAM_MULTIBOLSILLO = "MULTIBOLSILLO"
        const val PARAM_BOLSILLO = "BOLSILLO"
    }

    init {
        commandName = "MovimientosTarjeta"
    }

    /**
     * Only an unfiltered search (no start or end date, next page or pocket) is answered from the
     * cache, keyed by card number; any such filter always goes to the server.
     */
    override fun execute() {
        // The unfiltered test ignores multipocket, so a request that sets only multipocket is
        // still answered from the cache when an entry exists. The cache is read twice: once to
        // test and once to deliver.
        if (CoreIntegrator.getCacheProvider().get(searchRequest.card, CardMovementsListModel::class.java) != null &&
                searchRequest.dateInit == null && searchRequest.dateEnd == null &&
                searchRequest.next == null && searchRequest.pocket == null) {
            // A cache hit calls the listener directly from execute, with no request and no
            // analytics event.
            listener.onSuccessProcessData(CoreIntegrator.getCacheProvider().get(searchRequest.card, CardMovementsListModel::class.java))
        } else {
            initParams()

            val keyTarjeta = KString(searchRequest.card)
            params[KString(PARAM_TARJETA)] = keyTarjeta


            val dateInit = searchRequest.dateInit
            // For example, a value of 123456789 ms becomes "123456", because integer division
            // drops the remainder.
            if (dateInit != null) {
                // a la API se le pide la fecha en segundos: dividimos por mil para quitar los milisegundos.
                val keyFechaInicio = KString("" + dateInit.toLong() / 1000)
                params[KString(PARAM_FECHA_INICIO)] = keyFechaInicio


            }
            val dateEnd = searchRequest.dateEnd
            if (dateEnd != null) {
                // a la API se le pide la fecha en segundos: dividimos por mil para quitar los milisegundos.
                val keyFechaFin = KString("" + dateEnd.toLong() / 1000)
                params[KString(PARAM_FECHA_FIN)] = keyFechaFin
            }

            // The next value is sent as given under SIGUIENTE, and its presence alone keeps the
            // request out of the cache.
            val next = searchRequest.next
            if (next != null) {
                val keySiguiente = KString(next)
                params[KString(PARAM_SIGUIENTE)] = keySiguiente
            }

            // Unlike the other filters, multipocket is sent when set but never decides whether the
            // cache is read or written.
            val multipocket = searchRequest.multipocket
            if (multipocket != null) {
                val keyMultibolsillo = KString(multipocket)
                params[KString(PARAM_MULTIBOLSILLO)] = keyMultibolsillo

            }

            val pocket = searchRequest.pocket
            if (pocket != null) {
                val keyBolsillo = KString(pocket)
                params[KString(PARAM_BOLSILLO)] = keyBolsillo
            }


            sendRequest()
        }
    }

    override fun onSuccess(ht: Hashtable<String, Any>) {
        try {
            val movementsListModel = CardMovementsListModel()
            movementsListModel.fromHashtable(ht)
            // This condition matches the one in execute, so a filtered result never overwrites the
            // cached unfiltered list.
            if (searchRequest.dateInit == null && searchRequest.dateEnd == null &&
                    searchRequest.next == null && searchRequest.pocket == null)
                CoreIntegrator.getCacheProvider().save(searchRequest.card, movementsListModel)
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdMovimientosTarjetas", AnalyticsEvents.getParamResultadoOperacionOk(true))
            listener.onSuccessProcessData(movementsListModel)
        } catch (e: Exception) {
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdMovimientosTarjetas", AnalyticsEvents.getParamResultadoOperacionOk(false))
            // A parsing failure sends an empty hashtable with BASE_SCREEN_ACTION; the activation
            // command uses EXIT_ACTION here instead.
            listener.onErrorProcessData(Hashtable<Any, Any>(), Acciones.BASE_SCREEN_ACTION)
        }
    }

    override fun onError(ht: Hashtable<String, Any>, actionToBeDone: Acciones) {
        val message = "Ha habido un error => $actionToBeDone"
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdMovimientosTarjetas", AnalyticsEvents.getParamResultadoOperacionOk(false))
        // Server errors reach the listener unchanged, together with the action the base class
        // supplied.
        listener.onErrorProcessData(ht, actionToBeDone)
    }
}
