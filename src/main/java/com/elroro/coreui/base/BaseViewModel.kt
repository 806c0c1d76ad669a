/*
 * Holds the LiveData streams a fragment or activity observes: loading state, OK and error-action
 * events wrapped in Event, an error screen table and BaseError events. Every publish uses
 * postValue, so these methods can be called off the main thread. BaseKoinFragment reads the Event
 * values through contentIfNotHandled.
 */
package com.elroro.coreui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.braroto.abancanetwork.model.ModelAction
import com.elroro.coreui.errorhandling.ErrorHandlerProvider
import java.util.Hashtable

abstract class BaseViewModel : ViewModel() {
    private var TAG = "BASE_VIEW_MODEL"

    val isLoading = MutableLiveData<Boolean>()
    internal var okAction = MutableLiveData<Event<Boolean>>()
    var errorAction: MutableLiveData<Event<ModelAction.Acciones>> = MutableLiveData()
    var errorScreen: MutableLiveData<Hashtable<*, *>?> = MutableLiveData()
    var errorEvent: MutableLiveData<Event<BaseError>> = MutableLiveData()

    /**
     * Publica el estado del loading en el ViewModel
     */
    fun postLoading(loading: Boolean) {
        isLoading.postValue(loading)
    }

    /**
     * Publica la acción de error (y la pantalla, si la hay). Con onlyTimeOut solo se publica el timeout.
     */
    fun errorHandling(
        actionShouldBeDone: ModelAction.Acciones,
        onlyTimeOut: Boolean = false,
        pantalla: Hashtable<*, *>? = null
    ) {
        // With onlyTimeOut set, any action other than TIMEOUT_EXIT_ACTION is dropped and pantalla
        // is ignored.
        if (onlyTimeOut) {
            if (actionShouldBeDone == ModelAction.Acciones.TIMEOUT_EXIT_ACTION) {
                errorAction.postValue(Event(actionShouldBeDone))
            }
        } else {
            // A null pantalla leaves errorScreen holding its previous value.
            if (pantalla != null)
                errorScreen.postValue(pantalla)
            errorAction.postValue(Event(actionShouldBeDone))
        }
    }

    fun okHandling() {
        okAction.postValue(Event(true))
    }

    fun errorHandling(
        error: BaseError,
        onFailureToHandle: (BaseError) -> Unit = {}
    ) {
        // With no ErrorHandlerProvider instance set, the error is dropped and onFailureToHandle
        // never runs.
        ErrorHandlerProvider.INSTANCE?.handleError(
            error = error,
            onFailureToHandled = onFailureToHandle
        )
    }
}
