/*
 * Shows a full-screen dialog that explains why one permission is needed and reports whether the
 * user accepted or declined. newInstance puts the chosen PermissionVO in the fragment arguments.
 * onCreate sets the style and passes that PermissionVO to the view model, and onCreateView
 * inflates the binding. Once the view exists, onViewCreated starts watching two view-model
 * streams. The permissionVO stream fills the texts and icon and wires both buttons to the view
 * model. The dismissDialog stream sends the chosen DialogNavigation to onResult and closes the
 * dialog.
 */
package com.alnezo.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.alnezo.R
import com.alnezo.databinding.DialogRationalePermissionBinding
import com.alnezo.presentation.model.PermissionVO
import com.alnezo.presentation.viewmodel.RationalePermissionViewModel
import com.elroro.coreutils.CoreUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class RationalePermissionDialog : DialogFragment() {

    companion object {
        const val TAG = "RationalePermissionDialog"
        private const val PERMISSION_VO = "RationalePermissionDialog.PERMISSION_VO"

        @JvmStatic
        fun newInstance(permissionVO: PermissionVO) =
            RationalePermissionDialog().apply {
                val args = Bundle()
                // The PermissionVO sealed class is Serializable, so it can be stored in the Bundle
                // with putSerializable.
                args.putSerializable(PERMISSION_VO, permissionVO)
                arguments = args
            }
    }

    private lateinit var binding: DialogRationalePermissionBinding

    private val mViewModel: RationalePermissionViewModel by viewModel()

    /**
     * The default does nothing, so the caller must set this after newInstance to receive the
     * result.
     */
    var onResult: (RationalePermissionViewModel.DialogNavigation) -> Unit = {}

    private fun setUpObservables() {

        mViewModel.dismissDialog.observe(this, Observer { event ->
            event.contentIfNotHandled?.let { result ->
                onResult(result)
                // Dismissing after onResult means the callback runs while the dialog is still
                // attached.
                dismiss()
            }
        })

        mViewModel.permissionVO.observe(this, Observer { event ->
            event.contentIfNotHandled?.let { permissionVO ->
                setupView(permissionVO)
            }
        })
    }

    private fun setupView(permissionVO: PermissionVO) {
        // The rationaleIcon drawable resource is resolved through the context and set as a static
        // image.
        binding.rationaleLottie.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                permissionVO.rationaleIcon
            )
        )
        binding.tvTitle.text = getString(permissionVO.rationaleTitle)
        binding.tvSubtitle.text = getString(permissionVO.rationaleSubtitle)


        binding.btnAcceptPermission.text = getString(R.string.button_permissions_rationale_accept)
        // Both buttons only forward the click to the view model; the dialog closes later through
        // the dismissDialog stream.
        binding.btnAcceptPermission.setOnClickListener {
            mViewModel.accept()
        }

        binding.btnTextDeniedPermission.text = getString(R.string.button_permissions_rationale_denied)
        binding.btnTextDeniedPermission.setOnClickListener {
            mViewModel.cancel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style has to be set before the dialog is built, which is why this call is in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)

        // If there are no arguments, setData is never called and the views are never filled.
        arguments?.run {
            mViewModel.setData(getSerializable(PERMISSION_VO) as PermissionVO)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DialogRationalePermissionBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so each return to the foreground records another screen hit.
        CoreUtils.analytics().registerScreenHit(TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observers call setupView, which uses binding, so they are only registered after
        // onCreateView has inflated it.
        setUpObservables()
    }
}
