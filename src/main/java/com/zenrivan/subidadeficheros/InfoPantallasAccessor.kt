/*
 * Gives named get and set access to the activity's infoPantallas field and holds no state besides
 * the activity reference.
 */
package com.zenrivan.subidadeficheros

import com.zenrivan.subidadeficheros.model.InfoPantallasObject

internal class InfoPantallasAccessor(private val activity: SubidaDeFicherosBaseActivity) {
    val name: String
        get() = "infoPantallas"

    val value: InfoPantallasObject?
        get() = activity.infoPantallas

    fun setValue(value: InfoPantallasObject) {
        activity.infoPantallas = value
    }
}
