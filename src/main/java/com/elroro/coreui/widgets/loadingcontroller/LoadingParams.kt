/*
 * Bundles a loading type constant with optional title and text string resource ids for
 * LoadingController.
 */
package com.elroro.coreui.widgets.loadingcontroller

open class LoadingParams(
    val loadingType: Int,
    val title: Int? = null,
    val text: Int? = null
) {

    companion object {
        const val LOADING_PROVISION: Int = 0
        const val LOADING_DEFAULT: Int = 1
        const val LOADING_TRANSLUCENT: Int = 2
    }
}
