package com.elroro.coreui.operationsuccess

import com.elroro.coreui.base.BaseViewModel

/**
 * The view model of the generic result screens (success screen, in-app web view): it only carries
 * the base's loading, ok and error states.
 */
open class GenericSuccessViewModel : BaseViewModel()
