/*
 * Starts screens on behalf of shared modules: each route builds an intent from IntentHelper, adds
 * the caller's flags and launches it at once from the given context. login and provision both open
 * the same start activity, and timeOut and ok accept no flags. The class is open so that
 * subclasses can override individual routes.
 */
package com.braroto.core.application.libraryintegrations

import android.content.Context
import android.content.Intent

import com.braroto.core.deeplinks.IntentHelper
import com.elroro.core.providers.NavigationProvider
import com.elroro.coreui.operationsuccess.GenericFavInfo

open class NavigationProviderImpl : NavigationProvider {

    override fun addFavorite(context: Context, genericFavInfo: GenericFavInfo) {
        TODO("not implemented")
    }

    override fun launchPersonalizeAccountsActivity(context: Context) {
        TODO("not implemented")
    }

    override fun overview(context: Context, flags: List<Int>?) {
        val intent = IntentHelper.overviewActivityIntent(context)

        addFlags(intent, flags)

        context.startActivity(intent)
    }

    override fun login(context: Context, flags: List<Int>?) {
        val intent = IntentHelper.startActivityIntent(context)

        addFlags(intent, flags)

        context.startActivity(intent)
    }

    override fun provision(context: Context, flags: List<Int>?) {
        val intent = IntentHelper.startActivityIntent(context)

        addFlags(intent, flags)

        context.startActivity(intent)
    }

    override fun timeOut(context: Context) {
        context.startActivity(IntentHelper.timeOutActivity(context))
    }

    override fun ok(context: Context) {
        context.startActivity(IntentHelper.okActivity(context))
    }

    /**
     * Flags are OR-ed into the intent in list order, so a null or empty list leaves the intent's
     * own flags unchanged.
     */
    private fun addFlags(intent: Intent, flags: List<Int>?) {
        flags?.forEach { flag ->
            intent.addFlags(flag)
        }
    }
}
