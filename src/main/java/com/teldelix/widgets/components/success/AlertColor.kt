/*
 * Two alert colors, the choice SuccessOption.Alert carries, defaulting to RED.
 */
package com.teldelix.widgets.components.success

enum class AlertColor {
	YELLOW, RED
}
