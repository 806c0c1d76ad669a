/*
 * Hosts the in-bank transfer screen. It creates InBankTransfersViewModel, places
 * InBankTransfersFragment in flFragmentContainer, and then copies launch extras into the
 * ViewModel. Extras can preset the source account, whether a destination may be set, and an amount
 * and concept taken from a Hashtable stored under BUNDLE_INBANK_TRANSFER_REQUEST.
 */
package com.braroto.features.inbanktransfers

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders

import com.braroto.R
import com.braroto.core.application.LOCALE_FORMAT
import com.braroto.features.inbanktransfers.fragments.InBankTransfersFragment
import com.braroto.features.inbanktransfers.models.TransferibleModel
import com.braroto.features.inbanktransfers.viewmodels.InBankTransfersViewModel
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreutils.CurrencyUtils
import java.util.Hashtable

class InBankTransfersActivity : BaseViewModelActivity<InBankTransfersViewModel>() {

    companion object {
        const val BUNDLE_ACCOUNT_SOURCE = "AccountSource"
        const val BUNDLE_CAN_SET_DESTINATION = "CanSetDestination"
        const val PARAM_IMPORTE = "importe"
        const val PARAM_CONCEPTO = "concepto"
        const val BUNDLE_INBANK_TRANSFER_REQUEST = "InBankTransferRequest"

    }

    /**
     * Each extra is optional and is applied only when present. The source account goes into the
     * origen LiveData of the request, so nothing is stored if inBankTransferRequest has no value
     * yet.
     */
    private fun getBundle() {
        if(intent.hasExtra(BUNDLE_ACCOUNT_SOURCE)) {
            val account = (intent.extras?.getSerializable(BUNDLE_ACCOUNT_SOURCE) as TransferibleModel)
            val inBankTransferRequest = mViewModel.inBankTransferRequest.value
            inBankTransferRequest?.origen?.value = account
        }
        if(intent.hasExtra(BUNDLE_CAN_SET_DESTINATION)) {
            // Stores null when extras is null, and false when the key holds something other than a
            // boolean.
            mViewModel.canSetDestination.value = intent.extras?.getBoolean(BUNDLE_CAN_SET_DESTINATION, false)
        }
        // A transfer link's amount (as typed, e.g. "137,45") and concept fill the form.
        (intent.getSerializableExtra(BUNDLE_INBANK_TRANSFER_REQUEST) as Hashtable<*, *>?)?.let { link ->
            mViewModel.inBankTransferRequest.value?.apply {
                // The amount is kept in cents, and a missing importe passes null to the parser. A
                // missing concepto leaves the current concept unchanged.
                importe_centimos = CurrencyUtils.parseCentsFromString(link[PARAM_IMPORTE] as String?, LOCALE_FORMAT)
                (link[PARAM_CONCEPTO] as String?)?.let { concepto = it }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.title = getString(R.string.inbanktransfers_title)
        setContentView(R.layout.activity_inbank_transfers)
        // ViewModelProviders.of(this) returns the same instance after a configuration change, so a
        // recreated activity applies the extras again to the existing ViewModel.
        mViewModel = ViewModelProviders.of(this).get(InBankTransfersViewModel::class.java)
        loadMainFragment()
        // Must run after mViewModel is assigned, because every branch of getBundle reads it.
        getBundle()
    }

    private fun loadMainFragment() {
        // replace removes any fragment already in the container, so a recreated activity ends up
        // with a fresh InBankTransfersFragment. commit is asynchronous.
        supportFragmentManager.beginTransaction().let {
            it.replace(R.id.flFragmentContainer,
                InBankTransfersFragment())
            it.commit()
        }
    }


}
