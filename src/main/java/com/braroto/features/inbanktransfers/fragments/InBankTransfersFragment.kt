/*
 * Drives a form for a transfer between the user's own products: it inflates a data-bound layout
 * and binds it to an InBankTransfersViewModel scoped to the host activity, so the form's state is
 * shared with that activity. onCreateView must run first because it assigns mViewModel, which
 * onViewCreated then uses to fill in a preset amount, register observers and attach listeners.
 * Leaving the amount field or picking a source card asks the view model for the fee. A
 * confirmation event shows a dialog whose Continue button runs the transfer. The continue button's
 * enabled state is recomputed through btnEnabled() whenever origin, destination or a refresh event
 * changes.
 */
package com.braroto.features.inbanktransfers.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.core.application.GlobalCache
import com.braroto.core.ui.widgets.clearableedittext.ClearableEditText
import com.braroto.core.ui.widgets.currencyedittext.CurrencyEditText
import com.braroto.databinding.FragmentInbankTransfersBinding
import com.braroto.features.cards.models.CardModel
import com.braroto.features.inbanktransfers.AccountsCardsSelectionDialog
import com.braroto.features.inbanktransfers.InBankTransfersActivity
import com.braroto.features.inbanktransfers.models.TransferibleModel
import com.braroto.features.inbanktransfers.viewmodels.InBankTransfersViewModel
import com.braroto.features.overview.models.OverviewModel
import com.braroto.features.overview.models.ParamsModel
import com.elroro.coreui.base.BaseViewModelFragment
import com.elroro.coreutils.CurrencyUtils

/**
 * Pantalla para que el usuario introduzca los datos necesarios para construir los objetos que se
 * enviaran al backend.
 */
class InBankTransfersFragment : BaseViewModelFragment<InBankTransfersViewModel>() {

    override var TAG: String? = "CardTraspasos"

    /**
     * Every observer here is tied to viewLifecycleOwner, so this must run only after the view
     * exists. Event wrappers are acted on only when contentIfNotHandled yields a value.
     */
    private fun initObservers() {

        mViewModel.refreshButtonStatus.observe(viewLifecycleOwner, Observer { event ->
            event?.contentIfNotHandled?.let {
                updateButtonStatus()
            }
        })

        // This observer is registered only if the request already has a value at this moment. When
        // the origin carries a transferCoin, the mail fee is copied from the cached ParamsModel,
        // and a missing cache entry sets mailComission to null.
        mViewModel.inBankTransferRequest.value?.origen?.observe(this.viewLifecycleOwner, Observer { transferibleOrigen ->
            transferibleOrigen?.let { transferible ->
                if (transferible.transferCoin != null) {
                    val paramsModel: ParamsModel? = GlobalCache.getInstance().get("CACHE_PARAMS", ParamsModel::class.java)
                    mViewModel.mailComission.value = paramsModel?.costeCorreo
                }
            }
        })

        // Any change to the fee, null included, recomputes the helper text state.
        mViewModel.comission.observe(viewLifecycleOwner, Observer {
            mViewModel.setComissionHelper()
        })

        // If the view is already gone, the event is consumed but no dialog is shown or dismissed.
        mViewModel.showTransferingDialog.observe(viewLifecycleOwner, Observer { shouldShow ->
            shouldShow?.contentIfNotHandled?.let { shouldShowDialog ->
                view?.let { view ->
                    if (shouldShowDialog) {
                        showProgressDialog(view.context.getString(R.string.transfers_sending_dialog_title), view.context.getString(R.string.loading_please_wait))
                    } else {
                        dismissProgressDialog()
                    }
                }
            }
        })

        // The message formats the current fee from its cents and host currency. Only Continue
        // calls executeTransferT, and Dismiss just closes the dialog.
        mViewModel.showConfirmationDialog.observe(viewLifecycleOwner, Observer { event ->
            event?.contentIfNotHandled?.let { shouldShow ->
                if (shouldShow) {
                    view?.apply {
                        val builder = AlertDialog.Builder(this.context)
                        builder.setTitle(R.string.comission_dialog_want_continue)
                        builder.setMessage(context.getString(R.string.comission_dialog_info, CurrencyUtils.formatCurrency(mViewModel.comission.value?.importe_centimos, mViewModel.comission.value?.moneda_host)))
                        builder.setPositiveButton(R.string.action_continue) { _, _ ->
                            mViewModel.executeTransferT()
                        }
                        builder.setNegativeButton(R.string.action_dismiss, null)
                        builder.show()
                    }
                }
            }
        })
    }

