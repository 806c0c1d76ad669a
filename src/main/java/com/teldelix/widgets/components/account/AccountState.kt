/*
 * Describes each visual state of the account picker as a fixed bundle of resources: icon, label
 * colour, top and bottom border drawables, and second and third line texts. The constructor
 * defaults describe the empty, unselected look. Each subtype overrides only what differs, such as
 * filled borders, a warning icon or replacement text. Every case is a singleton object except
 * CONTACT_FROM_PHONE, which carries its own icon. The type is Serializable, so a state can travel
 * inside AccountVO.
 */
package com.teldelix.widgets.components.account

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.teldelix.widgetsdemo.R
import java.io.Serializable

/**
 * Sealed class para controlar en qué estados puede estar el elemento de seleccionar cuenta
 */
sealed class AccountState(
    @DrawableRes val icon: Int = R.drawable.ic_add_account,
    @ColorRes val thirdLineTextColor: Int = R.color.braroto_gray,
    @DrawableRes val topBackgroundDrawable: Int = R.drawable.account_top_border_view,
    @DrawableRes val bottomBackgroundDrawable: Int = R.drawable.account_bottom_border_view,
    val secondLineText: String = "Seleccione una cuenta o tarjeta",
    val thirdLineLabel: String = "Saldo:"
) : Serializable {
    /**
     * Every default is kept: add-account icon, gray label, unfilled borders and the generic
     * prompt.
     */
    object EMPTY_ALL : AccountState()
    /**
     * Keeps the empty look and only changes the prompt to ask for a mobile number.
     */
    object EMPTY_PHONE : AccountState(secondLineText = "Selecciona un número de móvil")

    object EMPTY_BANK : AccountState(secondLineText = "Selecciona una cuenta")

    /**
     * The standard selected look, with the bank icon and filled borders; the texts keep their
     * defaults.
     */
    object FILLED : AccountState(
        icon = R.drawable.ic_bank_braroto,
        topBackgroundDrawable = R.drawable.account_top_border_filled_view,
        bottomBackgroundDrawable = R.drawable.account_bottom_border_filled_view,
    )

    /**
     * Uses the warning borders and icon, and turns the balance label red with an
     * insufficient-funds wording.
     */
    object FILLED_INSUFFICIENT_WARNING : AccountState(
        icon = R.drawable.ic_warning_circle,
        topBackgroundDrawable = R.drawable.account_warning_top_border_filled_view,
        bottomBackgroundDrawable = R.drawable.account_warning_bottom_border_filled_view,
        thirdLineLabel = "Saldo insuficiente:",
        thirdLineTextColor = R.color.braroto_red
    )

    /**
     * Same warning look, but the error goes in the second line instead, and the balance label
     * keeps its default.
     */
    object FILLED_WRONG_ACCOUNT_WARNING : AccountState(
        icon = R.drawable.ic_warning_circle,
        topBackgroundDrawable = R.drawable.account_warning_top_border_filled_view,
        bottomBackgroundDrawable = R.drawable.account_warning_bottom_border_filled_view,
        secondLineText = "El número de cuenta no es correcto"
    )

    /**
     * Card look with a card icon and a "Dispuesto:" label instead of the balance label.
     */
    object FILLED_CARD : AccountState(
        icon = R.drawable.ic_visa_oro,
        topBackgroundDrawable = R.drawable.account_top_border_filled_view,
        bottomBackgroundDrawable = R.drawable.account_bottom_border_filled_view,
        thirdLineLabel = "Dispuesto:",
    )

    object FILLED_INTERNATIONAL_BANK : AccountState(
        icon = R.drawable.ic_icon_country,
        topBackgroundDrawable = R.drawable.account_top_border_filled_view,
        bottomBackgroundDrawable = R.drawable.account_bottom_border_filled_view
    )

    object FILLED_EXTERNAL_BANK : AccountState(
        icon = R.drawable.ic_bank_default,
        topBackgroundDrawable = R.drawable.account_top_border_filled_view,
        bottomBackgroundDrawable = R.drawable.account_bottom_border_filled_view
    )

    object FILLED_UNSAVED_CONTACT : AccountState(
        icon = R.drawable.ic_account_circle,
        topBackgroundDrawable = R.drawable.account_top_border_filled_view,
        bottomBackgroundDrawable = R.drawable.account_bottom_border_filled_view
    )

    object FILLED_SAVED_CONTACT : AccountState(
        icon = R.drawable.avatar_color,
        topBackgroundDrawable = R.drawable.account_top_border_filled_view,
        bottomBackgroundDrawable = R.drawable.account_bottom_border_filled_view
    )

    /**
     * Its resources match FILLED, so it differs from FILLED only by its type.
     */
    object FILLED_FROM_SERVER : AccountState(
        icon = R.drawable.ic_bank_braroto,
        topBackgroundDrawable = R.drawable.account_top_border_filled_view,
        bottomBackgroundDrawable = R.drawable.account_bottom_border_filled_view
    )

    /**
     * A class rather than an object, so each phone contact can supply its own icon. An empty
     * third-line label is passed in place of the balance label.
     */
    class CONTACT_FROM_PHONE(@DrawableRes icon: Int) :
        AccountState(
            icon = icon,
            topBackgroundDrawable = R.drawable.account_top_border_filled_view,
            bottomBackgroundDrawable = R.drawable.account_bottom_border_filled_view,
            thirdLineLabel = ""
        )
}
