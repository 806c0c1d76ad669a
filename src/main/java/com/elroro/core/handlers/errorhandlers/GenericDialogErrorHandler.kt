/*
 * Observes the view model's error events and shows each unhandled error as a dialog, choosing what
 * happens after the user responds from the error's action. A timeout action skips the dialog: it
 * starts the timeout flow and finishes the activity. Otherwise the dialog callback navigates
 * according to the action and then finishes the activity, even for the actions that navigate
 * nowhere. setup stores the activity and view model and registers the observer, so it must run
 * before any event is expected.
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

class GenericDialogErrorHandler : ErrorHandler {

    var activity: BaseActivity? = null
    var viewModel: BaseViewModel? = null

    override fun setup(activity: BaseActivity, viewModel: BaseViewModel) {
        this.activity = activity
        this.viewModel = viewModel
        setupErrorHandling()
    }

    fun setupErrorHandling() {
        viewModel?.errorEvent?.observe(activity as LifecycleOwner, { event ->
            event.contentIfNotHandled?.let { it ->
                if (it.action == Acciones.TIMEOUT_EXIT_ACTION) {
                    // After the timeout flow starts, the popup is not shown.
                    CoreUtils.navigation().timeOut(activity = activity!!)
                    activity?.finish()
                    // Leaves only the let block; without it the dialog would also be shown for a
                    // timeout.
                    return@let
                }

                // The action is checked inside the callback, so the navigation is chosen when
                // showDialogError invokes the callback, not when the event arrives.
                activity?.showDialogError(it.popup, callback = {
                    when (it.action) {

                        Acciones.EXIT_ACTION -> {
                            // The session cache is cleared before the login navigation starts.
                            CoreUtils.cache().clearCacheSession()
                            CoreUtils.navigation().login(activity = activity!!)
                        }

                        Acciones.PREVIOUS_SCREEN_ACTION -> {
                            // No se navega a ninguna pantalla.
                        }

                        Acciones.BASE_SCREEN_ACTION -> {
                            // Picks the target by session state: logged-in users go to overview
                            // and others to login, both passing CLEAR_TASK together with NEW_TASK
                            // so the new screen starts a fresh task.
                            if (CoreUtils.session().isLogged()) {
                                // User is already logged in
                                CoreIntegrator.getNavigationProvider().overview(
                                    activity = activity!!,
                                    list = mutableListOf(Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK)
                                )
                            } else {
                                // User is not logged in yet
                                CoreIntegrator.getNavigationProvider().login(
                                    activity = activity!!,
                                    list = listOf(Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK))
                            }
                        }

                        Acciones.BUSINESS_ACTION -> {
                            // No se navega a ninguna pantalla.
                        }

                        else -> {
                            // Any other action clears the session
                            // cache and restarts from login in a new task.
                            CoreIntegrator.getCacheProvider().clearCacheSession()
                            CoreIntegrator.getNavigationProvider().login(activity = activity!!, list = listOf(Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK))
                        }
                    }

                    activity?.finish()
                })
            }
        })
    }
}
