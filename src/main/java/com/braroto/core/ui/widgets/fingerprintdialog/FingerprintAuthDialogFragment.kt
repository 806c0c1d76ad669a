/*
 * A fingerprint prompt shown as a dialog fragment on API 23 and up. newInstance packs the title,
 * description, failure hint and PIN-fallback flag into arguments, and onCreate reads them back.
 * onViewCreated fills the texts, wires the buttons and builds the FingerprintUiHelper, which
 * onResume starts and onPause stops. The helper reports back through onAuthenticated, which
 * notifies the listener and dismisses, and through onError, which may reveal the PIN button.
 */
package com.braroto.core.ui.widgets.fingerprintdialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.fragment.app.DialogFragment
import com.braroto.R
import kotlin.jvm.JvmStatic

private const val ARG_TITLE = "dialog_title"
private const val ARG_DESCRIPTION = "dialog_description"
private const val ARG_CAN_USE_PIN = "dialog_can_use_pin"
private const val ARG_HINT_FAIL = "dialog_hint"
@RequiresApi(Build.VERSION_CODES.M)
class FingerprintAuthDialogFragment : DialogFragment(), FingerprintUiHelper.Callback
{
    // The listener is not stored in arguments, so after re-creation it stays null until
    // setCallback is called again. Every call uses ?., so a null listener only skips the
    // notification.
    var listener: FingerprintAuthListener? = null
    // The default of true only survives when arguments are null. With arguments present but no
    // flag key, getBoolean yields false.
    private var allowPinOnError: Boolean = true
    var title: String = ""
    var description: String = ""
    private var hintFail: String = ""
    private lateinit var fingerprintUiHelper: FingerprintUiHelper

    companion object
    {
        @JvmStatic
        fun newInstance(title: String,
                        description: String,
                        hintFail: String,
                        canUsePin: Boolean): FingerprintAuthDialogFragment
        {
            // Arguments are used because the fragment manager keeps them when it re-creates the
            // fragment, while plain fields are lost.
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putString(ARG_DESCRIPTION, description)
            args.putString(ARG_HINT_FAIL, hintFail)
            args.putBoolean(ARG_CAN_USE_PIN, canUsePin)
            val fragment = FingerprintAuthDialogFragment()
            fragment.arguments = args

            return fragment
        }
    }

    interface FingerprintAuthListener
    {
        fun authenticated()
        fun onCancel()
        fun showPin()
    }

    override fun onAuthenticated()
    {
        listener?.let {
            it.authenticated()
        }

        dismiss()
    }

    fun setCallback(listener: FingerprintAuthListener)
    {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        arguments?.let {
            allowPinOnError = it.getBoolean(ARG_CAN_USE_PIN)
            // A missing string falls back to an empty text rather than null.
            title = it.getString(ARG_TITLE) ?: ""
            description = it.getString(ARG_DESCRIPTION) ?: ""
            hintFail = it.getString(ARG_HINT_FAIL) ?: ""
        }

        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
    {
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

        val customLayout = RelativeLayout(activity)
        customLayout.layoutParams = layoutParams

        var dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(customLayout)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // We don't want this to be cancelable => back-button exit
        isCancelable = false
        return inflater.inflate(R.layout.fingerprint_dialog_container, container, false)
    }

    override fun onError()
    {
        // This runs for both unrecognized fingers and hard errors. Once the PIN button is shown it
        // is never hidden again.
        if(allowPinOnError)
        {
            requireView().findViewById<Button>(R.id.btUsePin).visibility = View.VISIBLE
        }
    }

    override fun onPause()
    {
        super.onPause()
        // Stopping in onPause marks the cancellation as self-made. Because of that, the error
        // callback it triggers shows no error and does not reveal the PIN button.
        fingerprintUiHelper.stopListening()
    }

    override fun onResume()
    {
        super.onResume()
        fingerprintUiHelper.startListening()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.tvFingerprintAuthDialogTitle).text = title
        requireView().findViewById<TextView>(R.id.tvFingerprintDescription).text = description
        requireView().findViewById<TextView>(R.id.tvFingerprintStatus).text = getString(R.string.fingerprint_auth_dialog_hint)

        // Cancel dismisses before notifying, while Use PIN notifies first. With a null listener,
        // both buttons only dismiss.
        requireView().findViewById<Button>(R.id.btCancelButton).setOnClickListener {
            dismiss()
            listener?.onCancel()
        }
        requireView().findViewById<Button>(R.id.btUsePin).setOnClickListener {
            listener?.showPin()
            dismiss()
        }

        // The helper writes into the same status TextView, so its messages replace the hint set
        // above. It must be built here, because onResume uses it right after this.
        fingerprintUiHelper = FingerprintUiHelper(
                requireActivity().getSystemService(FingerprintManager::class.java),
                requireView().findViewById<ImageView>(R.id.ivFingerprintIcon),
                requireView().findViewById<TextView>(R.id.tvFingerprintStatus),
                hintFail,
                this)
    }
}
