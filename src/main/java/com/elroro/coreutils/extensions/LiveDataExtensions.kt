package com.elroro.coreutils.extensions

import androidx.lifecycle.MutableLiveData

/**
 * The live data holding the given starting value.
 */
fun <T> MutableLiveData<T>.default_(initialValue: T): MutableLiveData<T> = apply { value = initialValue }
