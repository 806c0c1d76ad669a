package com.elroro.coreui.base

import androidx.lifecycle.Observer
import com.braroto.abancanetwork.model.ModelAction

abstract class BaseKoinFragment<T : BaseViewModel> : BaseFragment() {
    private var handlesError = true
    private var observersAttached = false
    abstract val mViewModel: T

    private fun activateLoading() {
        // Resets to false before observing. The observer gets the current value at once, so a
        // stale true cannot leave the loading shown.
        mViewModel.isLoading.value = false
        mViewModel.isLoading.observe(this, Observer {
            it?.let { loading -> if (loading) showLoading() else hideLoading() }
        })
    }

    /**
     * Muestra el popup de acción no controlada
     */
    private fun onErrorNotHandled(popup: PopupModel?) {
        (activity as? BaseKoinActivity<*>)?.errorNotHandled(popup)
    }

    /**
     * Lanza la acción del popup para volver a la pantalla anterior
     */
    private fun onErrorPreviousScreenAction(popup: PopupModel?) {
        (activity as? BaseKoinActivity<*>)?.errorPreviousScreenAction(popup)
    }

    /**
     * Lanza la acción del popup para volver a la pantalla base
     */
    open fun onErrorBaseScreenAction(popup: PopupModel? = null) {
        (activity as? BaseKoinActivity<*>)?.errorBaseScreenAction(popup)
    }

    /**
     * Lanza la acción del popup para salirse de la APP
     */
    open fun onErrorExitAction(popup: PopupModel? = null) {
        (activity as? BaseKoinActivity<*>)?.errorExitAction(popup)
    }

    /**
     * Llama al popup de TimeOut.
     */
    private fun onErrorTimeoutExitAction() {
        (activity as? BaseActivity)?.errorTimeoutExitAction()
    }

    /**
     * Setup de error handling para gestionar las acciones desde el core
     */
    private fun setupErrorHandling() {
        mViewModel.errorAction.observe(this, Observer {
            // Null content is skipped.
            it?.contentIfNotHandled?.let { action ->
                errorHandling(action)
            }
        })
        mViewModel.errorEvent.observe(this, Observer { baseError ->
            baseError?.contentIfNotHandled?.let { errorHandling(it) }
        })
    }

    /**
     * Setup de OK handling para gestionar las acciones desde el core
     */
    private fun setupOkHandling() {
        mViewModel.okAction.observe(this, Observer {
            it?.contentIfNotHandled?.let { okHandling(it) }
        })
    }

    /**
     * Responde por defecto a las acciones de error
     */
    open fun errorHandling(errorAction: ModelAction.Acciones) {
        // This overload carries no popup, so every branch passes null. BUSINESS_ACTION is treated
        // like PREVIOUS_SCREEN_ACTION, and any other value shows the not-handled popup.
        when (errorAction) {
            ModelAction.Acciones.EXIT_ACTION -> {
                onErrorExitAction()
            }
            ModelAction.Acciones.PREVIOUS_SCREEN_ACTION -> {
                onErrorPreviousScreenAction(null)
            }
            ModelAction.Acciones.BASE_SCREEN_ACTION -> {
                onErrorBaseScreenAction()
            }
            ModelAction.Acciones.TIMEOUT_EXIT_ACTION -> {
                // Goes through BaseActivity rather than BaseKoinActivity, so it also runs under a
                // plain BaseActivity host.
                onErrorTimeoutExitAction()
            }
            ModelAction.Acciones.BUSINESS_ACTION -> {
                onErrorPreviousScreenAction(null)
            }
            else -> {
                onErrorNotHandled(null)
            }
        }
    }

    /**
     * Responde por defecto al OKHandling
     */
    open fun okHandling(okAction: Boolean) {
        (activity as? BaseViewModelActivity<*>)?.okHandling()
    }

    override fun onStart() {
        super.onStart()
        if (observersAttached) return
        // If mViewModel is not yet initialised, the exception stops the rest of the setup. Order
        // is ok-handling, then errors, then loading.
        try {
            setupOkHandling()
            if (handlesError)
                setupErrorHandling()
            activateLoading()
            observersAttached = true
        } catch (e: UninitializedPropertyAccessException) {
            // Se ignora si el ViewModel aún no está inicializado
            e.message
        }
    }

    open fun errorHandling(error: BaseError) {
        // Same mapping as the ModelAction overload but forwards error.popup, so both should be
        // kept in step. A null action shows the not-handled popup.
        when (error.action) {
            ModelAction.Acciones.EXIT_ACTION -> {
                onErrorExitAction(error.popup)
            }
            ModelAction.Acciones.PREVIOUS_SCREEN_ACTION -> {
                onErrorPreviousScreenAction(error.popup)
            }
            ModelAction.Acciones.BASE_SCREEN_ACTION -> {
                onErrorBaseScreenAction(error.popup)
            }
            ModelAction.Acciones.TIMEOUT_EXIT_ACTION -> {
                onErrorTimeoutExitAction()
            }
            ModelAction.Acciones.BUSINESS_ACTION -> {
                onErrorPreviousScreenAction(error.popup)
            }
            else -> {
                onErrorNotHandled(error.popup)
            }
        }
    }
}
