/*
 * Bundles what SummaryView.setContent shows: limit and fee strings, an optional icon, a protection
 * flag, slider settings and a detail-click callback that defaults to doing nothing.
 */
package com.teldelix.widgets.components.summary

import android.graphics.drawable.Drawable
import com.teldelix.widgets.components.slider.SliderLimitParams

data class SummaryParams(
    val currentLimit: String,
    val currency: String,
    val fixedMonthlyFee: String,
    val iconDrawable: Drawable? = null,
    val hasSecurityProtection: Boolean = false,
    val sliderLimitParams: SliderLimitParams,
    val seeOperationDetailClick: () -> Unit = {}
)
