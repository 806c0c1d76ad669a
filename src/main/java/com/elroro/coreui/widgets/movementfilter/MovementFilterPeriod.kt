/*
 * Holds one option for the movement filter period list: an image reference, a name and the value
 * that is reported when the option is picked.
 */
package com.elroro.coreui.widgets.movementfilter

data class MovementFilterPeriod(
    val imageRes: Int,
    val name: Int,
    val value: Int
)
