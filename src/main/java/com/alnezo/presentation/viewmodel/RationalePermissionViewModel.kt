/*
 * Holds the data for a permission rationale dialog and reports which button closed it. The host
 * sets the permission with setData, the dialog observes permissionVO to render it, and accept or
 * cancel post a matching DialogNavigation for the caller to act on.
 */
package com.alnezo.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alnezo.presentation.model.PermissionVO
import com.elroro.coreui.base.Event

class RationalePermissionViewModel : ViewModel() {
    /**
     * Wrapped in Event, so each permission that is set is handled once, even if observers
     * re-subscribe.
     */
    private val _permissionVO = MutableLiveData<Event<PermissionVO>>()
    private val _dismissDialog = MutableLiveData<Event<DialogNavigation>>()

    fun accept()  = _dismissDialog.postValue(Event(DialogNavigation.Confirm))
    fun cancel()  = _dismissDialog.postValue(Event(DialogNavigation.Cancel))

    val dismissDialog: LiveData<Event<DialogNavigation>> get() = _dismissDialog
    val permissionVO: LiveData<Event<PermissionVO>> get() = _permissionVO

    /**
     * Uses postValue, so the value reaches observers only on a later main-thread pass, not during
     * this call.
     */
    fun setData(permissionVO: PermissionVO) {
        this._permissionVO.postValue(Event(permissionVO))
    }


    sealed class DialogNavigation {
        object Confirm : DialogNavigation()
        object Cancel : DialogNavigation()
    }
}
