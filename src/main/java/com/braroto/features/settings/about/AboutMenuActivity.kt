/*
 * Builds the About menu. It shows a version line built from SERVICE_VERSION, and each of its two
 * buttons starts a detail screen through an IntentHelper intent.
 */
package com.braroto.features.settings.about

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import com.braroto.core.application.SERVICE_VERSION
import com.braroto.R
import com.braroto.core.deeplinks.IntentHelper
import com.elroro.coreui.base.BaseActivity

/**
 * About the app: its version, and the entries that open the legal and the general information.
 */
class AboutMenuActivity : BaseActivity() {

    override var TAG: String? = "About"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_menu)

        supportActionBar?.title = resources.getString(R.string.nav_about_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // SERVICE_VERSION is the format argument of the about_version string.
        findViewById<TextView>(R.id.tvAboutVersion).text = getString(R.string.about_version, SERVICE_VERSION)
        findViewById<Button>(R.id.btnAboutLegal).setOnClickListener {
            startActivity(IntentHelper.aboutDetailActivityIntent(this))
        }
        findViewById<Button>(R.id.btnAboutGenericInfo).setOnClickListener {
            startActivity(IntentHelper.genericInfoActivityIntent(this))
        }
    }

    /**
     * Up is handled by finishing this activity, so the back stack decides where the user lands;
     * other menu items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else
            super.onOptionsItemSelected(item)
    }
}
