/*
 * Intro screen of the PIN recovery flow, bound to the activity-scoped PinRecoveryViewModel. After
 * the view is created it hides the action bar, first trying to turn off the bar's show/hide
 * animation. Continue is shown when the view model reports isBrarotoSpain() or the preferences
 * hold all three provisioning entries. The content scrolls to the bottom whenever
 * expandDropdownContact emits 0, and the expandable description is rendered from HTML.
 */
package com.braroto.pinrecovery.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.braroto.pinrecovery.R
import com.braroto.pinrecovery.databinding.FragmentPinRecoveryInfoBinding
import com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseViewModelFragment
import com.teldelix.widgets.utils.fromHtml
import com.google.android.material.button.MaterialButton
import java.lang.reflect.Method

class InfoFragment : BaseViewModelFragment<PinRecoveryViewModel>() {

    /**
     * Returns true only when NLICENCIA, NACTIVA and SHARED all return non-null from
     * preferences.getForm. A single missing entry yields false.
     */
    private fun isProvisioned(): Boolean {
        return preferences.getForm("NLICENCIA") != null
                && preferences.getForm("NACTIVA") != null
                && preferences.getForm("SHARED") != null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentPinRecoveryInfoBinding>(
            inflater,
            R.layout.fragment_pin_recovery_info, container, false
        )

        activity?.title = getString(R.string.pin_recovery_activity_title)

        mViewModel = ViewModelProviders.of(activity!!)[PinRecoveryViewModel::class.java]

        binding.lifecycleOwner = this
        binding.viewModel = mViewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Disables the action bar's show/hide animation through reflection
        try {
            // Any failure is caught and ignored, such as a null action bar hitting the !! or a
            // runtime class that does not itself declare the method. The bar then simply hides
            // with its default animation.
            if (activity is BaseActivity) {
                val m: Method =
                    (activity as BaseActivity).supportActionBar?.javaClass?.getDeclaredMethod(
                        "setShowHideAnimationEnabled",
                        Boolean::class.javaPrimitiveType
                    )!!
                m.invoke((activity as BaseActivity).supportActionBar, false)
            }
        } catch (ignored: Exception) {

        }

        (activity as BaseActivity).supportActionBar?.hide()

        // Only the value 0 triggers the scroll; null and every other value are ignored.
        mViewModel.expandDropdownContact.observe(viewLifecycleOwner) {
            if (it != null && it == 0) {
                requireView().findViewById<NestedScrollView>(R.id.containerPinRecoveryInfo)
                    ?.postDelayed({
                        view.findViewById<NestedScrollView>(R.id.containerPinRecoveryInfo)
                            ?.fullScroll(View.FOCUS_DOWN)
                    }, 100)
            }
        }

        // Continue is hidden only when the user is neither isBrarotoSpain() nor provisioned. Either
        // condition alone makes it visible.
        requireView().findViewById<MaterialButton>(R.id.btnContinue).apply {
            visibility =
                if (!mViewModel.isBrarotoSpain() && !isProvisioned()) View.GONE else View.VISIBLE
        }

        requireView().findViewById<TextView>(R.id.textView5).apply {
            // fromHtml makes markup in the string resource render as styled text instead of raw
            // tags.
            text = fromHtml(getString(R.string.pin_recovery_info_expandable_description))
        }
    }

    companion object {
        const val TAG = "FRAGMENT_PIN_RECOVERY_INFO"
    }
}
