/*
 * Hosts the PIN recovery flow in one activity that swaps fragments in a single container as the
 * view model emits events. On create it stores whether the device is provisioned in the view model
 * and shows a first screen. It then observes loading, navigation, completion and restart events.
 * Step screens are pushed on the back stack, while the info and result screens clear it first.
 */
package com.braroto.pinrecovery.presentation.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.braroto.pinrecovery.R
import com.braroto.pinrecovery.presentation.fragments.HelpFragment
import com.braroto.pinrecovery.presentation.fragments.InfoFragment
import com.braroto.pinrecovery.presentation.fragments.PinRecoveryKoFragment
import com.braroto.pinrecovery.presentation.fragments.PinRecoveryOkFragment
import com.braroto.pinrecovery.presentation.fragments.RecoveryStepAliasFragment
import com.braroto.pinrecovery.presentation.fragments.RecoveryStepCvvFragment
import com.braroto.pinrecovery.presentation.fragments.RecoveryStepExpiryDateFragment
import com.braroto.pinrecovery.presentation.fragments.RecoveryStepLastDigitsFragment
import com.braroto.pinrecovery.presentation.fragments.RecoveryStepPhoneFragment
import com.braroto.pinrecovery.presentation.fragments.RecoveryStepSmsFragment
import com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel
import com.elroro.coreui.base.BaseFragment
import com.elroro.coreui.base.BaseKoinActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class PinRecoveryActivity : BaseKoinActivity<PinRecoveryViewModel>() {
    override val mViewModel: PinRecoveryViewModel by viewModel()

    private fun initLoadingObserve() {
        // True shows the loading indicator, and false or null hides it.
        mViewModel.showLoading.observe(this, Observer {
            if (it == true) {
                showLoading()
            } else {
                hideLoading()
            }
        })
    }

    private fun initNavigateObserve() {
        mViewModel.navigateToFragment.observe(this, Observer {event ->
            // Screen ids emitted by the view model, in flow order
            when (event?.contentIfNotHandled) {
                1 -> showFragment(InfoFragment(), false, true)
                2 -> showFragment(RecoveryStepAliasFragment(), true, false)
                3 -> showFragment(RecoveryStepPhoneFragment(), true, false)
                4 -> showFragment(RecoveryStepLastDigitsFragment(), true, false)
                5 -> showFragment(RecoveryStepExpiryDateFragment(), true, false)
                6 -> showFragment(RecoveryStepCvvFragment(), true, false)
                7 -> showFragment(RecoveryStepSmsFragment(), true, false)
                8 -> showFragment(PinRecoveryOkFragment(), false, true)
                9 -> showFragment(PinRecoveryKoFragment(), false, true)
                null -> Unit
                else -> throw Exception()
            }
        })
    }

    private fun initRecoveryCompleteObserve() {
        // Any non-null completion content closes the activity, and a restart clears the back stack
        // and returns to the info screen.
        mViewModel.pinRecoveryComplete.observe(this, Observer {event ->
            if (event?.contentIfNotHandled != null) finish()
        })
        mViewModel.pinRecoveryRestart.observe(this, Observer {event ->
            if (event?.contentIfNotHandled != null) showFragment(InfoFragment(),false, true)
        })
    }

    private fun isProvisioned(): Boolean {
        // True only when all three stored form values NLICENCIA, NACTIVA and SHARED are non-null.
        return preferences.getForm("NLICENCIA") != null &&
                preferences.getForm("NACTIVA") != null &&
                preferences.getForm("SHARED") != null
    }

    private fun showFragment(fragment: BaseFragment, addToBackStack: Boolean, clearStack: Boolean) {
        // Popping with a null name and the inclusive flag removes every back-stack entry.
        if (clearStack) {
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        // Replacing and adding to the back stack lets back return to the previous screen;
        // otherwise the fragment is added with no back-stack entry.
        if (addToBackStack) {
            supportFragmentManager.beginTransaction().replace(R.id.flFragmentContainer, fragment).addToBackStack(null).commit()
        } else {
            supportFragmentManager.beginTransaction().add(R.id.flFragmentContainer, fragment).commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pin_recovery)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // This is set before any screen is shown or any observer is registered, so the view model
        // already holds the provisioning state.
        mViewModel.provisioned = isProvisioned()

        // A first screen is added only on a fresh start; after recreation the fragment manager
        // restores the shown screens, so adding one again would stack a duplicate.
        if (savedInstanceState == null && mViewModel.isBrarotoSpain()) {
            showFragment(HelpFragment(),false, false)
        } else if (savedInstanceState == null) {
            showFragment(InfoFragment(),false, false)
        }

        initNavigateObserve()
        initLoadingObserve()
        initRecoveryCompleteObserve()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // The up arrow acts like the back button, so it pops the latest step screen or, when
            // the stack is empty, leaves the activity.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
