/*
 * A sealed class models each card variant with its own optional fields and a fixed type code from
 * 0 to 4, so a when over it can be exhaustive.
 */
package com.teldelix.widgets.components.cards

import androidx.annotation.DrawableRes
import java.util.Locale

sealed class CardItemType(val type: Int) {

    class Suggestion(val info: String? = null) : CardItemType(0)
    class Info(@DrawableRes val iconRes: Int? = null, val info: String? = null) : CardItemType(1)
    /**
     * onClick takes a CardItemType argument and defaults to a no-op.
     */
    class AdviseButton(
        @DrawableRes val iconRes: Int? = null,
        val title: String? = null,
        val subtitle: String? = null,
        val textButton: String? = null,
        val onClick: (CardItemType) -> Unit = {}
    ) : CardItemType(2)

    /**
     * Here onClick takes a Boolean instead, also defaulting to a no-op.
     */
    class AdviseSwitch(
        @DrawableRes val iconRes: Int? = null,
        val title: String? = null,
        val subtitle: String? = null,
        val onClick: (Boolean) -> Unit = {}
    ) : CardItemType(3)

    /**
     * Every field is nullable and defaults to null, so any of them may be absent.
     */
    class Progress(
        val labelConsumed: String? = null,
        val labelAvailable: String? = null,
        val currency: String? = null,
        val localeFormat: Locale? = null,
        val availableAmount: Double? = null,
        val consumedAmount: Double? = null,
        val progress: Double? = null
    ) : CardItemType(4)
}
