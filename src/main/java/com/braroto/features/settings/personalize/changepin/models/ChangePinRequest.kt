/*
 * Holds the current PIN and its replacement, which ChangePinModelAction sends as PIN and NEW_PIN.
 */
package com.braroto.features.settings.personalize.changepin.models

data class ChangePinRequest(val oldPIN: String, val newPIN: String)
