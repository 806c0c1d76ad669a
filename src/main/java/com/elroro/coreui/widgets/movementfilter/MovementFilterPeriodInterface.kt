package com.elroro.coreui.widgets.movementfilter

/**
 * Told which period row the user chose in a [MovementFilterPeriodAdapter]: the period value and
 * the row position.
 */
interface MovementFilterPeriodInterface {
    fun selectedPeriod(period: Int, position: Int)
}