    /**
     * The context b is used only to load drawables. Each listener looks its views up through
     * requireView when the event fires.
     */
    private fun setupViewListeners(b: Context) {
        requireView().findViewById<CurrencyEditText>(R.id.cetAmount).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                requireView().findViewById<ImageView>(R.id.ivAmount).setImageDrawable(ContextCompat.getDrawable(b, R.drawable.ic_amount_focus))
            } else {
                // The fee is requested when focus leaves the amount field, so it reflects the
                // amount just typed. Gaining focus only swaps the icon.
                mViewModel.consultComissionT()
                requireView().findViewById<ImageView>(R.id.ivAmount).setImageDrawable(ContextCompat.getDrawable(b, R.drawable.ic_amount))
            }
        }

        requireView().findViewById<TextView>(R.id.tvComissionHelper).setOnClickListener {
            // The zero-commission web page opens only when showComissionHelper holds 1. Any other
            // value, or null, does nothing.
            mViewModel.showComissionHelper.value?.apply {
                if (this == 1) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(resources.getString(R.string.url_zero_comissions))))
                }
            }
        }

        requireView().findViewById<View>(R.id.btnAccountSourceChange).setOnClickListener {
            showSelection(AccountsCardsSelectionDialog.TYPE_SOURCE)
        }
        requireView().findViewById<View>(R.id.btnAccountDestinationChange).setOnClickListener {
            showSelection(AccountsCardsSelectionDialog.TYPE_DESTINATION)
        }

        requireView().findViewById<ClearableEditText>(R.id.etConcept).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                requireView().findViewById<ImageView>(R.id.ivConcept).setImageDrawable(ContextCompat.getDrawable(b, R.drawable.ic_concept_focus))
            } else {
                requireView().findViewById<ImageView>(R.id.ivConcept).setImageDrawable(ContextCompat.getDrawable(b, R.drawable.ic_concept))
            }
        }
    }

    /**
     * Lists the overview's cards (TYPE_SOURCE) or their charge accounts (TYPE_DESTINATION). A card
     * chosen becomes the origin, its charge account the destination, and its fee is asked for.
     */
    private fun showSelection(type: Int) {
        // With no cached overview, or no cards in it, no dialog is shown.
        val cards = GlobalCache.getInstance().get("CACHE_OVERVIEW", OverviewModel::class.java)?.cards ?: return
        // Each charge account is told apart by its card's alias.
        val choices = ArrayList<TransferibleModel>(if (type == AccountsCardsSelectionDialog.TYPE_SOURCE) cards
            else cards.map { card -> chargeAccount(card).apply { transferAlias = "$transferAlias · ${card.alias}" } })
        val dialog = AccountsCardsSelectionDialog(requireContext(), choices, type)
        dialog.setOnAccountCardListener(object : AccountsCardsSelectionDialog.OnAccountCardSelectedListener {
            override fun onAccountCardSelected(selectedAccountCard: TransferibleModel) {
                // If the request has no value, the choice is dropped, but the button state is
                // still refreshed.
                mViewModel.inBankTransferRequest.value?.apply {
                    if (type == AccountsCardsSelectionDialog.TYPE_SOURCE) {
                        origen.value = selectedAccountCard
                        // A new source always replaces the destination with that card's charge
                        // account and asks for the new fee.
                        destino.value = chargeAccount(selectedAccountCard as CardModel)
                        mViewModel.consultComissionT()
                    } else {
                        destino.value = selectedAccountCard
                    }
                }
                mViewModel.refreshButtonStatus()
            }
        })
        dialog.show()
    }

    /**
     * The account behind a card: a new CardModel whose number is the card's IBAN, marked with the
     * initial "C".
     */
    private fun chargeAccount(cardModel: CardModel): TransferibleModel {
        // Each call builds a fresh object, so the alias suffix that showSelection adds never
        // touches the card itself. For example, a card whose iban_cuenta is X gives an account
        // numbered X with the charge-account label.
        val t: TransferibleModel = CardModel()
        t.transferAlias = getString(R.string.card_charge_account)
        t.transferNumber = cardModel.iban_cuenta
        t.transferInitials = "C"
        return t
    }

    private fun updateButtonStatus() {
        // Whether the button is enabled is decided entirely by the view model.
        requireView().findViewById<View>(R.id.btnContinue).isEnabled = mViewModel.btnEnabled()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding: FragmentInbankTransfersBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_inbank_transfers, container, false)

        // Scoping to the activity means the same instance is shared with the activity and survives
        // recreation. activity!! throws if the fragment is not attached.
        mViewModel = ViewModelProviders.of(activity!!)[InBankTransfersViewModel::class.java]
        binding.viewModel = mViewModel
        // This lets LiveData bound in the layout push updates to the views.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home closes the whole activity, and the item is still passed to super, whose result
            // is returned.
            activity?.finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Obliga a que el action bar aparezca el boton de volver
        if (activity is InBankTransfersActivity) {
            (activity as InBankTransfersActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        // The shared flat button gets the transfer label and a check icon on its right.
        val flatButton = view.findViewById<Button>(R.id.btFlatButton)
        flatButton.text = resources.getString(R.string.action_inbanktransfer)
        flatButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_ok, 0)
        // Without this call, onOptionsItemSelected would not receive the home item.
        this.setHasOptionsMenu(true)

        // An amount the form opens with (a transfer link's) shows as a typed one does once left.
        mViewModel.inBankTransferRequest.value?.importe_centimos?.let { cents ->
            view.findViewById<CurrencyEditText>(R.id.cetAmount).apply {
                // An amount already in the request is written into all three forms the field
                // keeps: the value in cents, the comma-decimal raw string and the formatted text
                // with its currency symbol.
                modelActionValue = cents
                rawValue = CurrencyUtils.getCommaSeparatedDecimalString(cents)
                setText(CurrencyUtils.formatCurrency(cents, currencySymbol))
            }
        }

        // Observers are registered before the first button validation so that later refresh events
        // are caught.
        initObservers()
        updateButtonStatus()// Dispara la validacion para la condicion inicial del boton

        // Si tenemos una tarjeta seleccionada ponemos el cardChargeAccount
        val cardModel = mViewModel.inBankTransferRequest.value?.origen?.value as CardModel?
        if (cardModel != null) {
            // The destination becomes the account behind the selected card.
            mViewModel.inBankTransferRequest.value?.destino?.value = chargeAccount(cardModel)
            // Setting the destination does not itself refresh the button, so the state is
            // recomputed here.
            updateButtonStatus()
        }

        // Listeners are attached last, after any preset amount has been written.
        setupViewListeners(view.context)
    }
}
