/*
 * Compound phone input that pairs a country prefix with a number field and reports each edit along
 * with whether the number is valid. The init block inflates the layout first, because the
 * defaultPrefix setter and the lazy editText both look up child views. Every text change then
 * calls onPhoneChanged with the number, the prefix value and a libphonenumber check that uses the
 * prefix id as the region.
 */
package com.teldelix.widgets.components.inputPhoneViewWrapper

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.teldelix.widgets.components.inputPhoneViewWrapper.utils.CountryPrefixGeneratorUtils
import com.teldelix.widgets.components.inputs.InputPhoneView
import com.teldelix.widgetsdemo.R
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

class InputPhonePrefixesWrapperView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Suppress("PrivatePropertyName")
    private val DEFAULT_COUNTRY_SSID_PREFIX = "ES"

    private var selectedPrefix: CountryPrefixVO? = null
    /**
     * Loaded when the view is constructed, and handed out only through the flag tap action.
     */
    var phonePrefixes: List<CountryPrefixVO>? = CountryPrefixGeneratorUtils.getAllTheCountryPrefixes(context)
    var onPhoneChanged: ((String, String, Boolean) -> Unit)? = null
    private val editText: EditText by lazy {
        findViewById(R.id.etPhoneNumber)
    }
    /**
     * Assigning null keeps the previous selection and display; only a non-null value changes them.
     */
    var defaultPrefix: CountryPrefixVO? = null
    set(value) {
        field = value
        value?.run {
            setSelectedPrefix(this)
        }
    }
    init {
        inflate(context, R.layout.view_input_phone_prefixes_wrapper, this)
        defaultPrefix = CountryPrefixGeneratorUtils.getCountryPrefixForSsid(context, DEFAULT_COUNTRY_SSID_PREFIX)
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                // No callback fires until a prefix is selected.
                selectedPrefix?.let {
                    onPhoneChanged?.invoke(text.toString(), it.value, validatePhone(text.toString()))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    private fun setSelectedPrefix(value: CountryPrefixVO) {
        selectedPrefix = value
        updatePrefix()
    }

    private fun updatePrefix() {
        selectedPrefix?.let {
            // A prefix without iconResource leaves the earlier flag shown, but the prefix text is
            // still replaced.
            it.iconResource?.run {
                findViewById<InputPhoneView>(R.id.inputPhone).countryFlagImage = ContextCompat.getDrawable(context, this)
            }
            findViewById<InputPhoneView>(R.id.inputPhone).countryPrefixText = it.value
        }
    }

    private fun validatePhone(phone: String): Boolean {
        return try {
            val phoneUtil = PhoneNumberUtil.getInstance()
            // With a null id, only numbers written in international + form can parse; anything
            // unparsable is caught and counts as invalid.
            val number: Phonenumber.PhoneNumber = phoneUtil.parse(phone, selectedPrefix?.id)

            // A number that parses but belongs to another region still yields false.
            phoneUtil.isValidNumberForRegion(number, selectedPrefix?.id)
        } catch (e: NumberParseException) {
            e.printStackTrace()
            return false
        }
    }

    fun clearText() {
        // Runs through the text watcher, so onPhoneChanged sees the cleared text.
        editText.setText("")
    }

    fun initOnClickPrefix(fragmentManager: FragmentManager) {
        findViewById<InputPhoneView>(R.id.inputPhone).countryFlagImageAction = {
            phonePrefixes
        }
    }

}
