package com.braroto.features.overview.viewmodels

import androidx.lifecycle.MutableLiveData
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event

/**
 * The three answers of the fingerprint set-up dialog, posted once each as "run_setup",
 * "maybe_later" or "never_show".
 */
class FingerprintSetupDialogViewModel : BaseViewModel() {

    val selectedOption = MutableLiveData<Event<String>>()

    fun setupFingerprint() {
        selectedOption.value = Event("run_setup")
    }

    fun dismiss() {
        selectedOption.value = Event("maybe_later")
    }

    fun setNeverShow() {
        selectedOption.value = Event("never_show")
    }
}
