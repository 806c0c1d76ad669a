/*
 * Wraps an InputPhoneView in a ConstraintLayout and tracks a selected contact and country prefix,
 * checking each typed number with libphonenumber. Each text change runs validatePhone. It parses
 * against the selected prefix, may switch the prefix to the region the number implies, and falls
 * back to defaultPrefix when parsing fails. It then sets or clears the TextInputLayout error and
 * reports to onPhoneChanged. The contact and prefix pickers are launched through
 * ActivityResultRegistry registrations that unregister themselves on their first result. The
 * contact list opens only when a true grant result is passed into isPermissionGranted.
 */
package com.teldelix.widgets.components.inputPhoneViewWrapper

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.teldelix.widgets.components.activities.searchable.ContactListActivityContract
import com.teldelix.widgets.components.activities.searchable.CountryListActivityContract
import com.teldelix.widgets.components.activities.searchable.model.ContactVO
import com.teldelix.widgets.components.activities.searchable.model.ContactWrapperVO
import com.teldelix.widgets.components.inputPhoneViewWrapper.utils.CountryPrefixGeneratorUtils
import com.teldelix.widgets.components.inputs.InputPhoneView
import com.teldelix.widgets.utils.ContactUtils
import com.teldelix.widgetsdemo.R
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

class InputPhoneWrapperView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val DEFAULT_COUNTRY_SSID_PREFIX = "ES"

    /**
     * Resolved on first access, so the layout must already be inflated; init inflates before the
     * defaultPrefix assignment reaches this view through updatePrefix.
     */
    private val inputPhoneView: InputPhoneView by lazy { findViewById(R.id.inputPhoneView) }
    private var onSelectedContact: ((contactVO: ContactVO) -> Unit?)? = null
    private var onSelectedPrefix: ((prefixVO: CountryPrefixVO) -> Unit?)? = null
    private var selectedContact: ContactVO? = null
    private var selectedPrefix: CountryPrefixVO? = null
    private var phoneUtil : PhoneNumberUtil
    var prefixPhoneList: List<CountryPrefixVO>? = null
    var onPhoneChanged: ((phone: String, valid: Boolean) -> Unit?)? = null
    var phoneNumber: String = ""
        set(value) {
            field = value
            inputPhoneView.phoneNumberText = value
        }
    var onRequestPermission: () -> Unit = {}
    /**
     * Only a grant opens the contact list; a denial does nothing.
     */
    val isPermissionGranted: (activity: FragmentActivity, isGranted: Boolean) -> Unit = { activity, isGranted ->
        if (isGranted) {
            showContactPhoneList(activity)
        }
    }
    /**
     * Assigning null leaves selectedPrefix unchanged, because only non-null values are forwarded.
     */
    var defaultPrefix: CountryPrefixVO? = null
        set(value) {
            field = value
            if(value != null) {
                setSelectedPrefix(value)
            }

        }

    init {
        inflate(context, R.layout.view_input_phone_wrapper, this)

        phoneUtil = PhoneNumberUtil.getInstance()
        // Must follow inflate and the phoneUtil assignment, since the setter updates the flag on
        // inputPhoneView.
        defaultPrefix = CountryPrefixGeneratorUtils.getCountryPrefixForSsid(context, DEFAULT_COUNTRY_SSID_PREFIX)
        inputPhoneView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Validation can also change the selected prefix as a side effect, so each edit
                // may swap the flag.
                onPhoneChanged?.invoke(s.toString(),validatePhone(s.toString()))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        // Enter builds a contact whose only data entry is the typed number, with every other field
        // empty.
        inputPhoneView.onEnterKeyPress = {
            val contactVO = ContactVO("", "", listOf(inputPhoneView.phoneNumberText), "", false)
            onSelectedContact?.invoke(contactVO)
        }
        inputPhoneView.contactImageAction = {
            onRequestPermission()
        }
        // The result is discarded; the call runs for its effect on the error text and the selected
        // prefix.
        if (inputPhoneView.phoneNumberText.isNotEmpty()){validatePhone(inputPhoneView.phoneNumberText)}
    }

    private fun setSelectedContact(contact: ContactVO?) {
        selectedContact = contact
        updateContact()
    }

    private fun setSelectedPrefix(prefix: CountryPrefixVO) {
        selectedPrefix = prefix
        updatePrefix()
    }

    private fun showContactPhoneList(activity: FragmentActivity) {
        // A new launcher is registered each time the contact data arrives. Unregistering on the
        // first result frees the fixed key for the next launch.
        ContactUtils.getPhoneContactList(this.context.contentResolver) { data ->
            lateinit var launcher: ActivityResultLauncher<ContactWrapperVO>
            // Declared lateinit so the result callback can refer to its own launcher.
            launcher = activity.activityResultRegistry.register("inputPhoneContactList", ContactListActivityContract()) {
                launcher.unregister()
                if (it != null) {
                    setSelectedContact(it)
                }
            }
            launcher.launch(ContactWrapperVO(data, selectedContact))
        }
    }

    internal fun showCountryPrefixList(prefixPhoneList: List<CountryPrefixVO>, activity: FragmentActivity) {
        lateinit var launcher: ActivityResultLauncher<CountryPrefixWrapperVO>
        launcher = activity.activityResultRegistry.register("inputPhoneCountryList", CountryListActivityContract()) {
            launcher.unregister()
            if (it != null) {
                setSelectedPrefix(it)
                val actualPhone = inputPhoneView.phoneNumberText
                // Re-validates the current text against the newly chosen prefix so listeners see
                // the updated validity.
                onPhoneChanged?.invoke(actualPhone, validatePhone(actualPhone))
            }
        }
        launcher.launch(CountryPrefixWrapperVO(prefixPhoneList, selectedPrefix))
    }

    private fun updateContact() {
        if (selectedContact != null) {
            // Requires the contact to have at least one data entry; only the first one is used.
            inputPhoneView.phoneNumberText = selectedContact!!.data[0]
            onSelectedContact?.invoke(selectedContact!!)
        }
    }

    private fun updatePrefix() {
        if (selectedPrefix != null) {
            // Without an icon the previous flag stays visible, but listeners are still notified.
            if (selectedPrefix!!.iconResource != null) {
                inputPhoneView.countryFlagImage = ContextCompat.getDrawable(this.context, selectedPrefix!!.iconResource!!)
            }
            onSelectedPrefix?.invoke(selectedPrefix!!)
        }
    }

    /**
     * Example: with ES selected, "+33 6 12 34 56 78" fails the ES region check. It then passes
     * isValidNumber and maps to region FR. The prefix switches to FR if FR is in the list;
     * otherwise the number is invalid.
     */
    private fun validatePhone(phone: String): Boolean {
        var valid = false
        val prefixes = prefixPhoneList ?: CountryPrefixGeneratorUtils.getAllThePrefixes(this.context)
        // numberProto stays null when both parses fail.
        var numberProto: Phonenumber.PhoneNumber? = null; var error = false
        try {
            numberProto = phoneUtil.parse(phone, selectedPrefix?.id)
            valid = phoneUtil.isValidNumberForRegion(numberProto, selectedPrefix?.id)
            if (!valid) {
                // This result counts only if the implied region is found in prefixes; otherwise it
                // is forced back to false.
                valid = phoneUtil.isValidNumber(numberProto)
                val regionCode: String = phoneUtil.getRegionCodeForCountryCode(numberProto.countryCode)
                val countryPrefix = prefixes.firstOrNull { it.id == regionCode }

                if (countryPrefix != null) {
                    setSelectedPrefix(countryPrefix)
                } else {
                    valid = false
                }
            }
        }catch (ex: NumberParseException){ error = true }
        // Retry with the default prefix when the number can't be parsed with the selected one
        if(error){
            error = false
            try {
                // With a null defaultPrefix, parsing succeeds only for numbers written with a
                // leading plus sign.
                numberProto = phoneUtil.parse(phone, defaultPrefix?.id)
                valid = phoneUtil.isValidNumberForRegion(numberProto, defaultPrefix?.id)
                // The prefix switches to the default only if the default appears in the list.
                val countryPrefix = prefixes.firstOrNull { it.id == defaultPrefix?.id }
                if (countryPrefix != null) {
                    setSelectedPrefix(countryPrefix)
                }
            }catch (ex: NumberParseException){ error = true }
        }
        // Empty text lands here as well, because parsing an empty string throws in both attempts,
        // so the error message is shown.
        if(error){ valid = false }

        // Only mobile or fixed-line-or-mobile types pass, so a valid pure landline is rejected.
        // The && short-circuits before getNumberType can see a null numberProto.
        valid = valid && (phoneUtil.getNumberType(numberProto) == PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE || phoneUtil.getNumberType(numberProto) == PhoneNumberUtil.PhoneNumberType.MOBILE)

        val tilPhoneNumber = findViewById<TextInputLayout>(R.id.tilPhoneNumber)
        tilPhoneNumber.error = if (!valid) tilPhoneNumber.resources.getString(R.string.input_phone_error) else null
        return valid
    }

    fun initOnClickContact(onContactSelected: ((contactVO: ContactVO) -> Unit?)?) {
        this.onSelectedContact = onContactSelected
        // Replaces the handler with one that reads onRequestPermission at tap time, so later
        // reassignments of that property take effect.
        inputPhoneView.contactImageAction = {
            this@InputPhoneWrapperView.onRequestPermission()
        }
    }

    fun initOnClickPrefix(activity: FragmentActivity, onPrefixSelected: ((prefixVO: CountryPrefixVO) -> Unit?)?) {
        this.onSelectedPrefix = onPrefixSelected
        inputPhoneView.countryFlagImageAction = {
            if (prefixPhoneList != null){
                // A list with a single entry leaves nothing to choose, so tapping the flag does
                // nothing.
                if(prefixPhoneList!!.size > 1) {
                    this@InputPhoneWrapperView.showCountryPrefixList(prefixPhoneList!!, activity)
                }
            } else {
                // Without an explicit list, every known prefix is offered.
                this@InputPhoneWrapperView.showCountryPrefixList(CountryPrefixGeneratorUtils.getAllThePrefixes(inputPhoneView.context), activity)
            }
        }
    }
}
