package com.elroro.coreui.base

abstract class BaseViewModelActivity<T : BaseViewModel> : BaseActivity() {
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: T

    /** Shows the loading while the view model loads. */
    fun activateLoading() {
        mViewModel.isLoading.observe(this, ViewModelActivityLoadingObserver<T>(this))
    }
}
