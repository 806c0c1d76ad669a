/*
 * Shows the card PIN request screen: it binds CardPinRequestViewModel to the layout, copies the
 * card number and activation flag from the launching intent into the view model, then sets up the
 * toolbar and hosts RequestPinFragment. The menu's continue action sends the request only when a
 * CVV has been entered; otherwise it tints the CVV icon and field red. When pinResponse emits an
 * unhandled event, the activity closes itself and opens a confirmation screen showing the returned
 * PIN, with an activation success message first when the card was activated.
 */
package com.braroto.features.cards

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.core.ui.widgets.clearableedittext.ClearableEditText
import com.braroto.databinding.ActivityRequestPinBinding
import com.braroto.features.cards.fragments.RequestPinFragment
import com.braroto.features.cards.models.CardPinModel
import com.braroto.features.cards.viewmodels.CardPinRequestViewModel
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreui.base.Event
import com.elroro.coreui.errorhandling.OkErrorModel

class RequestPinActivity : BaseViewModelActivity<CardPinRequestViewModel>() {

    companion object {

        /**
         * Intent extra key for the card number, copied into the request's tarjeta field.
         */
        const val PARAM_CARD_NUM = "RequestPinActivity.PARAM_CARD_NUM"
        /**
         * Boolean intent extra key that marks the flow as card activation, which changes the
         * toolbar title.
         */
        const val CARD_ACTIVATION = "CARD_ACTIVATION"

    }

    /**
     * The layout's own toolbar is installed as the action bar in setupFragment.
     */
    override var hasActionBar: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_request_pin)

        // The binding gets this activity as lifecycle owner so LiveData used by the layout updates
        // the views.
        val binding: ActivityRequestPinBinding = DataBindingUtil.setContentView(this, R.layout.activity_request_pin)
        mViewModel = ViewModelProviders.of(this).get(CardPinRequestViewModel::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel

        if (intent.hasExtra(PARAM_CARD_NUM)) {
            val numTarjeta = intent.extras?.getString(PARAM_CARD_NUM) ?: null
            // The number is stored only if cardPinRequest already holds a value; when it is null,
            // nothing is written.
            mViewModel.cardPinRequest.value?.tarjeta = numTarjeta
        }
        if (intent.hasExtra(CARD_ACTIVATION)) {
            // A missing extra leaves the view model's existing cardActivation value unchanged.
            mViewModel.cardActivation = intent.extras?.getBoolean(CARD_ACTIVATION) ?: false
        }
        // Must run after the extras are read, because setupFragment picks the title from
        // cardActivation.
        setupFragment()
        setupObservables()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_next, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Stays true for the items handled here; any other item takes the result of the
        // superclass.
        var res = true
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
            R.id.actionContinue -> {
                registerEvent("AccItemTarjetaRequestPINConfirmar")
                // A null ccv2, or one whose string form is empty, blocks the request and shows the
                // error tint instead.
                if (mViewModel.cardPinRequest.value?.ccv2 != null && mViewModel.cardPinRequest.value?.ccv2.toString().isNotEmpty()) {
                    // Enviar solicitud
                    mViewModel.acceptOperation()
                } else {
                    // Mostrar error
                    findViewById<ImageView>(R.id.ivCVV).setColorFilter(ContextCompat.getColor(this, R.color.braroto_red))
                    // The field's background tint is set through ViewCompat so it also applies on
                    // older API levels.
                    ViewCompat.setBackgroundTintList(findViewById<ClearableEditText>(R.id.etCVV), ColorStateList.valueOf(ContextCompat.getColor(this, R.color.braroto_red)))
                }
            }
            else -> res = super.onOptionsItemSelected(item)
        }
        return res
    }

    private fun setupObservables() {
        // Content is read through contentIfNotHandled, so an event that was already consumed does
        // not open the confirmation screen again.
        mViewModel.pinResponse.observe(this, Observer<Event<CardPinModel>> {
            it?.contentIfNotHandled?.let {
                // Finishing first keeps this screen off the back stack behind the confirmation.
                finish()
                startActivity(
                        IntentHelper.okActivity(this,
                                okErrorModel = OkErrorModel(
                                        text =
                                        if (it.cardActivated) {
                                            // For an activated card the text is the success
                                            // message, a line break, then pin_response formatted
                                            // with pantalla.pin.
                                            getString(R.string.card_success_activate_card_message) + "\n" + resources.getString(R.string.pin_response, it.pantalla.pin)
                                        } else {
                                            resources.getString(R.string.pin_response, it.pantalla.pin)
                                        }
                                )
                        )
                )
            }
        })
    }

    // Setup
    internal fun setupFragment() {
        // The layout's toolbar becomes the support action bar, so the title and up settings below
        // apply to it.
        setSupportActionBar(findViewById(R.id.toolbar) as Toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        // Example: with cardActivation true the title is card_activation_title; otherwise it is
        // pin_request_title.
        supportActionBar?.title = getString(if (mViewModel.cardActivation) R.string.card_activation_title else R.string.pin_request_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val transaction = supportFragmentManager.beginTransaction()
        // Replace swaps out any fragment already in the container, so running this again leaves a
        // single RequestPinFragment.
        transaction.replace(R.id.flFragmentContainer, RequestPinFragment()).commit()
        supportActionBar?.show()
    }

}
