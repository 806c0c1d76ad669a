/*
 * Maps each loading value to showLoading or hideLoading on the given BaseKoinActivity.
 */
package com.elroro.coreui.base

import androidx.lifecycle.Observer

class KoinActivityLoadingObserver<T>(private val activity: BaseKoinActivity<*>) :
    Observer<Boolean> {
    override fun onChanged(b: Boolean) {
        if (b) activity.showLoading() else activity.hideLoading()
    }
}
