/*
 * Wraps a mail input field, validates its text on every change and lets the user fill it from a
 * contact picker. Text edits go through a TextWatcher into validateMail, which sets or clears the
 * field's error and passes the result to onMailChanged. Tapping the contact image calls
 * onRequestPermission, and the host reports the outcome through isPermissionGranted. When
 * permission is granted, showContactMailList loads the email contacts, opens the picker and writes
 * the chosen contact's mail back. Once onContactClick is set, it replaces that permission request
 * as the image action.
 */
package com.teldelix.widgets.components.inputMailViewWrapper

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.teldelix.widgets.components.activities.searchable.ContactListActivityContract
import com.teldelix.widgets.components.activities.searchable.model.ContactVO
import com.teldelix.widgets.components.activities.searchable.model.ContactWrapperVO
import com.teldelix.widgets.components.inputs.InputMailView
import com.teldelix.widgets.utils.ContactUtils
import com.google.android.material.textfield.TextInputLayout
import com.teldelix.widgetsdemo.R

class InputMailWrapperView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private var selectedContact: ContactVO? = null
    private val inputMailView: InputMailView by lazy { findViewById(R.id.inputMailView) }
    private var onSelectedContact: ((contact: ContactVO) -> Unit)? = null
    var onMailChanged: ((mail: String, validated: Boolean) -> Unit)? = null

    var onContactClick: () -> Unit = {}
        set(value) {
            field = value
            inputMailView.contactImageAction = field
        }

    var onRequestPermission: () -> Unit = {}
    /**
     * The host invokes this after asking for contact permission; a denial does nothing.
     */
    val isPermissionGranted: (activity: FragmentActivity, isGranted: Boolean) -> Unit =
            { activity, isGranted ->
                if (isGranted) showContactMailList(activity)
            }

    init {
        inflate(context, R.layout.view_input_mail_wrapper, this)
        applyChanges()
    }

    private fun applyChanges() {
        inputMailView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) =
                    onMailChanged?.invoke(editable.toString(), validateMail(editable.toString())) ?: Unit

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        inputMailView.contactImageAction = { onRequestPermission() }
    }

    fun initOnClickContact(onContactSelected: ((contact: ContactVO) -> (Unit))?) {
        this.onSelectedContact = onContactSelected
    }

    private fun showContactMailList(activity: FragmentActivity) {
        ContactUtils.getEmailContactList(context.contentResolver) { results ->
            var launcher: ActivityResultLauncher<ContactWrapperVO>? = null
            activity.activityResultRegistry.register(
                    "InputMailWrapperView.contactList", ContactListActivityContract()) { result ->
                launcher?.unregister()
                result?.let { contact ->
                    setSelectedContact(contact)
                    // The first data entry is taken as the mail; an empty list or a non-String
                    // value there throws.
                    val mail = contact.data[0] as String
                    inputMailView.mailText = mail
                    onMailChanged?.invoke(mail, validateMail(mail))
                }
            }.also { launcher = it }.launch(ContactWrapperVO(results, selectedContact))
        }
    }

    private fun validateMail(email: String): Boolean {
        val isValidEmail = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        val layout = findViewById<TextInputLayout>(R.id.tilMail)

        if (isValidEmail) {
            layout.error = null
        } else {
            // An empty field also fails the pattern, so it shows this error too.
            layout.error = layout.resources.getString(R.string.input_email_error)
        }
        return isValidEmail
    }

    private fun setSelectedContact(value: ContactVO) {
        selectedContact = value
        updateContact()
    }

    private fun updateContact() {
        // Forwards the stored contact, which is also passed to the next picker launch as the
        // current selection.
        selectedContact?.let { onSelectedContact?.invoke(it) }
    }
}
