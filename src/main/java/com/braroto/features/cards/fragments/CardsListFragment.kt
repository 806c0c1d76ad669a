/*
 * Shows the customer's cards as a vertical list bound to an OverviewViewModel obtained with the
 * host activity, so the list works on the same view model data the activity provides. onCreateView
 * inflates the layout and binds the view model. onActivityCreated runs after it and builds the
 * adapter, then subscribes to two LiveData streams. A change to the whole overview replaces the
 * adapter's cards and toggles the empty state. A single-card update event redraws only the row at
 * the given index.
 */
package com.braroto.features.cards.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.braroto.R
import com.braroto.databinding.FragmentCardsListBinding
import com.braroto.features.cards.adapters.CardsAdapter
import com.braroto.features.overview.models.OverviewModel
import com.braroto.features.overview.viewmodels.OverviewViewModel
import com.elroro.coreui.base.BaseViewModelFragment
import com.elroro.coreui.base.Event
import helpers.JsonAdapterHelper

class CardsListFragment : BaseViewModelFragment<OverviewViewModel>() {

    override var TAG: String? = "GlobalPositionCard"

    /**
     * Stays null until onActivityCreated creates it, so both observers check it before use.
     */
    private var adapter: CardsAdapter? = null
    private lateinit var binding: FragmentCardsListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate<FragmentCardsListBinding>(
            inflater,
            R.layout.fragment_cards_list,
            container,
            false
        )

        // activity!! throws if the fragment is not attached to an activity when the view is
        // created.
        mViewModel = JsonAdapterHelper.obtainViewModel(
            activity!!,
            OverviewViewModel::class.java,
            "ViewModelProviders.of(th\u2026ctivity!!)[T::class.java]"
        )

        binding.viewModel = mViewModel

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val context = activity as Context

        // The adapter is handed the view model's cardEventHandler, so row interactions are passed
        // on to that view model.
        adapter = CardsAdapter(context, mViewModel.cardEventHandler)

        with(binding.rvCards) {
            adapter = this@CardsListFragment.adapter
            layoutManager = LinearLayoutManager(activity)
            // Keeps up to ten off-screen rows' views before they return to the shared pool, so
            // scrolling back to them does not need a rebind.
            setItemViewCacheSize(10)
            isDrawingCacheEnabled = true
        }

        // Delivery is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // binding is not touched afterwards.
        mViewModel.om.observe(viewLifecycleOwner, object : Observer<OverviewModel> {
            override fun onChanged(model: OverviewModel) {
                var newmodel = mViewModel.om.value
                if (newmodel != null && adapter != null) {
                    adapter!!.updateCards(newmodel.cards)
                    // A customer with no cards is offered the contact and the mailbox instead.
                    binding.cuentasEmpty.visibility = if (newmodel.cards.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        })

        mViewModel.updatedCardIndex.observe(viewLifecycleOwner, object : Observer<Event<Int>> {
            override fun onChanged(event: Event<Int>) {
                if (event != null) {
                    // The index is read through contentIfNotHandled, and nothing is redrawn when
                    // that gives null; for example, an event carrying 2 redraws only the third
                    // row.
                    val index = event.contentIfNotHandled
                    if (index != null && adapter != null) {
                        adapter!!.notifyItemChanged(index)
                    }
                }
            }

        })
    }

}
