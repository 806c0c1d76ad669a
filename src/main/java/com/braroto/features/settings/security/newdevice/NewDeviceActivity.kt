/*
 * Runs the new-device flow in a single fragment container, starting with the info screen and
 * swapping fragments whenever the view model's navigateToFragment event carries a step number.
 * Step 0 shows the info fragment and step 1 the success fragment, and every swap is added to the
 * back stack. Reaching step 1 sets isDesprovisionOK, which hides the up arrow and makes the system
 * back button do nothing. A separate provisioning event opens the provisioning activity on top of
 * this one.
 */
package com.braroto.features.settings.security.newdevice

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.features.settings.security.newdevice.fragments.NewDeviceInfoFragment
import com.braroto.features.settings.security.newdevice.fragments.NewDeviceSuccessFragment
import com.braroto.features.settings.security.newdevice.viewmodels.NewDeviceViewModel
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreui.base.BaseViewModelFragment

class NewDeviceActivity : BaseViewModelActivity<NewDeviceViewModel>() {

    override var TAG: String? = "NewDevice"

    /**
     * Only the step 1 branch of the navigation observer sets this; nothing here resets it, so back
     * stays blocked for the rest of the activity's life.
     */
    var isDesprovisionOK = false

    override fun onBackPressed() {
        if (!isDesprovisionOK)
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_device)

        /*
         * AppBar
         */
        supportActionBar?.title = getString(R.string.new_device_activity_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The view model is scoped to the activity, so fragments that ask for it by the activity
        // get this same instance.
        mViewModel = ViewModelProviders.of(this).get(NewDeviceViewModel::class.java)

        // fragmento por defecto
        if (savedInstanceState == null) {
            // This runs only on first creation, because on recreation the fragment manager
            // restores the shown fragment itself. It is not added to the back stack, so the home
            // button with an empty stack finishes the activity.
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            transaction.replace(
                R.id.flFragmentContainer,
                NewDeviceInfoFragment()
            )
            transaction.commit()
        }

        /**
         * Observer fragment replacement
         */
        mViewModel.navigateToFragment.observe(this, Observer {
            // A null step, from an already handled event or a null wrapper, is ignored.
            val step = it?.contentIfNotHandled ?: return@Observer
            val fragTransaction = supportFragmentManager.beginTransaction()

            // paso 0: información, paso 1: éxito; cualquier otro valor es un error
            val fragment: BaseViewModelFragment<NewDeviceViewModel> = when {
                0 == step -> {
                    NewDeviceInfoFragment()
                }
                1 == step -> {
                    NewDeviceSuccessFragment()
                }
                else ->
                    throw Exception()
            }
            if (1 == step) {
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                isDesprovisionOK = true
            }

            // Each step is pushed onto the back stack. For example, showing step 1 over the
            // initial info screen leaves one entry, so the home button pops it rather than
            // finishing.
            fragTransaction.replace(R.id.flFragmentContainer, fragment).addToBackStack(null)
                .commit()
        })

        mViewModel.navigateToProvisionEvent.observe(this, Observer {
            val x = it?.contentIfNotHandled
            if (x != null) {
                // The activity is not finished, so it stays beneath the provisioning screen.
                startActivity(IntentHelper.provisionActivityIntent(this))
            }
        })

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // app icon in action bar clicked
                if (supportFragmentManager.backStackEntryCount > 0)
                    supportFragmentManager.popBackStack()
                else
                    this.finish();
                return true
            }
            else -> return super.onOptionsItemSelected(item);
        }
    }
}
