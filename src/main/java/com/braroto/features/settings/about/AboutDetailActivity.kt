/*
 * Shows a titled text screen whose title and text come from titleRes and textRes. Subclasses
 * override those two values to reuse the same layout and back handling for another text.
 */
package com.braroto.features.settings.about

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import com.braroto.R
import com.elroro.coreui.base.BaseActivity

/**
 * Shows one text of the About menu under its title: the legal information here.
 */
open class AboutDetailActivity : BaseActivity() {

    override var TAG: String? = "AboutDetail"

    /**
     * These open properties are read only in onCreate, after construction, so a subclass's
     * overrides are already in effect when the screen is filled.
     */
    open val titleRes = R.string.about_legal_title
    open val textRes = R.string.about_legal_text

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_text)

        supportActionBar?.title = resources.getString(titleRes)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.tvAboutText).setText(textRes)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else
            super.onOptionsItemSelected(item)
    }
}
