/*
 * Gives dialog fragments a typed mViewModel, which subclasses must assign before reading, and a
 * helper that fetches view models scoped to this fragment.
 */
package com.elroro.coreui.base

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

abstract class BaseDialogFragment<T : BaseViewModel> : DialogFragment(){

    private var TAG = "BASE_DIALOG_FRAGMENT"

    lateinit var mViewModel: T

    inline fun <reified T : ViewModel> getViewModel(): T {
            return ViewModelProviders.of(this).get(T::class.java)
    }


}
