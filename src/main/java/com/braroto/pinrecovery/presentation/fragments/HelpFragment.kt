/*
 * Help screen of the PIN recovery flow, bound through data binding to the PinRecoveryViewModel
 * shared with the hosting activity. onCreateView inflates the layout, sets the title and obtains
 * that view model. onViewCreated then shows the action bar with a cancel-style up indicator and
 * wires two texts. One opens the FAQ URL in a viewing app and the other opens the dialer with the
 * help number.
 */
package com.braroto.pinrecovery.presentation.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.braroto.pinrecovery.R
import com.braroto.pinrecovery.databinding.FragmentPinRecoveryHelpBinding
import com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseViewModelFragment

class HelpFragment : BaseViewModelFragment<PinRecoveryViewModel>() {

    private lateinit var binding: FragmentPinRecoveryHelpBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_pin_recovery_help, container, false
        )

        activity?.title = getString(R.string.pin_recovery_help)

        // Scoping the provider to the activity returns the same instance the other recovery
        // fragments use. activity!! throws if the fragment is not attached.
        mViewModel = ViewModelProviders.of(activity!!)[PinRecoveryViewModel::class.java]

        binding.lifecycleOwner = this
        binding.viewModel = mViewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The hard cast throws ClassCastException if the host is not a BaseActivity.
        val activity = activity as BaseActivity

        activity.supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.card_mov_cancelacion)
            show()
        }

        binding.tvPreguntas.setOnClickListener {
            val url: String = resources.getString(R.string.pin_recovery_help_faq_url)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }

        binding.tvAyudaUsuarioTelefono.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL only pre-fills the dialer, so no call starts until the user confirms it
            // there.
            intent.data = Uri.parse("tel:" + getString(R.string.pin_recovery_phone))
            startActivity(intent)
        }
    }

}
