/*
 * Hosts the SMS help screen: onCreate sets the layout, shows a close icon as the up button with
 * the help title, starts loading, subscribes to the view model's finished event, then places
 * ProvisionSMSHelpFragment in the container. The activity closes either when that event carries
 * unhandled content or when the up button is tapped.
 */
package com.braroto.provision.presentation.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import com.braroto.provision.R
import com.braroto.provision.presentation.fragments.ProvisionSMSHelpFragment
import com.braroto.provision.presentation.viewmodel.ProvisionSMSHelpViewModel
import com.elroro.coreui.base.BaseKoinActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProvisionSMSHelpActivity : BaseKoinActivity<ProvisionSMSHelpViewModel>() {
    override val mViewModel by viewModel<ProvisionSMSHelpViewModel>()

    private fun setupFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = ProvisionSMSHelpFragment()
        transaction.replace(R.id.flFragmentContainer, fragment)
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_provision_sms_help)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_24px)
        supportActionBar?.title = resources.getString(R.string.help)
        activateLoading()
        // A null event, or one whose content is already handled, leaves the activity open.
        this.mViewModel.getFinishedEvent().observe(this, Observer { event ->
            event?.contentIfNotHandled?.let {
                finish()
            }
        })
        // replace swaps out whatever the container holds, including a fragment restored after
        // recreation, so one help fragment is shown.
        setupFragment()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }

        // Any other menu item falls through to the default handling.
        return super.onOptionsItemSelected(item)
    }

}
