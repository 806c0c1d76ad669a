/*
 * Pairs a tab's id and name with its fragment and a mutable sort order.
 */
package com.braroto.features.overview.models

import com.elroro.coreui.base.BaseFragment

data class TabModel(
        val id: Int,
        val name: String,
        val fragment: BaseFragment,
        var order: Int = 0
)
