/*
 * Confirmation step of locking a card inside LockCardActivity, working on the LockCardViewModel
 * obtained with that activity. onCreateView binds the view model with this fragment as lifecycle
 * owner, turns the status bar orange, hides the current action bar and installs the layout's own
 * toolbar in its place. onViewCreated wires the toolbar's close icon to step back through the
 * activity, and its next icon to log an analytics event and call lockCard. baseActivity has to be
 * assigned by the host before the view is created, and it is cleared again on detach.
 */
package com.braroto.features.cards.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.braroto.R
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.databinding.FragmentLockCardConfirmBinding
import com.braroto.features.cards.LockCardActivity
import com.braroto.features.cards.viewmodels.LockCardViewModel
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreui.base.BaseViewModelFragment
import helpers.JsonAdapterHelper

class LockCardConfirmationFragment : BaseViewModelFragment<LockCardViewModel>() {

    override var TAG: String? = "BlockCardConfirmation"

    /**
     * The setter is exposed to Java as setActivity. onCreateView casts this value without a null
     * check, so it must be assigned before the view is created.
     */
    @set:JvmName("setActivity")
    var baseActivity: BaseActivity? = null

    private lateinit var binding: FragmentLockCardConfirmBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Opts in to menu callbacks so that onPrepareOptionsMenu gets the chance to hide the
        // Continue item.
        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate<FragmentLockCardConfirmBinding>(
            inflater,
            R.layout.fragment_lock_card_confirm,
            container,
            false
        )

        mViewModel = JsonAdapterHelper.obtainViewModel(
            activity!!,
            LockCardViewModel::class.java,
            "ViewModelProviders.of(th\u2026ctivity!!)[T::class.java]"
        )

        binding.viewModel = mViewModel
        // Without a lifecycle owner, LiveData values used in the layout's bindings would not
        // refresh the views.
        binding.lifecycleOwner = this

        // Orange Statusbar
        var actualWindow = (baseActivity as BaseViewModelActivity<*>).window
        actualWindow!!.apply {
            // Setting statusBarColor only takes effect while the window draws the system bar
            // backgrounds, so this flag is added first.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(baseActivity as Context, R.color.braroto_orange_notification_bar)
        }

        (baseActivity as LockCardActivity).supportActionBar?.hide()

        if (baseActivity is LockCardActivity) {
            // The fragment's view is not attached yet here, so the toolbar is taken from the inflated layout
            (baseActivity as LockCardActivity).setSupportActionBar(
                    binding.root.findViewById(R.id.toolbar_oranje)
            )
            baseActivity?.supportActionBar.also {
                // Zero elevation removes the shadow under the toolbar; also leaves the action bar
                // itself unchanged.
                it?.elevation = 0.0f
            }
        }

        return binding.root
    }

    /** The confirmation has its own confirm and close: the form's Continue is not offered on it. */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.actionContinue)?.isVisible = false
    }

    override fun onDetach() {
        // Drops the activity reference so that the detached fragment no longer holds it.
        baseActivity = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView()!!.findViewById<ImageView>(R.id.btnToolbarClose).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                (baseActivity!! as LockCardActivity).backstack()
            }
        })

        requireView()!!.findViewById<ImageView>(R.id.btnToolbarNext).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                // The event is logged before lockCard runs, so it is recorded whatever the outcome
                // of the lock.
                AnalyticsUtil.registerEvent("AccItemTarjetaBlockCardConfirmar")
                mViewModel.lockCard()
            }
        })

    }

}
