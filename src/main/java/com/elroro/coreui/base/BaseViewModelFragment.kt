package com.elroro.coreui.base

import androidx.lifecycle.Observer
import com.braroto.abancanetwork.model.ModelAction

/**
 * Clase que extiende de la clase BaseFragment,
 * con esta clase los componentes podran realizar tareas comunes tales como mostrar errores genericos,
 * captura de errores en caso de peticiones web,...
 */
abstract class BaseViewModelFragment<T: BaseViewModel> : BaseFragment() {
    /**
     * Referencia al ViewModel que utilizara el componente la cual debera ser inicialiada en el hijo
     */
    lateinit var mViewModel: T
    /**
     * The error observers are registered in onStart only while this is true.
     */
    private var handlesError = true

    /**
     * Permite activar el loading cuando se esta haciendo una llamada web, deshabilitarlo y habilitarlo
     */
    private fun activateLoading(){
        // This clears any stale true value before observing, so every start begins with the
        // loading indicator hidden.
        mViewModel.isLoading.value = false
        mViewModel.isLoading.observe(this, Observer {
            // A null value changes neither showing nor hiding.
            if (it != null){
                when (it){
                    true -> showLoading()
                    false -> hideLoading()
                }
            }
        })
    }

    /**
     * If the host activity is not a BaseViewModelActivity, the error is silently dropped. The
     * other delegating methods behave the same way with their own cast.
     */
    private fun onErrorNotHandled(popup: PopupModel?) {
        (activity as? BaseViewModelActivity<*>)?.errorNotHandled(popup)
    }

    private fun onErrorPreviousScreenAction(popup: PopupModel?) {
        (activity as? BaseViewModelActivity<*>)?.errorPreviousScreenAction(popup)
    }

    /**
     * This casts to BaseActivity rather than BaseViewModelActivity, so a plain BaseActivity host
     * still handles timeouts.
     */
    private fun onErrorTimeoutExitAction() {
        (activity as? BaseActivity)?.errorTimeoutExitAction()
    }

    /**
     * Atrapa evento de error asincrono y lanza la acción
     */
    private fun setupErrorHandling(){
        mViewModel.errorAction.observe(this, Observer {
            // Only non-null content is dispatched, and it goes to the BaseError overload.
            it?.contentIfNotHandled?.let {
                errorHandling(it)
            }
        })

        mViewModel.errorEvent.observe(this, Observer {
            it?.contentIfNotHandled?.let {
                errorHandling(it)
            }
        })
    }

    /**
     * Atrapa evento y lanza la acción
     */
    private fun setupOkHandling() {
        mViewModel.okAction.observe(this, Observer {
            it?.contentIfNotHandled?.let { okAction ->
                okHandling(okAction)
            }
        })
    }


    /**
     * Manejador de las posibles acciones que tendrá la app cuando se detecte un error por la api.
     * @param[errorAction]: enumerado manejado desde el api con las acciones posibles ante un error
     */
    open fun errorHandling(errorAction: ModelAction.Acciones) {
        // This overload never carries a popup. BUSINESS_ACTION gets the same handling as
        // PREVIOUS_SCREEN_ACTION.
        when (errorAction) {
            ModelAction.Acciones.EXIT_ACTION -> onErrorExitAction()
            ModelAction.Acciones.PREVIOUS_SCREEN_ACTION -> onErrorPreviousScreenAction(null)
            ModelAction.Acciones.BASE_SCREEN_ACTION -> onErrorBaseScreenAction()
            ModelAction.Acciones.TIMEOUT_EXIT_ACTION -> onErrorTimeoutExitAction()
            ModelAction.Acciones.BUSINESS_ACTION -> onErrorPreviousScreenAction(null)
            else -> onErrorNotHandled(null)
        }
    }

    open fun okHandling(okAction: Boolean) {
        (activity as? BaseViewModelActivity<*>)?.okHandling()
    }

    /**
     * This overload matches the Acciones overload, but it forwards error.popup wherever a handler
     * accepts one. The timeout path always discards it.
     */
    open fun errorHandling(error: BaseError) {
        when (error.action) {
            ModelAction.Acciones.EXIT_ACTION -> onErrorExitAction(error.popup)
            ModelAction.Acciones.PREVIOUS_SCREEN_ACTION -> onErrorPreviousScreenAction(error.popup)
            ModelAction.Acciones.BASE_SCREEN_ACTION -> onErrorBaseScreenAction(error.popup)
            ModelAction.Acciones.TIMEOUT_EXIT_ACTION -> onErrorTimeoutExitAction()
            ModelAction.Acciones.BUSINESS_ACTION -> onErrorPreviousScreenAction(error.popup)
            else -> onErrorNotHandled(error.popup)
        }
    }

    /**
     * Delega en la actividad la acción de salida ante un error
     */
    open fun onErrorExitAction(popup: PopupModel? = null) {
        (activity as? BaseViewModelActivity<*>)?.errorExitAction(popup)
    }

    /**
     * Delega en la actividad la vuelta a la pantalla base ante un error
     */
    open fun onErrorBaseScreenAction(popup: PopupModel? = null) {
        (activity as? BaseViewModelActivity<*>)?.errorBaseScreenAction(popup)
    }

    override fun onStart() {
        super.onStart()
        // If a subclass has not assigned mViewModel by onStart, the first access throws. That
        // exception is swallowed here, so no observers are registered and loading is not
        // activated.
        try {
            setupOkHandling()
            if (handlesError){
                setupErrorHandling()
            }
            activateLoading()
        } catch (e: UninitializedPropertyAccessException){
            e.message
        }
    }

    override fun onStop() {
        if (::mViewModel.isInitialized) {
            mViewModel.okAction.removeObservers(this)
            mViewModel.errorAction.removeObservers(this)
            mViewModel.errorEvent.removeObservers(this)
            mViewModel.isLoading.removeObservers(this)
        }
        super.onStop()
    }
}
