/*
 * Shows the security settings screen, with entries for PIN change, fingerprint setup and new
 * device. Each entry's handler logs an analytics event through registerEvent and then opens the
 * matching screen from IntentHelper. onResume re-evaluates the fingerprint row on every return to
 * the foreground, so the row follows the current device state rather than the state when the
 * screen was created.
 */
package com.braroto.features.settings.security

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.braroto.R
import com.braroto.core.deeplinks.IntentHelper
import com.elroro.coreui.base.BaseActivity
import com.alnezo.utils.FingerprintUtils

class SecuritySettingsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_security_settings)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = resources.getString(R.string.navigation_nav_security)
    }

    fun loadChangePinWizard(view: View) {
        // The event is recorded before the new activity starts, so it is logged even if the user
        // backs out at once.
        registerEvent("AccItemProfileSeguridadCambiarClave")
        startActivity(IntentHelper.changePinActivityIntent(this))
    }

    fun startFingerprintSettings(view: View) {
        registerEvent("AccItemProfileSeguridadAccesoConBio")
        startActivity(IntentHelper.fingerprintSetupActivityIntent(this))
    }

    fun startNewDevice(view: View) {
        registerEvent("AccItemProfileSeguridadNewDevice")
        startActivity(IntentHelper.newDeviceActivityIntent(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow just finishes this activity, returning to whatever screen is below it.
            // Returning true marks the item as handled.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        // Any other menu item falls through to the default handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        showIsFigerprintActivated()
    }

    private fun showIsFigerprintActivated(){
        // The whole fingerprint row depends on whether the device is configured for fingerprint.
        // If it is not, the row is hidden.
        val showFP = FingerprintUtils.isDeviceConfiguredForFingerprint(this)
        if (showFP) {
            findViewById<LinearLayout>(R.id.llSecuritySettingsFingerprintButton).visibility = View.VISIBLE

            val text: String
            val image: Int
            val color: Int
            // Being configured is not the same as being ready. A configured but not ready device
            // shows the row with the inactive label, the red color and the inactive icon.
            val isActive = FingerprintUtils.isDeviceReadyForFingerprintAuth(this)
            if (isActive) {
                text = resources.getString(R.string.active)
                image = R.drawable.ic_fingerprint_active_icon
                color = R.color.braroto_green
            } else {
                text = resources.getString(R.string.inactive)
                image = R.drawable.ic_fingerprint_desactive_icon
                color = R.color.braroto_red
            }
            findViewById<AppCompatImageView>(R.id.ivSecurityFingerprintIcon).setImageDrawable(this.getDrawable(image))
            findViewById<TextView>(R.id.ivSecurityIsFingeprintActiveText).setTextColor(ContextCompat.getColor(this, color))
            findViewById<TextView>(R.id.ivSecurityIsFingeprintActiveText).text=text
        }
        else{
            // Both branches set visibility explicitly, because this runs on every resume and may
            // need to hide a row that was shown earlier.
            findViewById<LinearLayout>(R.id.llSecuritySettingsFingerprintButton).visibility = View.GONE
        }

    }
    /**
     * The base class TAG. It starts as "Security" and may be set to null.
     */
    override var TAG:String? = "Security"
}
