package com.elroro.core.providers

import android.content.Context
import com.elroro.coreui.operationsuccess.GenericFavInfo

/**
 * Screens of the application the library opens. Each list holds Intent flags to add.
 */
interface NavigationProvider {
    fun addFavorite(context: Context, genericFavInfo: GenericFavInfo)

    fun launchPersonalizeAccountsActivity(context: Context)

    fun overview(activity: Context, list: List<Int>? = null)

    fun login(activity: Context, list: List<Int>? = null)

    fun provision(activity: Context, list: List<Int>? = null)

    fun timeOut(activity: Context)

    fun ok(context: Context)
}
