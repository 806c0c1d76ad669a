/*
 * Shows one card's detail screen: a ViewPager of tabs backed by CardsPageAdapter, themed with the
 * card's own colors. The fragment shares CardsViewModel with its host activity. The cardImage
 * observer recolors the status bar, app bar, action bar, icons and text, and loads the card image.
 * The selectedCard observer sets the title and adds or removes the operations tab, depending on
 * whether OperationHelper returns any operations for the card. The host must implement
 * FabVisibilityListener, which is told on each page change whether the first page is showing.
 */
package com.braroto.features.cards.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.braroto.R
import com.braroto.common.operations.OperationHelper
import com.braroto.core.application.GlobalCache
import com.braroto.core.ui.widgets.AspectRatioImageView
import com.braroto.databinding.FragmentCardDetailBinding
import com.braroto.features.cards.adapters.CardsPageAdapter
import com.braroto.features.cards.viewmodels.CardsViewModel
import com.braroto.features.overview.models.OverviewModel
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseViewModelFragment
import com.elroro.utils.GuiUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.Picasso

/**
 * Bundle key for the pager page the detail screen opens on.
 */
const val PARAM_INDEX = "CardDetailFragment.PARAM_INDEX"

/**
 * Fragment with details for a specific card.
 */
class CardDetailFragment : BaseViewModelFragment<CardsViewModel>() {
    companion object {
        const val TAG = "CardDetailFragment"

        /**
         * Stores the starting page in the arguments; onCreateView reads it back, using 0 when the
         * key is absent.
         */
        fun newInstance(vpIndex: Int): CardDetailFragment {
            val fragment = CardDetailFragment()
            val args = Bundle()
            args.putInt(PARAM_INDEX, vpIndex)
            fragment.arguments = args

            return fragment
        }
    }

    private var binding: FragmentCardDetailBinding? = null
    private var pagerAdapter: CardsPageAdapter? = null
    private var vpInitialIndex: Int = 0
    /**
     * Set to the host activity in onAttach and cleared in onDetach, so calls go through the
     * safe-call operator.
     */
    private var listener: FabVisibilityListener? = null
    override var TAG: String? = "CardDetail"


    /**
     * Receives true when page 0 is selected and false for any other page.
     */
    interface FabVisibilityListener {
        fun changeFabVisibility(visible: Boolean)
    }

    //region ~~~~ Lifecycle methods ~~~~

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws at attach time, so a host without the interface crashes at once instead of never
        // getting page changes.
        if (context is FabVisibilityListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement FabVisibilityListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_card_detail, container, false)

        // Scoped to the activity, so every fragment of that activity gets the same CardsViewModel
        // and LiveData; throws if the fragment is not attached.
        this.mViewModel = activity
                ?.let { ViewModelProviders.of(it)[CardsViewModel::class.java] }
                ?: throw NullPointerException()

        binding?.viewModel = mViewModel
        // Tied to the view lifecycle, so data-bound LiveData stops updating when the view is
        // destroyed even if the fragment remains.
        binding?.lifecycleOwner = viewLifecycleOwner
        arguments?.let { args ->
            vpInitialIndex = args.getInt(PARAM_INDEX, 0)
        }

        return binding?.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setViewPager must run first because the selectedCard observer uses pagerAdapter to
        // remove or restore the operations tab.
        setViewPager()
        setupObservables()
    }

    //endregion ~~~~ Lifecycle methods ~~~~

    //region ~~~~ View methods ~~~~

    /**
     * Sets up the ViewPager with the card tabs.
     */
    private fun setViewPager() {
        // Uses childFragmentManager so the page fragments are managed by this fragment.
        pagerAdapter = CardsPageAdapter(activity as Context, childFragmentManager)
        view?.findViewById<ViewPager>(R.id.vpCards)?.adapter = pagerAdapter

        requireView().findViewById<TabLayout>(R.id.tlCardsTabLayout)
                .setupWithViewPager(requireView().findViewById(R.id.vpCards))
        view?.findViewById<ViewPager>(R.id.vpCards)?.addOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) { }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

                    override fun onPageSelected(position: Int) {
                        // For example, moving from page 0 to page 1 passes false, and returning to
                        // page 0 passes true.
                        listener?.changeFabVisibility(position == 0)
                    }
                }
        )
        // Opens on the index given to newInstance, after the adapter and listener are in place.
        requireView().findViewById<ViewPager>(R.id.vpCards).currentItem = vpInitialIndex
    }

    //endregion ~~~~ View methods ~~~~

    //region ~~~~ Observers ~~~~

    private fun setupObservables() {
        mViewModel.cardImage.observe(viewLifecycleOwner, Observer { representation ->
            representation?.let {
                // backgroundColor is a color string; Color.parseColor throws
                // IllegalArgumentException if it cannot be parsed. The same color is then used for
                // the app bar and action bar.
                GuiUtils.cambiarStatusBar(requireActivity(), Color.parseColor(it.backgroundColor))
                // Shows the tarjeta_defecto drawable if the big front image fails to load.
                Picasso.get()
                        .load(it.frontImageBig)
                        .error(R.drawable.tarjeta_defecto)
                        .into(view?.findViewById<AspectRatioImageView>(R.id.ivCard))

                requireView().findViewById<AppBarLayout>(R.id.appbar).setBackgroundColor(Color.parseColor(it.backgroundColor))

                (activity as BaseActivity).supportActionBar?.setBackgroundDrawable(ColorDrawable(Color.parseColor(it.backgroundColor)))
                // frontTextColor is applied to every icon and label drawn over the card image.
                requireView().findViewById<ImageView>(R.id.iv_nfc).setColorFilter(Color.parseColor(it.frontTextColor))
                requireView().findViewById<TextView>(R.id.cardNumberValue).setTextColor(Color.parseColor(it.frontTextColor))
                requireView().findViewById<TextView>(R.id.cardExpirationTitle).setTextColor(Color.parseColor(it.frontTextColor))
                requireView().findViewById<ImageView>(R.id.iv_flecha).setColorFilter(Color.parseColor(it.frontTextColor))
                requireView().findViewById<TextView>(R.id.cardExpirationValue).setTextColor(Color.parseColor(it.frontTextColor))
            }
        })

        mViewModel.selectedCard.observe(viewLifecycleOwner, Observer { it ->
            it?.let { card ->
                (activity as BaseActivity).supportActionBar?.title = card.alias
                // Reads the overview under the same cache key as CardOperationsFragment, so the
                // tab decision matches the list that fragment shows.
                val overview = GlobalCache.getInstance().get("CACHE_OVERVIEW", OverviewModel::class.java)
                val operations = OperationHelper(requireContext(), overview).getCardOperations(card)
                // With an empty list, the pager first moves to page 0, then the tab is removed and
                // the pager is redrawn.
                if(operations.size < 1){
                    requireView().findViewById<ViewPager>(R.id.vpCards).currentItem = 0
                    pagerAdapter?.removeOperationsTab()
                    requireView().findViewById<ViewPager>(R.id.vpCards).invalidate()
                }
                else{
                    // Any non-empty list restores the tab.
                    pagerAdapter?.restoreOperationsTab()
                }
            }
        })



    }

    //endregion ~~~~ Observers ~~~~
}
