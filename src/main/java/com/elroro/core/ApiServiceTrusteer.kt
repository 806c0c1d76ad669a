/*
 * Works like ApiService: runEndpoint suspends until onSuccess or onError resumes the stored
 * continuation. It adds an abstract runOperation step that subclasses use to add extra params
 * after the payload and before sendRequest. Nested objects and lists in the payload become
 * Hashtables and Vectors of Hashtables through the recursive convertToKHashtable.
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
import java.util.Vector
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

abstract class ApiServiceTrusteer<T>(request: ApiRequest<out Any>?, private val responseType: Class<T>) :
    ModelAction() {

    @Suppress("UNCHECKED_CAST")
    private val request: ApiRequest<Any>? = request as? ApiRequest<Any>
    private var continuation: Continuation<Result<T>>? = null

    /**
     * Round-trips the map through JSON so every number becomes a Double, then rebuilds it keeping
     * only maps, strings, whole numbers and lists. For example, {a={b=2}} gives
     * Hashtable{a=Hashtable{b=2}}, while 2.5, booleans and nulls are dropped.
     */
    @Suppress("UNCHECKED_CAST")
    private fun convertToKHashtable(map: Map<String, Any?>): Hashtable<String, Any> {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        val mapAdapter: JsonAdapter<Map<String, Any?>> =
            moshi.adapter(
                Map::class.java,
            ) as JsonAdapter<Map<String, Any?>>

        val json = mapAdapter.toJson(map)

        val params = mapAdapter.fromJson(json)

        val khashTable = Hashtable<String, Any>()
        // Unmatched types, nulls included, are never put, so the Hashtable gets no null value.
        // Each list element must be a map, or the cast throws ClassCastException; a list of two
        // objects becomes a Vector of two Hashtables.
        params?.forEach { (key, value) ->
            when (value) {
                is Map<*, *> -> khashTable[key] = convertToKHashtable(value as Map<String, Any?>)
                is String -> khashTable[key] = value
                is Double -> if (value.toInt().toDouble() == value) khashTable[key] = value.toInt()
                is ArrayList<*> -> khashTable[key] =
                    Vector(value.map { convertToKHashtable(it as Map<String, Any?>) })
            }
        }

        return khashTable
    }

    /**
     * Flattens the payload's top-level properties into params as ApiService does, but nested
     * objects go through convertToKHashtable. Top-level lists, booleans and nulls are not added,
     * and numbers arrive as Double and are sent as Int only when whole, so 4.0 is sent as 4.
     */
    @Suppress("UNCHECKED_CAST")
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
        val mapAdapter: JsonAdapter<Map<String, Any>> =
            moshi.adapter(Map::class.java) as JsonAdapter<Map<String, Any>>

        // Convertir el JSON en un Map
        val params = mapAdapter.fromJson(json)

        // Recorrer el mapa y procesar cada entrada
        params?.forEach { (key, value) ->
            when (value) {
                is Map<*, *> -> {
                    addParam(key, convertToKHashtable(value as Map<String, Any?>))
                }

                is String -> {
                    addParam(key, value)
                }

                is Double -> {
                    if (value.toInt().toDouble() == value) addParam(key, value.toInt())
                }
            }
        }
    }

    override fun execute() {
        request?.let {
            val requestBase = it.data
            // The order matters: initParams first, then the payload params, then runOperation so
            // its params come after the payload, and sendRequest last.
            initParams()
            dataTransform(requestBase)
            runOperation()
            sendRequest()
        }
    }

    /**
     * Adds the operation-specific data before the operation is launched
     */
    abstract fun runOperation()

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
