/*
 * Launches ContactListActivity with the contact wrapper under DATA_CONTACT and turns its result
 * back into the chosen contact.
 */
package com.teldelix.widgets.components.activities.searchable

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.teldelix.widgets.components.activities.searchable.model.ContactVO
import com.teldelix.widgets.components.activities.searchable.model.ContactWrapperVO

class ContactListActivityContract :
    ActivityResultContract<ContactWrapperVO, ContactVO?>() {

    override fun createIntent(context: Context, input: ContactWrapperVO): Intent =
        Intent(context, ContactListActivity::class.java).apply {
            putExtra(ContactListActivity.DATA_CONTACT, input)
        }

    override fun parseResult(resultCode: Int, intent: Intent?): ContactVO? {

        val data = intent?.getSerializableExtra(ContactListActivity.SELECTED_ITEM)

        // Null for any result other than RESULT_OK, such as the cancel when the user backs out,
        // and also when the extra is missing or is not a ContactVO.
        return if (resultCode == Activity.RESULT_OK && data is ContactVO) {
            data
        } else {
            null
        }
    }
}
