/*
 * A session timeout screen. Both the continue button and the back key clear the cached session and
 * navigate to provisioning, so the user cannot simply return to the previous screen.
 */
package com.elroro.coreui.errorhandling

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.elroro.CoreIntegrator
import com.elroro.R
import com.elroro.coreui.base.BaseActivity

/**
 * TimeOut View
 * Shown when the application has a time out
 */
class TimeOutActivity : BaseActivity() {
    override var hasActionBar: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_timeout)

        findViewById<Button>(R.id.btFlatButton).text = resources.getString(R.string.timeout_button)

        findViewById<View>(R.id.btnContinue).setOnClickListener {
            processTimeOut()
        }
    }

    /**
     * Back does not call super, so it never just closes this screen.
     */
    override fun onBackPressed() {
        processTimeOut()
    }

    private fun processTimeOut(){
        CoreIntegrator.getCacheProvider().clearCacheSession()
        CoreIntegrator.getNavigationProvider().provision(this)
    }

    /**
     * The empty override means the base session check is skipped on this screen.
     */
    override fun checkSession() {}

}
