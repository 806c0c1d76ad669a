/*
 * Lists two element display styles: circular indicator or text.
 */
package com.teldelix.widgets.components.pinKeyboard.pinContainer

enum class PinElementStyleView {
    CIRCULAR,
    TEXT
}
