package com.braroto.login.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.braroto.login.R
import com.braroto.login.databinding.FragmentLoginPinBinding
import com.braroto.login.presentation.activity.LoginActivity
import com.braroto.login.presentation.activity.card.LoginCardActivity
import com.braroto.login.presentation.model.ValidationPin
import com.braroto.login.presentation.viewmodels.common.LoginViewModel
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseKoinFragment
import com.elroro.coreui.widgets.pincontainer.PinCompleteListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The login's PIN page: the keyboard types into the PIN container, and a complete PIN starts the
 * login of the activity's LoginViewModel. A failed login clears the PIN; a wrong PIN opens the
 * error screen, any other refusal shows the bank's error in the host's error dialog.
 */
class LoginPinFragment : BaseKoinFragment<LoginViewModel>() {
    override val mViewModel: LoginViewModel by sharedViewModel()
    override var TAG: String? = "Login"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentLoginPinBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_pin, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        binding.pkLoginPinKeyboard.setOnKeyPressedListener(binding.pcLoginPinContainer)
        binding.pcLoginPinContainer.setPinCompleteListener(object : PinCompleteListener {
            override fun pinCompleted(pin: List<Int>, isCompleted: Boolean) {
                mViewModel.pinCompleted(pin, isCompleted)
            }
        })
        mViewModel.errorEvent.observe(viewLifecycleOwner, Observer { binding.pcLoginPinContainer.resetPin() })
        return binding.root
    }

    /**
     * A wrong PIN (the bank's USER_CREDENTIALS_INVALID) opens the host's error screen through its
     * errorLogin; any other refusal shows the bank's popup in the host's error dialog (the host is
     * a plain BaseActivity, which BaseKoinFragment does not reach).
     */
    override fun errorHandling(error: BaseError) {
        val pinError = error.error?.let { ValidationPin.extractError(it) }
        val host = activity
        when {
            pinError?.isUserCredentialsInvalid() != true -> (host as? BaseActivity)?.showDialogError(error.popup)
            host is LoginCardActivity -> host.errorLogin(incorrectPin = true, showHelp = pinError.isUserCredentialsInvalidShowHelp())
            host is LoginActivity -> host.errorLogin(incorrectPin = true, showHelp = pinError.isUserCredentialsInvalidShowHelp())
        }
    }
}
