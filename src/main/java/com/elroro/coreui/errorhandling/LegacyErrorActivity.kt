/*
 * A minimal error screen with no action bar and white theming, whose retry handler only closes it.
 */
package com.elroro.coreui.errorhandling

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.braroto.abancanetwork.model.ModelAction
import com.elroro.R
import com.elroro.coreui.base.BaseActivity

class LegacyErrorActivity : BaseActivity() {

    var action: ModelAction.Acciones? = null

    override var hasActionBar: Boolean = false
    override var useWhiteThemes: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_legacy_error)
    }

    override fun onResume() {
        super.onResume()
        // This is applied on every resume, so the white status bar comes back after the screen
        // returns from another activity.
        statusBarColor(Color.WHITE)
    }

    fun retryClicked(v: View) {
        finish()
    }
}
