/*
 * Observes the view model's error events and, for each unhandled error, either starts the timeout
 * flow for a timeout action or opens LegacyErrorActivity for any other action, then finishes the
 * current activity. setup stores the activity and view model and registers the observer, so it has
 * to be called before errors are posted.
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
import com.elroro.coreui.errorhandling.LegacyErrorActivity
import com.elroro.coreutils.CoreUtils

class LegacyErrorHandler : ErrorHandler {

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
                        Acciones.TIMEOUT_EXIT_ACTION -> {
                            CoreUtils.navigation().timeOut(activity = activity!!)
                        }
                        else -> {
                            // Esto abre una nueva activity que lleva a la Activity de Error
                            val intent = Intent(activity, LegacyErrorActivity::class.java)
                            ContextCompat.startActivity(activity as Context, intent, null)
                        }
                    }
                    // Runs after both branches, so the failing screen closes in either case.
                    activity?.finish() // Esto me cierra esta Activity
                }
            })
    }

}
