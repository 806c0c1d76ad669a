/*
 * Shows the operations available for the selected card as a three-column grid. OperationHelper
 * builds the list from the cached overview and the card. OperationsAdapter receives that list,
 * plus the host activity as click listener when the host implements OperationListener. The first
 * list comes from the view model's current selectedCard. After that, each loadOperations event
 * carrying a card rebuilds the list and replaces the adapter's actions.
 */
package com.braroto.features.cards.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.braroto.R
import com.braroto.common.operations.OperationHelper
import com.braroto.core.application.GlobalCache
import com.braroto.features.cards.models.CardModel
import com.braroto.features.cards.viewmodels.CardsViewModel
import com.braroto.features.overview.models.OverviewModel
import com.elroro.coreui.base.BaseViewModelFragment
import com.elroro.coreui.widgets.operations.OperationListener
import com.elroro.coreui.widgets.operations.OperationModel
import com.elroro.coreui.widgets.operations.OperationsAdapter

/**
 * Fragment that shows the operations available for a card.
 */
class CardOperationsFragment : BaseViewModelFragment<CardsViewModel>() {
    private var adapter: OperationsAdapter? = null
    /**
     * Stays null when the host does not implement OperationListener, and the adapter then receives
     * null.
     */
    private var listener: OperationListener? = null

    //region ~~~~ Lifecycle methods ~~~~

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without the interface is accepted without error, unlike in CardDetailFragment.
        if (activity is OperationListener) {
            listener = activity as OperationListener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.mViewModel = activity
                ?.let { ViewModelProviders.of(it)[CardsViewModel::class.java] }
                ?: throw NullPointerException()

        return inflater.inflate(R.layout.fragment_card_operations, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If no card is selected yet, neither the adapter nor the loadOperations observer is set
        // up for this view.
        mViewModel.selectedCard.value?.let { card ->
            adapter = OperationsAdapter(
                    filterOperations(card).toMutableList(),
                    listener
            )

            view.findViewById<RecyclerView>(R.id.rvOperationsRecyclerView).setHasFixedSize(true)
            // Three operations per row.
            view.findViewById<RecyclerView>(R.id.rvOperationsRecyclerView).layoutManager = GridLayoutManager(activity, 3)
            view.findViewById<RecyclerView>(R.id.rvOperationsRecyclerView).adapter = adapter

            setObservers()
        }
    }

    //endregion ~~~~ Lifecycle methods ~~~~

    //region ~~~~ Aux methods ~~~~

    /**
     * Sets up observers that reload the operations when a card is requested.
     */
    private fun setObservers() {
        mViewModel.loadOperations.observe(viewLifecycleOwner, Observer {
            // Uses the card carried by the event, which need not be the current selectedCard.
            it?.contentIfNotHandled?.let { card ->
                val operations = filterOperations(card)
                adapter?.updateActions(operations)
            }
        })
    }

    /**
     * Filters the operations for the given card using the cached overview.
     */
    private fun filterOperations(card: CardModel): List<OperationModel> {
        // Creates a new helper on each call and reads the cache each time, so the list reflects
        // the overview cached at that moment.
        val operationHelper = OperationHelper(
                activity as Context,
                GlobalCache.getInstance().get("CACHE_OVERVIEW", OverviewModel::class.java)
        )

        return operationHelper.getCardOperations(card)
    }

    //endregion ~~~~ Aux methods ~~~~
}
