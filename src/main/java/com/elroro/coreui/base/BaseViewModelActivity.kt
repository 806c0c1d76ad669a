package com.elroro.coreui.base

abstract class BaseViewModelActivity<T : BaseViewModel> : BaseActivity() {
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: T
}
