/*
 * Shows a contact screen with an action bar title and an up arrow. Pressing the arrow finishes the
 * activity, and every other menu item is passed to the base class.
 */
package com.braroto.features.settings.contact

import android.os.Bundle
import android.view.MenuItem
import com.braroto.R
import com.elroro.coreui.base.BaseActivity

class ContactActivity : BaseActivity () {

    override var TAG: String? = "Contact"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact)

        supportActionBar?.title = resources.getString(R.string.title_activity_contact_menu)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else
            super.onOptionsItemSelected(item)
    }
}
