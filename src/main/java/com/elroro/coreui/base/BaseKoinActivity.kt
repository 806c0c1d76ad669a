package com.elroro.coreui.base

import android.os.Bundle
import androidx.lifecycle.Observer

/**
 * An activity whose view model Koin provides. It shows the loading while the view model loads,
 * and hands the view model's errors to the error handling of [BaseActivity].
 */
abstract class BaseKoinActivity<T : BaseViewModel> : BaseActivity() {
    abstract val mViewModel: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activateLoading()
        mViewModel.errorEvent.observe(this, Observer { event ->
            event?.contentIfNotHandled?.let { mViewModel.errorHandling(it) { error -> handlerError(error) } }
        })
    }

    /** Shows the loading while the view model loads; calling it again keeps one observer. */
    fun activateLoading() {
        mViewModel.isLoading.removeObservers(this)
        mViewModel.isLoading.observe(this, KoinActivityLoadingObserver<T>(this))
    }
}
