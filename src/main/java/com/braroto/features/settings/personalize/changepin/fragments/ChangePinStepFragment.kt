/*
 * Shows one step of the PIN change wizard. The step chosen through newInstance sets the
 * description, the icon and the digit limit. Every step fragment takes the ChangePinViewModel
 * scoped to its activity, so the PINs entered in earlier steps are kept. The keyboard sends
 * completed entries straight to that view model. Lifecycle order matters: onCreate reads the mode,
 * onCreateView gets the view model and inflates, and onActivityCreated, which runs after the view
 * exists, wires the keyboard and applies the step.
 */
package com.braroto.features.settings.personalize.changepin.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.features.settings.personalize.changepin.ChangePinViewModel
import com.elroro.coreui.base.BaseViewModelFragment
import com.teldelix.widgets.components.pinKeyboard.PinKeyboardWrapperView

class ChangePinStepFragment : BaseViewModelFragment<ChangePinViewModel>() {
    /**
     * This is null when no arguments were given. In that case only the keyboard listener is set
     * up.
     */
    private var wizardStepMode: String? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        preparePinContainer()
        updateStepSpecific()
    }

    private fun preparePinContainer() {
        // The shared view model is the keyboard's completion listener, so every full entry goes to
        // its pinCompleted.
        view!!.findViewById<PinKeyboardWrapperView>(R.id.pinKeyboardWrapper)
            .onCompleteListener = mViewModel
    }

    private fun updateStepSpecific() {
        if (wizardStepMode != null) {
            when (wizardStepMode) {
                VALIDATE -> {
                    view!!.findViewById<TextView>(R.id.tvChangePinStepDescription)
                        .text = resources.getString(R.string.change_pin_current_description)

                    view!!.findViewById<ImageView>(R.id.ivChangePinStepIcon)
                        .setImageResource(R.drawable.ic_cambio_pin_actual)

                    // The check step allows as many digits as the current session PIN has, while
                    // the create and confirm steps are fixed at 6.
                    view!!.findViewById<PinKeyboardWrapperView>(R.id.pinKeyboardWrapper)
                        .pinLimit = mViewModel.pinLength
                }

                CREATE -> {
                    view!!.findViewById<TextView>(R.id.tvChangePinStepDescription)
                        .text = resources.getString(R.string.change_pin_create_new_description)

                    view!!.findViewById<ImageView>(R.id.ivChangePinStepIcon)
                        .setImageResource(R.drawable.ic_cambio_pin_nuevo)

                    view!!.findViewById<PinKeyboardWrapperView>(R.id.pinKeyboardWrapper)
                        .pinLimit = 6
                }

                CONFIRM -> {
                    view!!.findViewById<TextView>(R.id.tvChangePinStepDescription)
                        .text = resources.getString(R.string.change_pin_confirm_new_description)

                    view!!.findViewById<ImageView>(R.id.ivChangePinStepIcon)
                        .setImageResource(R.drawable.ic_cambio_pin_confirma)

                    view!!.findViewById<PinKeyboardWrapperView>(R.id.pinKeyboardWrapper)
                        .pinLimit = 6
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            wizardStepMode = it.getString(WIZARD_STEP)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model is scoped to the activity, not the fragment, so it outlives each step.
        // Without an attached activity this throws.
        activity?.let {
            mViewModel = ViewModelProviders.of(it)[ChangePinViewModel::class.java]
        } ?: throw NullPointerException()
        return inflater.inflate(R.layout.fragment_change_pin_step, container, false)
    }

    companion object {
        private const val WIZARD_STEP = "features.settings.personalize.changepin.fragments.ChangePinWizard.param.WizardStep"
        const val VALIDATE = "features.settings.personalize.changepin.fragments.ChangePinWizard.VALIDATE"
        const val CREATE = "features.settings.personalize.changepin.fragments.ChangePinWizard.CREATE"
        const val CONFIRM = "features.settings.personalize.changepin.fragments.ChangePinWizard.CONFIRM"

        @JvmStatic
        fun newInstance(mode: String): ChangePinStepFragment {
            val fragment = ChangePinStepFragment()
            val args = Bundle()
            args.putString(WIZARD_STEP, mode)
            fragment.arguments = args
            return fragment
        }
    }
}
