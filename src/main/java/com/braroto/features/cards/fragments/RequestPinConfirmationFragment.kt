package com.braroto.features.cards.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.braroto.R
import com.braroto.databinding.FragmentRequestPinConfirmationBinding
import com.braroto.features.cards.RequestPinActivity
import com.braroto.features.cards.viewmodels.CardPinRequestViewModel
import com.elroro.coreui.base.BaseViewModelFragment

/**
 * Shares the activity-scoped CardPinRequestViewModel with the other PIN screens, so what this
 * screen shows and sends is whatever the earlier steps left in it.
 */
class RequestPinConfirmationFragment : BaseViewModelFragment<CardPinRequestViewModel>() {

    private lateinit var binding: FragmentRequestPinConfirmationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_request_pin_confirmation, container, false)

        // Scoping to the activity makes every fragment in it get the same view model instance; the
        // !! throws if the fragment is not attached yet.
        mViewModel = ViewModelProviders.of(activity!!)[CardPinRequestViewModel::class.java]
        binding.viewModel = mViewModel
        // Without a lifecycle owner, LiveData-backed expressions in the layout would not refresh.
        binding.lifecycleOwner = this



        //actualización de la UI, para que en la activity donde está el fragment,
        //el background y el color de la status bar estén bien
        val window = (activity as RequestPinActivity).window
        window.addFlags(Int.MIN_VALUE)
        window.statusBarColor =
            ContextCompat.getColor(activity as Context, R.color.braroto_orange_notification_bar)
        (activity as RequestPinActivity).supportActionBar?.hide()
        if (activity is RequestPinActivity) {
            // la vista del fragment aún no está asignada aquí: se busca en la raíz del binding
            (activity as RequestPinActivity).setSupportActionBar(binding.root.findViewById<Toolbar>(R.id.toolbar_oranje))
        }

        return binding.root
    }

    /**
     * Continue is consumed here and does nothing more; any other item goes to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.actionContinue -> {
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_next, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closing hides the data panel, puts the status bar back to the primary dark colour and
        // lets the activity set up its fragment again.
        view.findViewById<ImageView>(R.id.btnToolbarClose).setOnClickListener {
            val llData = view.findViewById<LinearLayout>(R.id.llDataPINConfirmation)
            llData.visibility = View.INVISIBLE

            //actualización de la UI, para que en la activity donde está el fragment,
            //el background y el color de la status bar estén bien
            val window = (activity as RequestPinActivity).window
            window.addFlags(Int.MIN_VALUE)
            window.statusBarColor =
                ContextCompat.getColor(activity as Context, R.color.colorPrimaryDark)
            (activity as RequestPinActivity).setupFragment()
        }
        // One button serves both flows: cardActivation picks activation, otherwise the PIN is
        // requested.
        view.findViewById<ImageView>(R.id.btnToolbarNext).setOnClickListener {
            if (mViewModel.cardActivation) {
                mViewModel.activateCard()
            }
            else {
                mViewModel.loadPIN()
            }
        }
    }
}
