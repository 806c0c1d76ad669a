/*
 * Observes the view model's error events for an activity and shows each unhandled error as a
 * dialog, except a timeout action, which starts the timeout flow and finishes the activity without
 * a dialog. When the dialog callback runs, a previous-screen action does nothing and leaves the
 * activity open. Any other action clears the cache, goes to overview in a fresh task and finishes
 * the activity. setup must run first, as it stores both references and registers the observer.
 */
package com.elroro.core.handlers.errorhandlers

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.braroto.abancanetwork.model.ModelAction.Acciones
import com.elroro.CoreIntegrator
import com.elroro.core.handlers.ErrorHandler
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreutils.CoreUtils

class OperationErrorHandler : ErrorHandler {

    var activity: BaseActivity? = null
    var viewModel: BaseViewModel? = null

    override fun setup(activity: BaseActivity, viewModel: BaseViewModel) {
        this.activity = activity
        this.viewModel = viewModel
        setupErrorHandling()
    }

    fun setupErrorHandling() {
        viewModel?.errorEvent?.observe(activity as LifecycleOwner, { event ->
            event.contentIfNotHandled?.let {
                // Primero gestionamos si la acción es TIME_OUT_EXIT o no.
                if (it.action == Acciones.TIMEOUT_EXIT_ACTION) {
                    // Timeout navigation takes over, so no popup is shown for this action.
                    CoreUtils.navigation().timeOut(activity = activity!!)
                    activity?.finish()
                    return@let
                }
                activity?.showDialogError(it.popup, callback = {
                    when (it.action) {
                        // Nothing happens here and the activity is not finished, so the user stays
                        // on the current screen.
                        Acciones.PREVIOUS_SCREEN_ACTION -> {
                        }
                        else -> {
                            CoreIntegrator.getCacheProvider().clearCache()
                            CoreIntegrator.getNavigationProvider()
                                .overview(activity = activity!!, list = listOf(Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK))
                            activity?.finish()
                        }
                    }
                })
            }
        })
    }


}
