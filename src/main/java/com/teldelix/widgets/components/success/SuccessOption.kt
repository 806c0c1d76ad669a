/*
 * A closed set of row descriptions for SuccessView's list. Each one is built with a fixed integer
 * type and mostly nullable display fields. SuccessView passes a list of them to SuccessAdapter.
 */
package com.teldelix.widgets.components.success

import android.view.View

import androidx.annotation.DrawableRes

/**
 * Each subclass passes a distinct type number from 1 to 6.
 */
sealed class SuccessOption(val type: Int) {
	class Amount(
		val amount: Long? = null,
		val currency: String? = null,
		val title: String? = null,
		val subtitle: String? = null
	) : SuccessOption(2)


	class AlternativeHeader(val messageResult: String? = null, val title: String? = null) :
		SuccessOption(5)

	/**
	 * Header holds no data, so one shared object serves every use.
	 */
	object Header : SuccessOption(1)

	class Alert(
		val color: AlertColor = AlertColor.RED,
		val title: String? = null,
		val content: String? = null,
		val showDivider: Boolean = true
	) : SuccessOption(6)

	class Action(
		@DrawableRes val iconRes: Int? = null,
		val title: String? = null,
		val subtitle: String? = null,
		val hasAction: Boolean = false,
		val showTopDivider: Boolean = true,
		val showBottomDivider: Boolean = false,
		val onClick: ((SuccessOption) -> Unit)? = null
	) : SuccessOption(3)

	class CustomView(val view: View? = null) : SuccessOption(4)
}
