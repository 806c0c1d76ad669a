/*
 * Observes the view model's error events for one activity and turns each unhandled error into
 * navigation: a timeout action hands off to the timeout flow, and any other action opens
 * GenericErrorActivity with the error attached. The current activity is finished in both cases.
 * setup stores the activity and view model and then registers the observer against the activity as
 * lifecycle owner, so it must run before errors are posted.
 */
package com.elroro.core.handlers.errorhandlers

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.braroto.abancanetwork.model.ModelAction.Acciones
import com.elroro.core.handlers.ErrorHandler
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreui.errorhandling.GenericErrorActivity
import com.elroro.coreutils.CoreUtils

class GenericActivityErrorHandler : ErrorHandler {

    /**
     * Set only by setup and read by the observer when an event arrives; the timeout branch uses
     * activity!! and would throw if this were null by then.
     */
    var activity: BaseActivity? = null
    var viewModel: BaseViewModel? = null

    override fun setup(activity: BaseActivity, viewModel: BaseViewModel) {
        this.activity = activity
        this.viewModel = viewModel
        setupErrorHandling()
    }

    fun setupErrorHandling() {
        viewModel?.errorEvent?.observe(
            activity as LifecycleOwner,
            Observer<Event<BaseError?>> { event ->
                event.contentIfNotHandled?.let { baseError ->
                    when (baseError.action) {
                        // La acción TIME_OUT se consume aquí.
                        Acciones.TIMEOUT_EXIT_ACTION -> {
                            CoreUtils.navigation().timeOut(activity = activity!!)
                        }

                        else -> {
                            // Esto abre una nueva activity que lleva a la Activity de Error
                            val intent = Intent(activity, GenericErrorActivity::class.java).apply {
                                // The error travels under this exact string key, so the receiving
                                // activity has to read the same key.
                                putExtra("GenericErrorActivity.PARAM_BASE_ERROR", baseError)
                            }
                            ContextCompat.startActivity(activity as Context, intent, null)
                        }
                    }

                    // Runs after either branch, so the failing screen closes whether the timeout
                    // flow or the error screen took over.
                    activity?.finish() // Esto me cierra esta Activity
                }
            })
    }
}
