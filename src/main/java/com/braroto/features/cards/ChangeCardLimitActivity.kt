/*
 * Runs the screen for changing a card's daily limits. It binds the layout to a
 * ChangeCardLimitViewModel, hands the view model the card from the intent and shows
 * ChangeCardLimitFragment in flFragmentContainer. The toolbar's continue action checks the entered
 * ATM, internet and purchase limits against the card's maximums, and sends the request through the
 * view model only when they pass. When changeLimitsResponse delivers content, the activity
 * finishes and opens the success screen. Errors appear as warning text views plus a red tint on
 * the matching input, and each validation pass first resets them to hidden and gray.
 */
package com.braroto.features.cards

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.core.ui.widgets.clearableedittext.ClearableEditText
import com.braroto.databinding.ActivityChangeCardLimitBinding
import com.braroto.features.cards.fragments.ChangeCardLimitFragment
import com.braroto.features.cards.fragments.LockCardConfirmationFragment
import com.braroto.features.cards.models.CardModel
import com.braroto.features.cards.models.ChangeCardLimitRequest
import com.braroto.features.cards.viewmodels.ChangeCardLimitViewModel
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreutils.CurrencyUtils

class ChangeCardLimitActivity : BaseViewModelActivity<ChangeCardLimitViewModel>() {

