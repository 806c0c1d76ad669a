/*
 * Shows a login failure screen whose texts and buttons depend on the launching intent's extras. A
 * true INCORRECT_PIN shows the PIN error, and a false one shows the host error. SHOW_HELP can add
 * a link to PIN recovery. Both continue buttons call doContinue, which asks LoginProvider for the
 * next intent using the deep link read in onCreate. onStart reports a screen hit each time the
 * screen becomes visible.
 */
package com.braroto.login.presentation.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.braroto.login.R
import com.braroto.login.provider.LoginProvider
import com.elroro.coreui.base.BaseActivity
import org.koin.android.ext.android.inject

class LoginErrorActivity : BaseActivity() {

    /**
     * These are the intent extra keys that onCreate reads.
     */
    companion object {
        const val INCORRECT_PIN = "INCORRECT_PIN"
        const val DEEP_LINK = "DEEP_LINK"
        const val SHOW_HELP = "SHOW_HELP"
    }

    override var hasActionBar = false
    private val loginProvider: LoginProvider by inject()
    /**
     * Set from the DEEP_LINK extra in onCreate, and null when that extra is absent.
     */
    private var deepLink: Uri? = null

    /**
     * If the provider returns an intent, it is started and this screen is closed. If it returns
     * null, nothing happens and the user stays here.
     */
    private fun doContinue() {
        loginProvider.startActivityIntent(this, deepLink)?.let {
            startActivity(it)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_error)

        var blueButton: Button
        // If the intent has no INCORRECT_PIN extra, neither branch runs, and the texts and buttons
        // stay as the layout defines them.
        when {
            // A true value selects the PIN error with btnContinuePin. A false value selects the
            // host error with btnContinue.
            intent.hasExtra(INCORRECT_PIN) -> when (true) {
                intent.getBooleanExtra(INCORRECT_PIN, false) -> {
                    findViewById<AppCompatTextView>(R.id.tvErrorTitle)
                            .text = getString(R.string.error_login_pin_title)
                    findViewById<AppCompatTextView>(R.id.tvErrorInfo1)
                            .text = getString(R.string.error_login_pin_info1)
                    findViewById<AppCompatTextView>(R.id.tvErrorInfo2).run {
                        text = getString(R.string.error_login_pin_info2)
                        visibility = View.VISIBLE
                    }
                    val tvInfoButton = findViewById<View>(R.id.tvErrorInfoButton).apply {
                        visibility = View.GONE
                    }
                    findViewById<View>(R.id.btnContinue)
                            .visibility = View.GONE
                    findViewById<View>(R.id.btnContinuePin)
                            .visibility = View.VISIBLE
                    blueButton = findViewById(R.id.btFlatButton)
                    blueButton.text = getString(R.string.action_try_again)

                    // The help link was hidden just above and is shown again only when SHOW_HELP
                    // is true. Tapping it closes this screen and opens PIN recovery.
                    if (intent.getBooleanExtra(SHOW_HELP, false)) {
                        tvInfoButton.run {
                            visibility = View.VISIBLE
                            setOnClickListener {
                                finish()
                                startActivity(loginProvider.pinRecoveryActivity(this@LoginErrorActivity))
                            }
                        }
                    }
                }
                else -> {
                    findViewById<ImageView>(R.id.ivErrorImage)
                            .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icono_error_host))
                    findViewById<AppCompatTextView>(R.id.tvErrorTitle)
                            .text = getString(R.string.error_login_host_title)
                    findViewById<AppCompatTextView>(R.id.tvErrorInfo1)
                            .text = getString(R.string.error_login_host_info1)
                    findViewById<AppCompatTextView>(R.id.tvErrorInfo2)
                            .text = getString(R.string.error_login_host_info2)
                    findViewById<View>(R.id.btnContinuePin)
                            .visibility = View.GONE
                    findViewById<View>(R.id.btnContinue)
                            .visibility = View.VISIBLE
                    // The host branch puts the retry label on btFlatBlueButton, while the PIN
                    // branch uses btFlatButton.
                    blueButton = findViewById(R.id.btFlatBlueButton)
                    blueButton.text = getString(R.string.action_try_again)
                }
            }
        }

        // Both buttons get the same listener whether or not they are visible, so whichever one the
        // branch shows leads to doContinue.
        deepLink = intent.getParcelableExtra(DEEP_LINK)
        findViewById<View>(R.id.btnContinuePin).setOnClickListener { doContinue() }
        findViewById<View>(R.id.btnContinue).setOnClickListener { doContinue() }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, including when the user returns to this screen.
        loginProvider.registerScreenHit("GenericFailure")
    }
}
