/*
 * Defines a closed set of login kinds, each carrying a single drawable resource id used as its
 * logo.
 */
package com.braroto.login.presentation.model

import androidx.annotation.DrawableRes
import com.braroto.login.R

sealed class LoginTypeVO(
    @DrawableRes val logo: Int
) {
    object Particular : LoginTypeVO(R.drawable.logo_particular)
    object Enterprise : LoginTypeVO(R.drawable.logo_enterprise)
}