    /**
     * Overridden to false; the bar shown on this screen is the layout's own Toolbar, installed by
     * setupToolbar.
     */
    override var hasActionBar: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityChangeCardLimitBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_change_card_limit)
        // mViewModel must be assigned and bound before the card is handed over below, since
        // setupCardData and setObservables both use it.
        mViewModel = ViewModelProviders.of(this).get(ChangeCardLimitViewModel::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel

        // The extra is optional. The cast is nullable, so an extra that holds null is passed on as
        // null, while an extra of another type throws ClassCastException.
        if (intent.hasExtra(PARAM_CARD)) {
            mViewModel.setupCardData(intent.getSerializableExtra(PARAM_CARD) as CardModel?)
        }

        // On first creation the fragment is added here. After recreation the fragment manager
        // restores the fragment itself, so only the toolbar needs setting up again.
        if (savedInstanceState == null) {
            setupFragment()
        } else {
            setupToolbar()
        }
        setObservables()
    }

    private fun setObservables() {
        // A null event or null content does nothing; only non-null content closes the screen.
        mViewModel.changeLimitsResponse.observe(this, Observer {
            it?.contentIfNotHandled?.let {
                // Finishing first takes this screen off the task, so backing out of the success
                // screen does not return here.
                finish()
                startActivity(
                    IntentHelper.okActivity(
                        this@ChangeCardLimitActivity,
                        ModelAction.Acciones.BASE_SCREEN_ACTION
                    )
                )
            }
        })
    }

    /**
     * Swaps in the confirmation fragment and records the transaction on the back stack, so a back
     * press returns to the limits fragment.
     */
    fun confirmRequest() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.flFragmentContainer, LockCardConfirmationFragment())
            .addToBackStack(null)
            .commit()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val menuInflater = menuInflater
        if (menuInflater != null) {
            menuInflater.inflate(R.menu.menu_next, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home closes the screen. Continue logs its analytics event on every tap, even when validation
     * then fails, and returns true either way so the tap is consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish();true
            }
            R.id.actionContinue -> {
                AnalyticsUtil.registerEvent("AccItemTarjetaCambiarLimitesConfirmar")

                if (validateFields()) {
                    mViewModel.changeLimitsCardRequest()
                }

                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Returns false if any error was shown, after clearing errors from an earlier tap. If all
     * three new limits are null, all three fields get the empty-limit error. Otherwise each limit
     * is checked on its own, so several errors can show at once. For example, ATM 50000 over a
     * maximum of 30000, with internet and purchases within their maximums, shows only the ATM
     * warning. If selectedCard or changeLimitsRequest has no value, no check runs and true is
     * returned.
     */
    private fun validateFields(): Boolean {
        resetErrorViews()
        var res = true
        mViewModel.selectedCard.value?.let { cardModel ->
            mViewModel.changeLimitsRequest.value?.let { request ->
                if (allFieldsEmpty(request)) {
                    res = false
                    showErrorEmptyLimit(
                        findViewById(R.id.tvWarningCardLimitCajeros),
                        findViewById(R.id.edtLimiteNuevoCajeros)
                    )
                    showErrorEmptyLimit(
                        findViewById(R.id.tvWarningCardLimitInternet),
                        findViewById(R.id.edtLimiteNuevoInternet)
                    )
                    showErrorEmptyLimit(
                        findViewById(R.id.tvWarningCardLimitCompras),
                        findViewById(R.id.edtLimiteNuevoCompras)
                    )
                } else {
                    if (!isFieldValid(
                            request.limite_dia_cajero_centimos,
                            cardModel.limiteMaxCajeroDia_centimos,
                        )
                    ) {
                        showErrorLimit(
                            findViewById(R.id.tvWarningCardLimitCajeros),
                            findViewById(R.id.edtLimiteNuevoCajeros),
                            cardModel, cardModel.limiteMaxCajeroDia_centimos, R.string.text_error_max_atm_limit
                        )
                        res = false
                    }
                    if (!isFieldValid(
                            request.limite_dia_internet_centimos,
                            cardModel.limiteMaxInternetDia_centimos,
                        )
                    ) {
                        showErrorLimit(
                            findViewById(R.id.tvWarningCardLimitInternet),
                            findViewById(R.id.edtLimiteNuevoInternet),
                            cardModel,
                            cardModel.limiteMaxInternetDia_centimos,
                            R.string.text_error_max_internet_limit,
                        )
                        res = false
                    }
                    if (!isFieldValid(
                            request.limite_dia_compras_centimos,
                            cardModel.limiteMaxComprasDia_centimos,
                        )
                    ) {
                        showErrorLimit(
                            findViewById(R.id.tvWarningCardLimitCompras),
                            findViewById(R.id.edtLimiteNuevoCompras),
                            cardModel,
                            cardModel.limiteMaxComprasDia_centimos,
                            R.string.text_error_max_tpv_limit,
                        )
                        res = false
                    }
                }
            }
        }

        return res
    }

    /**
     * Fails only when both values are present and the new one exceeds the maximum. For example,
     * 150000 against 100000 fails, 100000 against 100000 passes, and null on either side passes.
     */
    private fun isFieldValid(newLimit: Long?, maxLimit: Long?): Boolean {
        return !(maxLimit != null && newLimit != null && newLimit > maxLimit)
    }

    /**
     * True only when no limit was entered. One filled field is enough to move on to the per-limit
     * checks.
     */
    private fun allFieldsEmpty(it: ChangeCardLimitRequest): Boolean {
        return (it.limite_dia_cajero_centimos == null
                && it.limite_dia_internet_centimos == null
                && it.limite_dia_compras_centimos == null)
    }

    /**
     * Uses the same empty-limit message for every field, and tints the input red so the cleared
     * state from resetErrorViews is visibly overridden.
     */
    private fun showErrorEmptyLimit(
        tvWarningCardLimit: TextView?,
        edtCardLimit: ClearableEditText
    ) {
        tvWarningCardLimit?.text =
            getString(R.string.text_error_change_card_limit_empty)
        tvWarningCardLimit?.visibility = View.VISIBLE
        ViewCompat.setBackgroundTintList(
            edtCardLimit,
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.braroto_red))
        )
    }

    /**
     * Formats maxLimit in the card's moneda_host currency and puts it into errorString, so the
     * warning quotes the maximum that was exceeded.
     */
    private fun showErrorLimit(
        tvWarningCardShow: TextView?,
        edtChangeColor: EditText,
        card: CardModel,
        maxLimit: Long?,
        errorString: Int
    ) {
        tvWarningCardShow?.text =
            getString(
                errorString,
                CurrencyUtils.formatCurrency(
                    maxLimit,
                    card.moneda_host,
                )
            )
        tvWarningCardShow?.visibility = View.VISIBLE
        ViewCompat.setBackgroundTintList(
            edtChangeColor,
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.braroto_red))
        )
    }

    /**
     * Undoes anything showErrorEmptyLimit or showErrorLimit set before, hiding all three warnings
     * and restoring the gray tint on all three inputs.
     */
    private fun resetErrorViews() {
        findViewById<TextView>(R.id.tvWarningCardLimitCajeros)?.visibility = View.GONE
        findViewById<TextView>(R.id.tvWarningCardLimitCompras)?.visibility = View.GONE
        findViewById<TextView>(R.id.tvWarningCardLimitInternet)?.visibility = View.GONE

        ViewCompat.setBackgroundTintList(
            findViewById(R.id.edtLimiteNuevoCajeros),
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.braroto_gray))
        )
        ViewCompat.setBackgroundTintList(
            findViewById(R.id.edtLimiteNuevoCompras),
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.braroto_gray))
        )
        ViewCompat.setBackgroundTintList(
            findViewById(R.id.edtLimiteNuevoInternet),
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.braroto_gray))
        )
    }

    /**
     * Uses replace with no back stack entry, so this fragment is the base that a back press
     * returns to after confirmRequest.
     */
    internal fun setupFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.flFragmentContainer, ChangeCardLimitFragment())
            .commit()
        setupToolbar()
    }

    /**
     * The cast throws if the layout has no toolbar view. The up arrow set here reaches
     * onOptionsItemSelected as android.R.id.home.
     */
    fun setupToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.title = getString(R.string.change_card_limits_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
    }

    companion object {
        /**
         * Intent extra key under which callers pass the CardModel whose limits are edited.
         */
        const val PARAM_CARD = "ChangeLimitsCard.PARAM_CARD"
    }
}
