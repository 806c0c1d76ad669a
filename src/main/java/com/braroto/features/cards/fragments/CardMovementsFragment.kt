/*
 * Lists the selected card's movements in a RecyclerView and switches between loading, list and
 * empty-state panels. Both come from the activity-scoped CardsViewModel. The movements LiveData
 * feeds CardsMovementAdapter. The toShow event carries a state number that picks which one of
 * three panels is visible. Movements already held by the view model are pushed to the adapter at
 * once, and the observer then delivers later updates.
 */
package com.braroto.features.cards.fragments

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.braroto.R
import com.braroto.databinding.FragmentCardMovementsBinding
import com.braroto.features.cards.adapters.CardsMovementAdapter
import com.braroto.features.cards.viewmodels.CardsViewModel
import com.elroro.coreui.base.BaseViewModelFragment

/**
 * Fragment with the movements for a specific card.
 */
class CardMovementsFragment : BaseViewModelFragment<CardsViewModel>() {
    /**
     * Created in onViewCreated with the view model's movement event handler; null until then.
     */
    private var adapter: CardsMovementAdapter? = null

    private var binding: FragmentCardMovementsBinding? = null

    //region ~~~~ Lifecycle methods ~~~~

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_card_movements, container, false)

        // Activity scope gives this fragment the same CardsViewModel as the other card fragments.
        this.mViewModel = activity
                ?.let { ViewModelProviders.of(it)[CardsViewModel::class.java] }
                ?: throw NullPointerException()

        binding?.viewModel = mViewModel

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = CardsMovementAdapter(mViewModel.getCardMovementEventHandler())
        // Seeds the adapter with the current value. The observer registered in loadMovements is
        // also given the current value when it becomes active, so the same list can reach
        // updateMovements twice.
        mViewModel.movements.value?.movements?.let { adapter?.updateMovements(it) }

        binding?.rvMovementsRecyclerView?.adapter = adapter
        binding?.rvMovementsRecyclerView?.layoutManager = LinearLayoutManager(activity)
        // Panel visibility observers are registered before the movements observer.
        setObservers()

        val progressBar: ProgressBar = requireView().findViewById(R.id.pbLoading)
        val context: Context = view.context
        // MULTIPLY tints the spinner drawable with braroto_blue.
        progressBar.indeterminateDrawable.setColorFilter(
                ContextCompat.getColor(context, R.color.braroto_blue), PorterDuff.Mode.MULTIPLY
        )

        loadMovements()
    }

    //endregion ~~~~ Lifecycle methods ~~~~

    //region ~~~~ Aux methods ~~~~

    /**
     * Observes the movements of the selected card and passes them to the adapter.
     */
    private fun loadMovements() {
        // Skips null values and null movement lists, so the adapter keeps its previous items in
        // those cases.
        mViewModel.movements.observe(viewLifecycleOwner, Observer { it ->
            it?.let { cardMovementListMV ->
                cardMovementListMV.movements?.let { movements ->
                    adapter?.updateMovements(movements)
                }
            }
        })
    }

    /**
     * Registers the panel switch. Exactly one panel is shown for states 1, 2 and 3. For example,
     * state 2 shows the list and hides the loading and empty panels, while any other number hides
     * all three.
     */
    private fun setObservers() {
        // 1 = loading, 2 = movements list, 3 = no movements
        mViewModel.toShow.observe(viewLifecycleOwner, Observer {
            // A null result from contentIfNotHandled leaves the panels unchanged.
            it?.contentIfNotHandled?.let { state ->
                requireView().findViewById<ConstraintLayout>(R.id.clLoading).visibility = if (state == 1) View.VISIBLE else View.GONE
                requireView().findViewById<RecyclerView>(R.id.rvMovementsRecyclerView).visibility = if (state == 2) View.VISIBLE else View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clNoMovements).visibility = if (state == 3) View.VISIBLE else View.GONE
            }
        })

    }
    //endregion ~~~~ Aux methods ~~~~
}
