package com.teldelix.widgets.components.pinKeyboard.keyboard

/**
 * Enum that represents the static layout width of the numpad to use.
 */
enum class LayoutWidth {

    /**
     * Side dimensions of the buttons will be precisely equal to that distributed between all.
     */
    MATCH_PARENT,

    /**
     * Buttons will have a contained size, it is ideally suited to avoid deformations
     * of buttons in keypads of greater width.
     */

    CONTAINED

}
