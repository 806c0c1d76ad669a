package com.elroro.coreui.base

import androidx.fragment.app.Fragment
import com.elroro.CoreIntegrator
import com.elroro.core.providers.PreferenceProvider
import com.elroro.coreui.widgets.loadingcontroller.LoadingController
import java.util.Hashtable

/**
 * Base fragment that forwards loading, dialogs and analytics to the hosting BaseActivity. Calls do
 * nothing when the host is not one.
 */
abstract class BaseFragment : Fragment() {
    open var TAG: String? = null
    /**
     * Lazy, so the provider is fetched on first use rather than when the fragment is built.
     */
    val preferences: PreferenceProvider by lazy { CoreIntegrator.getPreferenceProvider() }

    /**
     * Esconde la keyboard en pantalla
     */
    private fun hideKeyboard() {
        (activity as? BaseActivity)?.hideKeyboard()
    }

    fun registerEvent(event: String, params: Hashtable<String, String>? = null) {
        CoreIntegrator.getAnalyticsProvider().registerEvent(event, params)
    }

    /**
     * Indica en el analytics que hemos entrado en la pantalla con este fragment
     */
    private fun registerScreenHit(screenName: String?) {
        // TAG defaults to null, so a subclass must set it for the screen to be tracked.
        if (screenName.isNullOrEmpty()) return
        CoreIntegrator.getAnalyticsProvider().registerScreenHit(screenName)
    }

    /**
     * Para mostrar el progressdialog de la pantalla
     * @param title
     * @param description
     */
    fun showProgressDialog(title: String? = null, description: String? = null) {
        (activity as? BaseActivity)?.showProgressDialog(title, description)
    }

    /**
     * Para esconder el progressdialog de la pantalla
     */
    fun dismissProgressDialog() {
        (activity as? BaseActivity)?.dismissProgressDialog()
    }

    /**
     * Controlador del loading de la actividad
     */
    fun getLoading(): LoadingController? {
        // Null when the fragment is detached or its host is not a BaseActivity.
        return (activity as? BaseActivity)?.loadingDialog
    }

    /**
     * Muestra el loading
     */
    fun showLoading() {
        (activity as? BaseActivity)?.showLoading()
    }

    /**
     * Esconde el loading
     */
    fun hideLoading() {
        (activity as? BaseActivity)?.hideLoading()
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard when the screen leaves the foreground so it does not stay open over
        // the next screen.
        hideKeyboard()
    }

    override fun onStart() {
        super.onStart()
        /**
         * Nos aseguramos de que el loading no quede visible al entrar en la pantalla.
         */
        hideLoading()
        // Runs on every onStart, so returning to this screen records another hit.
        registerScreenHit(TAG)
    }

    /**
     * Cambia el color de la status bar
     * @param color: Int
     */
    fun statusBarColor(color: Int) {
        (activity as BaseActivity).statusBarColor(color)
    }
}
