/*
 * Hosts the card detail screen. It reads a serialized CardNavigation from the launching intent,
 * seeds CardsViewModel with the card list and selected index, and picks which detail fragment page
 * to show. It then observes view-model flags and events to launch the PIN, lock and limit
 * activities. It also opens a movement filter dialog from the floating button, whose visibility
 * the fragments control through FabVisibilityListener, and keeps the chosen filter dates and
 * period so reopening the dialog restores them. Up and back first close the configuration view
 * when it is visible, and leave the screen otherwise.
 */
package com.braroto.features.cards

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.databinding.ActivityCardsBinding
import com.braroto.features.cards.cardimages.CardImageHelper
import com.braroto.features.cards.fragments.CardDetailFragment
import com.braroto.features.cards.fragments.CardDetailFragment.FabVisibilityListener
import com.braroto.features.cards.viewmodels.CardsViewModel
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreui.base.PopupModel
import com.elroro.coreui.widgets.movementfilter.MovementFilterFragment
import com.elroro.coreui.widgets.movementfilter.MovementFilterFragment.OnGetPeriodDatesListener
import com.elroro.coreui.widgets.movementfilter.MovementFilterPeriodDates
import com.elroro.coreui.widgets.operations.OperationListener
import com.elroro.coreui.widgets.operations.OperationModel
import com.google.android.material.floatingactionbutton.FloatingActionButton

class CardsActivity : BaseViewModelActivity<CardsViewModel>(), FabVisibilityListener, OperationListener {
    /**
     * Looked up with findViewById on every access rather than cached, so the layout must already
     * be set when it is read.
     */
    private val fabFilterMovements: FloatingActionButton get() = findViewById(R.id.fabFilterMovements)

    /**
     * Last dates chosen in the filter dialog, passed back into it on the next open; null until a
     * filter is applied.
     */
    var rememberedMovementFilterDates: MovementFilterPeriodDates? = null
    /**
     * Period index reported by the filter dialog and handed back to it when it reopens; -1 before
     * any choice.
     */
    var selectedPeriod = -1

    companion object {
        const val CARD_NAVIGATION = "CardsActivity.CardNavigation"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cards)
        val binding: ActivityCardsBinding = DataBindingUtil.setContentView(this, R.layout.activity_cards)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f
        mViewModel = ViewModelProviders.of(this)[CardsViewModel::class.java]
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        mViewModel.imageHelper = CardImageHelper(this)
        // Índice del fragment de detalle: 1 para "más operaciones", 0 en el resto de casos
        var fragmentToShow = 0
        // Without this extra the view model receives no card data and fragment index 0 is shown.
        if (intent.hasExtra(CARD_NAVIGATION)) {
            val cardNavigation = intent.extras?.getSerializable(CARD_NAVIGATION) as CardNavigation
            mViewModel.setupCardData(cardNavigation.cardList, cardNavigation.index)
            // CARD_CONFIG opens the configuration view at once and CARD_MORE_OPERATIONS switches
            // to fragment index 1; any other action, such as CARD_MOVEMENTS, keeps the defaults.
            when (cardNavigation.action) {
                CardNavigation.CARD_CONFIG -> {
                    mViewModel.toggleConfigVisibility(true)
                }
                CardNavigation.CARD_MORE_OPERATIONS -> {
                    fragmentToShow = 1
                }
            }
        }
        setupFragment(fragmentToShow)
        setupObservables()

        fabFilterMovements.setOnClickListener {
            val b =
                MovementFilterFragment()
            b.setOnGetPeriodDatesListener(object :
                OnGetPeriodDatesListener {
                override fun onGetPeriodDates(
                    filterPeriodDates: MovementFilterPeriodDates?,
                    selectedPeriod: Int
                ) {
                    // Both the period and the dates are stored so the next dialog opens with the
                    // same choice; the dialog is dismissed before the search starts.
                    this@CardsActivity.selectedPeriod = selectedPeriod
                    b.dismiss()
                    mViewModel.performSearch(filterPeriodDates)
                    rememberedMovementFilterDates = filterPeriodDates
                }
            })
            b.show(supportFragmentManager, "", selectedPeriod, rememberedMovementFilterDates)
        }
    }

    private fun setupFragment(fragmentToShow: Int) {
        // replace removes whatever fragment is already in the container, so a recreated activity
        // still ends up with a single detail fragment.
        this.supportFragmentManager?.beginTransaction()?.replace(
         R.id.flFragmentContainer, CardDetailFragment.newInstance(fragmentToShow))?.commit()
    }

    /**
     * Método para observar los eventos relacionados con las tarjetas.
     * Los eventos se realizan en CardsViewModel
     */
    private fun setupObservables() {
        // The PIN screen opens only when contentIfNotHandled returns a phone number.
        mViewModel.requestPinEvent.observe(this, Observer { event ->
            event?.contentIfNotHandled?.let { phoneNumber ->
                startActivity(IntentHelper.requestPinIntent(this, phoneNumber))
            }
        })

        mViewModel.lockCardSelected.observe(this, Observer { lockChanged ->
            if (lockChanged == true) {
                startActivity(
                    IntentHelper.lockCardIntent(
                        this,
                        mViewModel.selectedCard.value
                    )
                )
                // Reset so the retained true value does not relaunch the lock screen when the
                // observer receives it again, for example after a configuration change; the false
                // emission this causes is filtered out by the check above.
                mViewModel.lockCardSelected.value = false
            }
        })

        mViewModel.changeCardLimitSelected.observe(this, Observer { limitChanged ->
            if (limitChanged == true) {
                startActivity(
                    IntentHelper.changeLimitCardIntent(
                        this,
                        mViewModel.selectedCard.value
                    )
                )
                // Same reset as for the lock flag, applied to the limit screen.
                mViewModel.changeCardLimitSelected.value = false
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater?.inflate(R.menu.menu_card_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up closes the configuration view if it is open and finishes the activity
                // otherwise; when configVisible is null nothing happens, yet the item is still
                // reported as handled.
                mViewModel.configVisible.value?.let {
                    if (it) {
                        mViewModel.toggleConfigVisibility(false)
                    } else {
                        finish()
                    }
                }
                true
            }
            R.id.configCards -> {
                // Called with no argument, so the view model decides the new visibility.
                mViewModel.toggleConfigVisibility()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun changeFabVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        fabFilterMovements.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Method that is called when an operation is performed
     */
    override fun executeOperation(operation: OperationModel) {
        // Read-only operations show an error popup instead of starting the operation's action.
        if (operation.readOnly) {
            showDialogError(PopupModel(getString(R.string.read_only_mode_title), getString(R.string.read_only_mode_description)))
        } else {
            startActivity(operation.action)
        }
    }

    override fun onBackPressed() {
        // Mirrors the Up handling; with a null configVisible the back press is consumed and the
        // activity stays open.
        mViewModel.configVisible.value?.let {
            if (it) {
                mViewModel.toggleConfigVisibility(false)
            } else {
                super.onBackPressed()
            }
        }
    }

}
