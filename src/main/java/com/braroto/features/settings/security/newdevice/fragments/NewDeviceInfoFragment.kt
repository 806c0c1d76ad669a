/*
 * Shows the info screen of the new-device flow with its layout bound through data binding to the
 * activity's shared view model. It also relabels the layout's flat button to the renew action with
 * an icon above the text.
 */
package com.braroto.features.settings.security.newdevice.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.databinding.FragmentNewDeviceInfoBinding
import com.braroto.features.settings.security.newdevice.viewmodels.NewDeviceViewModel
import com.elroro.coreui.base.BaseViewModelFragment

class NewDeviceInfoFragment : BaseViewModelFragment<NewDeviceViewModel>() {

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<FragmentNewDeviceInfoBinding>(
                inflater,
                R.layout.fragment_new_device_info,
                container,
                false
        )

        // The view model is fetched with the activity as owner, so this screen shares its state
        // and events with the hosting activity and the success screen.
        val viewModel = ViewModelProviders.of(requireActivity()).get(NewDeviceViewModel::class.java)

        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * Botón renovar
         */
        view.findViewById<Button>(R.id.btFlatButton)?.apply {
            this.text = this@NewDeviceInfoFragment.resources.getString(R.string.action_renew)
            // The arguments are left, top, right and bottom, so the renew icon sits above the
            // label, and zero padding keeps it right against the text.
            this.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_angled_renew_24px, 0, 0)
            this.compoundDrawablePadding = 0
        }
    }
}
