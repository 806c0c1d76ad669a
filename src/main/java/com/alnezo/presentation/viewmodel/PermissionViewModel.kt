/*
 * Connects a permission screen's buttons to one-shot finish and go-to-settings events. It also
 * logs an analytics event naming a permission the user refused. Both events use postValue, so they
 * can be sent from any thread, and only the last value posted before the main thread runs is
 * delivered.
 */
package com.alnezo.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alnezo.presentation.model.PermissionVO
import com.alnezo.presentation.model.asString
import com.elroro.CoreIntegrator
import com.elroro.coreui.base.Event

import helpers.JsonAdapterHelper

class PermissionViewModel : ViewModel() {

    private val _finish = MutableLiveData<Event<Unit>>()
    private val _goToSettings = MutableLiveData<Event<Unit>>()

    val finish: LiveData<Event<Unit>> get() = _finish
    val goToSettings: LiveData<Event<Unit>> get() = _goToSettings

    fun onFinish() = _finish.postValue(Event(Unit))
    fun onGoToSettings() = _goToSettings.postValue(Event(Unit))

    /**
     * The event name is built by joining a fixed prefix with the permission's string form from
     * asString. No event is logged if that string form is null.
     */
    fun setPermission(permissionVO: PermissionVO) {
        permissionVO?.asString()?.let {
            CoreIntegrator.getAnalyticsProvider().registerEvent(
                JsonAdapterHelper.concat("PermisoDenegado", it)
            )
        }
    }
}
