package com.elroro.core.handlers

import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseViewModel

/**
 * Shows a view model's errors on its activity; setup subscribes once per screen.
 */
interface ErrorHandler {
    fun setup(activity: BaseActivity, viewModel: BaseViewModel)
}
