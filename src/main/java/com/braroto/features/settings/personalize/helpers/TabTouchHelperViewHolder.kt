package com.braroto.features.settings.personalize.helpers

/**
 * A tab row that reacts when a drag starts on it and when it is let go.
 */
interface TabTouchHelperViewHolder {
    fun onItemSelected()

    fun onItemClear()
}
