package com.alnezo.presentation

import android.os.Bundle
import android.view.View
import com.alnezo.R
import com.elroro.coreui.base.BaseKoinFragment
import com.elroro.coreui.base.BaseViewModel
import com.google.android.material.button.MaterialButton

/**
 * Base of the fingerprint set-up screens: the layout's primary button continues the step and the
 * secondary one cancels it.
 */
abstract class BaseFPSetupFragment<T : BaseViewModel> : BaseKoinFragment<T>() {

    val btContinue: MaterialButton? get() = view?.findViewById(R.id.buttonPrimary)
    val btCancel: MaterialButton? get() = view?.findViewById(R.id.buttonSecondary)

    open fun onContinue() {}

    open fun onCancel() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btContinue?.setOnClickListener { onContinue() }
        btCancel?.setOnClickListener { onCancel() }
    }
}
