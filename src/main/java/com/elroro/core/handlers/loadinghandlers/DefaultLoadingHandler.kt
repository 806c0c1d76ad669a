/*
 * Mirrors a view model's isLoading flag onto an activity: setup stores both and subscribes once,
 * so true shows the loading indicator and false hides it while the activity's lifecycle allows.
 * Each setup call adds another observer.
 */
package com.elroro.core.handlers.loadinghandlers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.elroro.core.handlers.LoadingHandler
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseViewModel

class DefaultLoadingHandler() : LoadingHandler {

    var activity: BaseActivity? = null
    
    var viewModel: BaseViewModel? = null

    override fun setup(activity: BaseActivity, viewModel: BaseViewModel) {
        this.activity = activity
        this.viewModel = viewModel

        setupLoadingHandling()
    }

    private fun setupLoadingHandling() {
        viewModel?.isLoading?.observe(activity as LifecycleOwner, Observer {
            // Null emissions are skipped and leave the indicator unchanged.
            it?.let {
                if (it) {
                    activity?.showLoading()
                } else {
                    activity?.hideLoading()
                }
            }
        })
    }
}
