/*
 * Hosts the fingerprint set-up steps in one FrameLayout built in code, whose generated id is kept
 * across recreation. Each navigation event from the view model either replaces the container's
 * fragment, optionally onto the back stack, or finishes the activity. PIN errors from the view
 * model only raise a short toast.
 */
package com.alnezo.presentation

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alnezo.R
import com.alnezo.presentation.viewmodel.FPSetupViewModel
import com.alnezo.presentation.viewmodel.FragmentNavigation
import com.elroro.coreui.base.BaseKoinActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fingerprint set-up: shows the step each FragmentNavigation of [FPSetupViewModel] names. The
 * steps share the view model, so they take it from this activity.
 */
class FPSetupActivity : BaseKoinActivity<FPSetupViewModel>() {

    override val mViewModel: FPSetupViewModel by viewModel()

    /**
     * Generated per instance and saved in onSaveInstanceState, because restored fragments go back
     * into the container id they were added to.
     */
    private var containerId = View.generateViewId()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so the field already holds the old id when saved fragments
        // are restored.
        savedInstanceState?.let { containerId = it.getInt(KEY_CONTAINER_ID, containerId) }
        super.onCreate(savedInstanceState)
        // The container exists only in code, so its id has to match the one earlier fragments were
        // placed in.
        setContentView(FrameLayout(this).apply { id = containerId })

        mViewModel.navigateEvent.observe(this, Observer { event ->
            event?.contentIfNotHandled?.let { navigate(it) }
        })
        mViewModel.errorPINDialogEvent.observe(this, Observer { event ->
            event?.contentIfNotHandled?.let {
                Toast.makeText(this, R.string.fingerprint_setup_fp_pin_error, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun navigate(navigation: FragmentNavigation) {
        // The five terminal cases finish without setting a result, so the caller receives
        // RESULT_CANCELED.
        when (navigation) {
            is FragmentNavigation.FingerprintStart -> show(FPSetupFragment.newInstance(navigation.showToolbar), navigation.backstack)
            is FragmentNavigation.FingerprintPin -> show(FPSetupPinFragment(), navigation.backstack)
            is FragmentNavigation.FingerprintSetup -> show(FPSetupFingerprintFragment(), navigation.backstack)
            is FragmentNavigation.FingerprintSetupCompleted -> show(FPSetupEndFragment(), navigation.backstack)
            is FragmentNavigation.FingerprintDelete -> show(FPSetupDeleteFragment(), navigation.backstack)
            is FragmentNavigation.FingerprintNotConfigured,
            is FragmentNavigation.FingerprintCanceled,
            is FragmentNavigation.FingerprintFinish,
            is FragmentNavigation.FingerprintDeleteEnd,
            is FragmentNavigation.LaunchOnboarding -> finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written next to the saved fragment state that refers to this container id.
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    private companion object {
        const val KEY_CONTAINER_ID = "fp_setup_container_id"
    }

    private fun show(fragment: Fragment, backstack: Boolean) {
        // replace removes the step on screen; with backstack true, Back brings that step back
        // instead of closing the activity.
        supportFragmentManager.beginTransaction().replace(containerId, fragment).apply {
            if (backstack) addToBackStack(null)
        }.commit()
    }
}
