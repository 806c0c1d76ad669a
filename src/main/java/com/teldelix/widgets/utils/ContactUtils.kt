package com.teldelix.widgets.utils

import android.content.ContentResolver
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.provider.ContactsContract
import com.teldelix.widgets.components.activities.searchable.model.ContactVO

/**
 * Reads the device contacts for the searchable contact list.
 */
object ContactUtils {

    private val ROUNDED_COLORS = intArrayOf(
        Color.parseColor("#1565C0"), Color.parseColor("#2E7D32"), Color.parseColor("#AD1457"),
        Color.parseColor("#6A1B9A"), Color.parseColor("#EF6C00"), Color.parseColor("#00838F")
    )

    /** Contacts with at least one phone number, each with all its numbers in data. */
    fun getPhoneContactList(contentResolver: ContentResolver, onResult: (List<ContactVO>) -> Unit) {
        onResult(query(contentResolver, ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            ContactsContract.CommonDataKinds.Phone.NUMBER))
    }

    /** Contacts with at least one e-mail address, each with all its addresses in data. */
    fun getEmailContactList(contentResolver: ContentResolver, onResult: (List<ContactVO>) -> Unit) {
        onResult(query(contentResolver, ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            ContactsContract.CommonDataKinds.Email.ADDRESS))
    }

    /** A round background whose colour is picked from the given hash. */
    fun getRoundedBackground(hash: Int): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(ROUNDED_COLORS[Math.floorMod(hash, ROUNDED_COLORS.size)])
    }

    private fun query(contentResolver: ContentResolver, uri: android.net.Uri, dataColumn: String): List<ContactVO> {
        val contacts = LinkedHashMap<String, ContactVO>()
        val projection = arrayOf(
            ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME,
            ContactsContract.Data.PHOTO_URI, dataColumn
        )
        contentResolver.query(uri, projection, null, null, ContactsContract.Data.DISPLAY_NAME)?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getString(0) ?: continue
                val value = cursor.getString(3) ?: continue
                val known = contacts[id]
                contacts[id] = known?.copy(data = known.data + value)
                    ?: ContactVO(id, cursor.getString(1).orEmpty(), listOf(value), cursor.getString(2).orEmpty(), true)
            }
        }
        return contacts.values.filter { it.name.isNotEmpty() }
    }
}
