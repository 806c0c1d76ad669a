/*
 * Base activity that picks its theme from an accessibility contrast check and two overridable
 * flags, then sets up the action bar title and up arrow from the launching intent. onCreate runs
 * the steps in order: super.onCreate, the contrast check, setAppTheme, then initToolbar.
 * Subclasses choose their look by overriding useWhiteThemes and hasActionBar. statusBarColor is a
 * separate helper that subclasses call to tint the status bar and pick matching icon colours.
 */
package com.teldelix.widgets.base

import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import com.teldelix.widgets.utils.AccessibilityUtils
import com.teldelix.widgetsdemo.R

open class BaseActivity : AppCompatActivity() {
    /**
     * Result of AccountUtils-style contrast check, stored once per onCreate and then passed into
     * setAppTheme.
     */
    private var isContrast: Boolean = false
    /**
     * Read only inside setAppTheme, so an override must already hold its value when onCreate runs.
     */
    open var useWhiteThemes: Boolean = false
    open var hasActionBar: Boolean = true

    companion object {
        /**
         * Intent extra key for a toolbar title; when it is absent, the title is hidden.
         */
        const val ARG_TOOLBAR_TITLE = "ARG_TOOLBAR_TITLE"
    }

    /**
     * When the theme has no action bar, supportActionBar is null and every call here is skipped.
     */
    private fun initToolbar() {

        if (intent.hasExtra(ARG_TOOLBAR_TITLE)) {
            supportActionBar?.setDisplayShowTitleEnabled(true)
            supportActionBar?.title = intent.getStringExtra(ARG_TOOLBAR_TITLE)

        } else {
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        // The up arrow is shown whether or not a title was passed.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        isContrast = AccessibilityUtils.checkIfContrast(this)
        // The theme is applied before initToolbar, because the toolbar calls depend on the action
        // bar that the theme provides.
        setAppTheme(isContrast)
        initToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // The up arrow behaves like the back button, so the activity closes or pops its back
            // stack.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Picks one of eight styles from three flags: contrast, action bar and white variant. For
     * example, isContrast true, hasActionBar false and useWhiteThemes true give
     * BrarotoWhiteContrast_NoActionBar.
     */
    open fun setAppTheme(isContrast: Boolean) {
        if (isContrast) {
            if (hasActionBar) {
                setTheme(
                    if (useWhiteThemes) {
                        R.style.BrarotoWhiteContrast
                    } else {
                        R.style.BrarotoContrast
                    }
                )
            } else {
                setTheme(
                    if (useWhiteThemes) {
                        R.style.BrarotoWhiteContrast_NoActionBar
                    } else {
                        R.style.BrarotoContrast_NoActionBar
                    }
                )
            }
        } else {
            if (hasActionBar) {
                setTheme(
                    if (useWhiteThemes) {
                        R.style.BrarotoWhite
                    } else {
                        R.style.Braroto
                    }
                )
            } else {
                setTheme(
                    if (useWhiteThemes) {
                        R.style.BrarotoWhite_NoActionBar
                    } else {
                        R.style.Braroto_NoActionBar
                    }
                )
            }
        }
    }

    /**
     * Sets the status bar colour and, on M and later, switches the icon colour to keep contrast
     * with that background.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    open fun statusBarColor(@ColorInt color: Int) {

        val window = window
        val sdk = Build.VERSION.SDK_INT
        // The window has to draw the system bar backgrounds itself, or the statusBarColor set
        // below is not shown.
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (sdk >= Build.VERSION_CODES.M) {
            // Light backgrounds need dark status bar icons
            if (ColorUtils.calculateLuminance(color) >= 0.5) {
                // For example, white (luminance 1.0) gets dark icons and black (luminance 0.0)
                // sets the flags to 0. Assigning the value replaces any other systemUiVisibility
                // flags that were set before.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                window.decorView.systemUiVisibility = 0
            }
        }
        window?.statusBarColor = color
    }
}
