package com.braroto.core.extensions

import androidx.lifecycle.MutableLiveData

/**
 * Extension function to set a MutableLiveData initial value.
 * @param initialValue is a generic.
 * @return the same MutableLiveData.
 */
fun <T> MutableLiveData<T>.default(initialValue: T): MutableLiveData<T> {
    // This uses the value setter, so it must run on the main thread. It returns the same instance
    // so it can be chained right after construction.
    value = initialValue
    return this
}
