/*
 * Success screen shown at the end of PIN recovery, bound to the activity-scoped view model. It
 * hides the action bar when hosted by PinRecoveryActivity. It fills the SuccessView with a header
 * and one action item built from string resources. The view's action calls finishPinRecovery on
 * the view model, and the success button's label is then replaced with recovery-specific text.
 */
package com.braroto.pinrecovery.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.braroto.pinrecovery.R
import com.braroto.pinrecovery.databinding.FragmentPinRecoveryOkBinding
import com.braroto.pinrecovery.presentation.activities.PinRecoveryActivity
import com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel
import com.elroro.coreui.base.BaseViewModelFragment
import com.teldelix.widgets.components.success.SuccessOption
import com.teldelix.widgets.components.success.SuccessView

class PinRecoveryOkFragment : BaseViewModelFragment<PinRecoveryViewModel>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentPinRecoveryOkBinding>(
            inflater, R.layout.fragment_pin_recovery_ok, container, false
        )

        mViewModel = ViewModelProviders.of(activity!!)[PinRecoveryViewModel::class.java]

        binding.lifecycleOwner = this
        binding.viewModel = mViewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Under any other host activity the action bar is left as it is.
        if (activity is PinRecoveryActivity) {
            (activity as PinRecoveryActivity).supportActionBar?.hide()
        }

        requireView().findViewById<SuccessView>(R.id.layoutOk).apply {
            this.setNotificationBarTransparent()

            // The lambda passed to addAction runs finishPinRecovery, leaving the end of the flow
            // to the view model.
            this.addAction {
                mViewModel.finishPinRecovery()
            }

            // The list holds the header first, then an item that pairs a notification icon with
            // two message strings.
            addItemsToShow(
                listOf(
                    SuccessOption.AlternativeHeader(getString(R.string.pin_recovery_ok_title)),
                    SuccessOption.Action(
                        com.teldelix.widgetsdemo.R.drawable.ic_notification_on,
                        getString(R.string.pin_recovery_ok_msg),
                        getString(R.string.pin_recovery_ok_msg_2)
                    )
                )
            )
        }

        // The button is found as a child of the SuccessView by the id successButton. The cast
        // throws ClassCastException unless that view is a TextView or a subclass of it.
        requireView().findViewById<SuccessView>(R.id.layoutOk).findViewById<View>(
            R.id.successButton
        ).apply {
            (this as TextView).text = getString(R.string.pin_recovery_ok_button)
        }
    }

}
