/*
 * Collects the card number and access PIN on step three and starts provisioning. The fields are
 * copied into the activity-shared view model only when Continue is pressed, and then provisionInit
 * runs. The activity observes the outcome of that call.
 */
package com.braroto.provision.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.braroto.provision.R
import com.braroto.provision.presentation.viewmodel.ProvisionViewModel
import com.elroro.coreui.base.BaseKoinFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Card number (or alias) and access PIN; Continue starts the provisioning (provisionInit).
 */
class Step3Fragment : BaseKoinFragment<ProvisionViewModel>() {
    override val mViewModel: ProvisionViewModel by sharedViewModel()
    override var TAG: String? = "ProvisionOnBoard3"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_provision_step3, container, false)
        val cardNumber = view.findViewById<EditText>(R.id.etProvisionCardNumber)
        val accessPin = view.findViewById<EditText>(R.id.etProvisionAccessPin)
        // Refills the card number from the view model when the view is recreated, for example
        // after Back from step four. The PIN is not refilled.
        cardNumber.setText(mViewModel.cardNumber.value)
        view.findViewById<Button>(R.id.btnProvisionContinue).setOnClickListener {
            // Values are read at click time, so edits made after the press are not sent.
            mViewModel.cardNumber.value = cardNumber.text.toString()
            mViewModel.accessPIN.value = accessPin.text.toString()
            mViewModel.provisionInit()
        }
        return view
    }
}
