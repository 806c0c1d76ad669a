package com.braroto.features.settings.personalize.interfaces

import android.content.DialogInterface

/**
 * Told when the dialog that configures the overview tabs closes.
 */
interface ConfigureTabsDialogInterface {
    fun onConfigureTabsDialogDismiss(dialog: DialogInterface?)
}
