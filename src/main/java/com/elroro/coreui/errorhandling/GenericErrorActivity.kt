/*
 * A full-screen error page. onCreate takes an optional BaseError from the intent, shows its popup
 * title and text, keeps its action and loads an error animation from assets. retryClicked maps
 * that action to a navigation step and then closes this screen. With no action it does nothing.
 */
package com.elroro.coreui.errorhandling

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreIntegrator
import com.elroro.R
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseError
import com.elroro.coreutils.CoreUtils
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory

class GenericErrorActivity : BaseActivity() {

    companion object {
        /**
         * This is the intent extra key, and its value must be a BaseError or it is ignored.
         */
        const val PARAM_BASE_ERROR = "GenericErrorActivity.PARAM_BASE_ERROR"
    }

    var action: ModelAction.Acciones? = null

    override var hasActionBar: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic_error)

        // The type check guards the cast below, so a missing or differently typed extra leaves the
        // default texts and a null action.
        if (intent.hasExtra(PARAM_BASE_ERROR) && intent.extras!!.get(PARAM_BASE_ERROR) is BaseError) {
            val error = intent.extras!!.get(PARAM_BASE_ERROR) as BaseError

            error.popup?.let {
                if (!it.popupText.isNullOrEmpty()) findViewById<TextView>(R.id.tvText).text = it.popupText
                if (!it.popupTitle.isNullOrEmpty()) findViewById<TextView>(R.id.tvTitle).text = it.popupTitle
            }

            action = error.action
        }

        // The animation loads asynchronously, and the listener sets it on the view once it has
        // loaded.
        LottieCompositionFactory.fromAsset(this, "mobile-error-scene.json").addListener {
            findViewById<LottieAnimationView>(R.id.lavError).setComposition(it)
        }
    }

    fun retryClicked(v: View) {
        action?.let {
            when (it) {
                ModelAction.Acciones.PREVIOUS_SCREEN_ACTION -> {
                    CoreUtils.cache().clearCacheSession()
                    CoreUtils.navigation().login(this)
                }
                ModelAction.Acciones.BUSINESS_ACTION -> {
                    if (CoreUtils.session().isLogged())
                        // The clear-task and new-task flags ask Android to start the target in an
                        // empty task, dropping this error screen and everything behind it.
                        CoreIntegrator.getNavigationProvider().overview(this, mutableListOf(Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK))
                    else
                        CoreIntegrator.getNavigationProvider().login(this, listOf(Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK))
                }
                ModelAction.Acciones.BASE_SCREEN_ACTION -> {
                    CoreUtils.navigation().timeOut(this)
                }
                ModelAction.Acciones.EXIT_ACTION -> {
                    CoreIntegrator.getCacheProvider().clearCacheSession()
                    CoreIntegrator.getNavigationProvider().login(this, listOf(Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK))
                }
                else -> {
                }
            }

            // This is reached for every non-null action, including those that fall into the empty
            // else branch.
            finish()
        }
    }
}
