/*
 * Runs the provisioning wizard by swapping step fragments in flFragmentContainer whenever
 * ProvisionViewModel asks. The activity only reacts: fragments write into the shared view model,
 * and the view model emits events. Each observer reads contentIfNotHandled, so an event is acted
 * on once even when LiveData delivers it again to a new observer after recreation. A successful
 * SMS check hands control to the host app through ProvisionProvider and closes the activity.
 */
package com.braroto.provision.presentation.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.braroto.provision.R
import com.braroto.provision.presentation.fragments.Step1Fragment
import com.braroto.provision.presentation.fragments.Step3Fragment
import com.braroto.provision.presentation.fragments.Step4Fragment
import com.braroto.provision.presentation.viewmodel.ProvisionViewModel
import com.braroto.provision.provider.ProvisionProvider
import com.elroro.coreui.base.BaseKoinActivity
import com.elroro.coreui.base.PopupModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The provisioning wizard: hosts the step fragments, which share this activity's
 * ProvisionViewModel, and follows the view model's events from step to step.
 */
class ProvisionActivity : BaseKoinActivity<ProvisionViewModel>() {
    /**
     * Koin scopes this view model to the activity, and the step fragments' sharedViewModel
     * resolves the same instance.
     */
    override val mViewModel by viewModel<ProvisionViewModel>()
    private val provisionProvider: ProvisionProvider by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_provision)

        // The when has no branch for other step values, so an unknown step is consumed and
        // ignored.
        mViewModel.navigateToFragment.observe(this, Observer { event ->
            event?.contentIfNotHandled?.let { step ->
                when (step) {
                    // Step one is not added to the back stack, so Back from it leaves the
                    // activity. Steps three and four are added, so Back returns to the step
                    // before.
                    ProvisionViewModel.STEP1FRAGMENT -> showStep(Step1Fragment(), false)
                    ProvisionViewModel.STEP3FRAGMENT -> showStep(Step3Fragment(), true)
                    ProvisionViewModel.STEP4FRAGMENT -> {
                        // Loading is cleared here as well as by the showLoading observer, before
                        // step four is shown.
                        hideLoading()
                        showStep(Step4Fragment(), true)
                    }
                }
            }
        })
        // A null value counts as false and hides the loading.
        mViewModel.showLoading.observe(this, Observer { loading ->
            if (loading == true) showLoading() else hideLoading()
        })
        mViewModel.resultInitError.observe(this, Observer { event ->
            event?.contentIfNotHandled?.let {
                showDialogError(PopupModel(getString(R.string.provision_mensaje_error_titulo),
                    getString(R.string.provision_mensaje_error_texto)))
            }
        })
        mViewModel.resultCheckCodeSMS.observe(this, Observer { event ->
            event?.contentIfNotHandled?.let { provisioned ->
                if (provisioned) {
                    // finish follows, so Back cannot return to the wizard after provisioning.
                    provisionProvider.startAfterProvisionActivityIntent(this)
                    finish()
                } else {
                    // On a rejected code, the stored OTP is cleared before the error dialog is
                    // shown.
                    mViewModel.clearOTPCode()
                    showDialogError(PopupModel(getString(R.string.provision_mensaje_error_titulo),
                        getString(R.string.provision_mensaje_error_texto)))
                }
            }
        })
        mViewModel.navigateToSMSHelp.observe(this, Observer { event ->
            event?.contentIfNotHandled?.let { provisionProvider.startProvisionSMSHelpActivityIntent(this) }
        })

        // Runs only on first creation. After recreation the fragment manager restores the current
        // step, and navigating again would replace it with step one.
        if (savedInstanceState == null) {
            mViewModel.setFragmentToNavigate(ProvisionViewModel.STEP1FRAGMENT)
        }
    }

    private fun showStep(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.flFragmentContainer, fragment)
        // A null name means Back pops the entries one at a time.
        if (addToBackStack) transaction.addToBackStack(null)
        // commit is asynchronous and throws if it is called after the activity's state has been
        // saved.
        transaction.commit()
    }
}
