/*
 * Entry activity that applies theme, locale and a fixed light mode, then routes the user. If
 * SessionUtil.isProvisioned() is true, it opens the start flow and finishes itself; otherwise it
 * opens provisioning.
 */
package com.braroto.features.start

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import com.braroto.R
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.core.utils.SessionUtil
import com.braroto.provision.presentation.viewmodel.ProvisionViewModel
import com.elroro.CoreIntegrator
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreui.widgets.loadingcontroller.LoadingParams

class StartActivity: BaseViewModelActivity<ProvisionViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies before the window is built.
        setTheme(R.style.Braroto)
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()

        CoreIntegrator.getLocaleProvider().setLocale(this)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        loadingParams = LoadingParams(0)

        if (SessionUtil.isProvisioned()) {
            this.startActivity(IntentHelper.startActivityIntent(this))
            // Only this branch calls finish, so on the provisioning branch this activity remains
            // on the back stack.
            finish()
        } else {
            this.startActivity(IntentHelper.provisionActivityIntent(this))
        }
    }

    /**
     * This empty override means the base class runs no session check for this activity.
     */
    override fun checkSession() {}

}
