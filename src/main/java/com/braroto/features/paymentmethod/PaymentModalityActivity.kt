/*
 * Runs the payment-modality flow inside one fragment container. An optional card passed in the
 * intent goes to the view model, and the first fragment is added only on a fresh start. A success
 * event from the view model closes this screen and opens a confirmation screen showing the
 * returned text. Back navigation removes pushed fragments before it leaves the activity.
 */
package com.braroto.features.paymentmethod

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.features.cards.models.CardModel
import com.braroto.features.paymentmethod.fragments.PaymentMethodFragment
import com.braroto.features.paymentmethod.viewmodels.PaymentModalityViewModel
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreui.errorhandling.OkErrorModel

class PaymentModalityActivity : BaseViewModelActivity<PaymentModalityViewModel>() {

    override var hasActionBar = false
    /**
     * Null until onCreateOptionsMenu runs, then the menu's continue item, which starts hidden.
     */
    private var continueBtn: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_method)
        mViewModel = ViewModelProviders.of(this).get(PaymentModalityViewModel::class.java)

        // The extra must be a CardModel; any other serializable type under this key makes the cast
        // throw.
        if (intent.hasExtra(PARAM_CARD)) {
            mViewModel.setupCardData(intent.getSerializableExtra(PARAM_CARD) as CardModel)
        }

        // On re-creation the fragment manager restores the existing fragment, so adding one again
        // would stack a second copy in the container.
        if (savedInstanceState == null) setupFragment()
        setObservables()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_next, menu)

        continueBtn = menu?.findItem(R.id.actionContinue)
        continueBtn?.isVisible = false

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // With no pushed fragment the activity closes as usual; otherwise only the top fragment is
        // removed.
        if (supportFragmentManager.backStackEntryCount == 0) {
            super.onBackPressed()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    private fun setObservables() {
        // The screen reacts only when contentIfNotHandled yields a non-null value; it then closes
        // itself and launches the confirmation screen with that value's text.
        mViewModel.requestSuccessEvent.observe(this, Observer { response ->
            response?.contentIfNotHandled?.let {
                finish()
                startActivity(
                        IntentHelper.okActivity(
                                this,
                                ModelAction.Acciones.BASE_SCREEN_ACTION,
                                OkErrorModel(text = it.text)))
            }
        })
    }

    private fun setupFragment() {
        this.supportFragmentManager
                .beginTransaction()
                .add(R.id.flFragmentContainer, PaymentMethodFragment())
                .commit()
    }

    companion object {
        /**
         * Intent extra key read in onCreate; launchers must store a CardModel under it.
         */
        const val PARAM_CARD = "PaymentModalityActivity.PARAM_CARD"
    }
}
