/*
 * Used by activateLoading in BaseViewModelActivity: true shows the activity's loading, false hides
 * it.
 */
package com.elroro.coreui.base

import androidx.lifecycle.Observer

class ViewModelActivityLoadingObserver<T>(
    private val activity: BaseViewModelActivity<*>
) :
    Observer<Boolean> {
    override fun onChanged(b: Boolean) {
        if (b) activity.showLoading() else activity.hideLoading()
    }
}
