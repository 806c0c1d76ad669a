/*
 * Pairs a start value and an end value, both Long, for one period.
 */
package com.elroro.coreui.widgets.movementfilter

data class MovementFilterPeriodDates(
    val dateInit: Long,
    val dateEnd: Long)
