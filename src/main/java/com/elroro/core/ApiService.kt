/*
 * Sends one network operation built from a request payload and suspends the caller until the reply
 * arrives. runEndpoint stores the endpoint name and the coroutine continuation, then calls
 * execute. execute starts the params, flattens the payload into params and sends them. onSuccess
 * and onError each map the reply to a Result, log an analytics event named "Cmd" plus the command
 * name, and resume the stored continuation.
 */
package com.elroro.core

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.elroro.core.constants.CoreAnalytics
import com.elroro.coreui.base.BaseError
import com.elroro.core.modelaction.extractPopup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Hashtable
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

open class ApiService<T>(request: ApiRequest<out Any>?, private val responseType: Class<T>) :
    ModelAction() {

    @Suppress("UNCHECKED_CAST")
    private val request: ApiRequest<Any>? = request as? ApiRequest<Any>
    private var continuation: Continuation<Result<T>>? = null

    private fun convertToHashtable(map: Map<*, *>): Hashtable<String, Any?> {
        val hashtable = Hashtable<String, Any?>()
        for ((key, value) in map) {
            // Keys must be Strings, or this cast throws ClassCastException; values, nested maps
            // included, are put unchanged.
            hashtable[key as String] = value
        }
        return hashtable
    }

    /**
     * Flattens the top-level properties of data into params by serializing it to JSON and parsing
     * that back as a generic map, where Moshi holds every number as a Double. For example, an
     * object with id = 5 and name = "a" gives {id=5.0, name=a}, so addParam("id", 5) and
     * addParam("name", "a") are called.
     */
    fun dataTransform(data: Any) {
        // Crear Moshi con el KotlinJsonAdapterFactory
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        // Crear un adaptador utilizando el tipo en runtime
        val adapter: JsonAdapter<Any> =
            moshi.adapter(data.javaClass)

        // Serializar el objeto a JSON
        val json = adapter.toJson(data)

        // Crear un adaptador para analizar el JSON en un Map
        @Suppress("UNCHECKED_CAST")
        val mapAdapter: JsonAdapter<Map<String, Any>> =
            moshi.adapter(MutableMap::class.java) as JsonAdapter<Map<String, Any>>

        // Convertir el JSON en un Map
        val params = mapAdapter.fromJson(json)

        // Recorrer el mapa y procesar cada entrada
        params?.let {
            for ((key, value) in it) {
                val k = key as? String // Esto evita cualquier problema de tipo no seguro
                when (value) {
                    is Map<*, *> -> {
                        addParam(k, convertToHashtable(value))
                    }

                    is String -> {
                        addParam(k, value)
                    }

                    is Int -> {
                        addParam(k, value)
                    }

                    is Double -> {
                        // Only whole numbers are sent, as Int: 3.0 becomes 3, while 2.5 is not
                        // added; booleans and other unmatched types reach the empty else branch
                        // and are not sent either.
                        if (value == value.toInt().toDouble()) addParam(k, value.toInt())
                    }

                    is ArrayList<*> -> {
                        addParam(k, value)
                    }

                    else -> {
                    }
                }
            }
        }
    }

    override fun execute() {
        request?.let {
            val requestBase = it.data
            // initParams is called before any addParam, and sendRequest runs only after all params
            // are added.
            initParams()
            dataTransform(requestBase)
            sendRequest()
        }
    }

    /**
     * Handles success response and converts it to model response
     */
    override fun onSuccess(params: Hashtable<String, Any>?) {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        // The reply map is turned into JSON and parsed into responseType; a null params map, or a
        // parse that yields null, gives Result.Error with EXIT_ACTION.
        val jsonString = moshi.adapter(Map::class.java).toJson(params?.toMap())
        val model = moshi.adapter(responseType).fromJson(jsonString)

        val result = model?.let { Result.Response(it) } ?: run {
            Result.Error(BaseError(Acciones.EXIT_ACTION))
        }

        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
            "Cmd" + commandName,
            CoreAnalytics.getParamResultadoOperacionOk(true)
        )
        // Resumir con el resultado exitoso
        continuation?.resume(result)
    }

    /**
     * Handles general error
     */
    override fun onError(datosOperacion: Hashtable<String, Any>, error: Acciones) {
        // extractPopup gets false only for EXIT_ACTION, and the raw operation data is kept in the
        // BaseError.
        val baseError = BaseError(error, extractPopup(datosOperacion, error != Acciones.EXIT_ACTION), datosOperacion)
        val errResult = Result.Error(baseError)

        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
            "Cmd" + commandName,
            CoreAnalytics.getParamResultadoOperacionOk(false)
        )

        // Resumir con el error
        continuation?.resume(errResult)
    }


    suspend fun runEndpoint(endpointName: String): Result<T> =
        suspendCoroutine { cont ->
            commandName = endpointName
            // The continuation is stored before execute because the callbacks resume it only if it
            // is already set.
            continuation = cont
            // Ejecutar la transacción
            execute()
        }
}
