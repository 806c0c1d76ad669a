package com.elroro.core.handlers

import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseViewModel

/**
 * Shows a view model's loading state on its activity; setup subscribes once per screen.
 */
interface LoadingHandler {
    fun setup(activity: BaseActivity, viewModel: BaseViewModel)
}
