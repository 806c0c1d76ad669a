/*
 * Mutable holder for one pie-graph slice: label, value, drawing path, hit region, optional icon
 * and color, which starts as black.
 */
package com.braroto.core.ui.widgets.piegraph

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Path
import android.graphics.Region

class PieSlice {

    var title: String? = null
    var value: Float = 0.toFloat()
    var region: Region? = null
    var path: Path? = null
    var icon: Bitmap? = null
    var color: Int = Color.BLACK
}
