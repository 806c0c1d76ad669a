/*
 * Launches CountryListActivity with the country prefix wrapper under DATA_COUNTRY and turns its
 * result back into the chosen country prefix.
 */
package com.teldelix.widgets.components.activities.searchable

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.teldelix.widgets.components.inputPhoneViewWrapper.CountryPrefixVO
import com.teldelix.widgets.components.inputPhoneViewWrapper.CountryPrefixWrapperVO

class CountryListActivityContract :
    ActivityResultContract<CountryPrefixWrapperVO, CountryPrefixVO?>() {

    override fun createIntent(context: Context, input: CountryPrefixWrapperVO): Intent =
        Intent(context, CountryListActivity::class.java).apply {
            putExtra(CountryListActivity.DATA_COUNTRY, input)
        }

    override fun parseResult(resultCode: Int, intent: Intent?): CountryPrefixVO? {

        val data = intent?.getSerializableExtra(CountryListActivity.SELECTED_ITEM)

        // Null for any result other than RESULT_OK, such as the cancel when the user backs out,
        // and also when the extra is missing or is not a CountryPrefixVO.
        return if (resultCode == Activity.RESULT_OK && data is CountryPrefixVO) {
            data
        } else {
            null
        }
    }
}
