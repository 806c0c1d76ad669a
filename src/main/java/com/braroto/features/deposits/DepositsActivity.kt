/*
 * Hosts the deposits screen. onCreate binds the layout to an activity-scoped DepositViewModel and
 * loads an optional card from the intent into it. It then places DepositsFragment in the
 * container. Because the fragment fetches the same activity-scoped view model, it sees the card
 * set here. When the view model emits copyIbanEvent, the activity copies that text to the
 * clipboard.
 */
package com.braroto.features.deposits

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.core.utils.device.DeviceUtils
import com.braroto.databinding.ActivityDepositsBinding
import com.braroto.features.cards.models.CardModel
import com.braroto.features.deposits.fragments.DepositsFragment
import com.braroto.features.deposits.viewmodels.DepositViewModel
import com.elroro.coreui.base.BaseViewModelActivity

class DepositsActivity : BaseViewModelActivity<DepositViewModel>() {

    companion object {
        const val PARAM_CARD: String = "DepositsActivity.PARAM_CARD"
    }

    private fun setupFragment() {
        // replace keeps a single DepositsFragment in the container.
        supportFragmentManager?.beginTransaction()?.replace(
            R.id.flFragmentContainer,
            DepositsFragment()
        )?.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deposits)

        val binding: ActivityDepositsBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_deposits)

        //region setup actionbar
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setTitle(getString(R.string.deposits_activity_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        //endregion
        mViewModel = ViewModelProviders.of(this).get(DepositViewModel::class.java)
        // Setting the lifecycle owner lets LiveData-backed bindings in the layout update
        // automatically.
        binding.setLifecycleOwner(this)
        binding.viewModel = mViewModel

        // Without this extra the card stays empty, and copyIban then emits nothing.
        if (intent.hasExtra(PARAM_CARD)) {
            mViewModel.setCard(intent.getSerializableExtra(PARAM_CARD) as CardModel)
        }
        setupFragment()
        setupObservables()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow in the action bar closes the screen.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun setupObservables() {
        mViewModel.copyIbanEvent.observe(this, Observer { event ->
            event?.contentIfNotHandled?.let {
                DeviceUtils.copyToClipboard(this, it)
            }
        })
    }
}
