package com.elroro.coreui.base

import androidx.lifecycle.Observer

class ViewModelActivityLoadingObserver<T>(
    private val activity: BaseViewModelActivity<*>
) :
    Observer<Boolean> {
    /**
     * Null values leave the loading state unchanged.
     */
    override fun onChanged(b: Boolean?) {
        b?.let { if (it) activity.showLoading() else activity.hideLoading() }
    }
}
