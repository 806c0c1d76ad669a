/*
 * Takes the SMS code on step four and submits it, or opens SMS help. Continue copies the code into
 * the shared view model before provisionCheck runs. The activity observes the result and either
 * hands over to the host app or clears the stored code and shows an error.
 */
package com.braroto.provision.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.braroto.provision.R
import com.braroto.provision.presentation.viewmodel.ProvisionViewModel
import com.elroro.coreui.base.BaseKoinFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The SMS code (OTP) sent after provisionInit; Continue checks it (provisionCheck). The help link
 * opens the SMS help screen.
 */
class Step4Fragment : BaseKoinFragment<ProvisionViewModel>() {
    override val mViewModel: ProvisionViewModel by sharedViewModel()
    override var TAG: String? = "ProvisionOnBoard4"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_provision_step4, container, false)
        val smsOTP = view.findViewById<EditText>(R.id.etProvisionSmsOtp)
        view.findViewById<Button>(R.id.btnProvisionCheck).setOnClickListener {
            // Set before provisionCheck so the check uses this code rather than an earlier one.
            mViewModel.smsOTP.value = smsOTP.text.toString()
            mViewModel.provisionCheck()
        }
        // The activity's navigateToSMSHelp observer is what opens the help screen, through the
        // provider.
        view.findViewById<TextView>(R.id.tvProvisionSmsHelp).setOnClickListener { mViewModel.smsHelp() }
        return view
    }
}
