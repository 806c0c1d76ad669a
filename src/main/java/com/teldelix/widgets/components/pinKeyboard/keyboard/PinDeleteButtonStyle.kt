package com.teldelix.widgets.components.pinKeyboard.keyboard

/**
 * Enum that represents the style of the delete button.
 */
enum class PinDeleteButtonStyle {

    /**
     * Delete button will appear with an icon.
     */
    ICON,

    /**
     * Delete button will appear as text.
     */
    TEXT
}
