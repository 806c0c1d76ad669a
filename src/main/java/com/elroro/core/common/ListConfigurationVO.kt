/*
 * Visibility state for a list screen's list, empty, error and progress views; all default to GONE.
 */
package com.elroro.core.common

import android.view.View

data class ListConfigurationVO(
    val listVisibility: Int = View.GONE,
    val emptyVisibility: Int = View.GONE,
    val errorVisibility: Int = View.GONE,
    val progressVisibility: Int = View.GONE,
    val itemName: String? = "",
    val errorIconResource: Int? = -1
)
