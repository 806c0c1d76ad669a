package com.elroro.coreui.widgets.transferibledialog

import com.elroro.core.models.Transferible

/**
 * Receives the Transferible the user taps in a [TransferiblesSelectionAdapter].
 */
interface TransferiblesSelectionListener {
    fun select(choice: Transferible)
}
