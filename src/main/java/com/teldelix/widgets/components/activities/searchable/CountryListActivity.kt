/*
 * Shows the country prefixes passed in by the caller, narrows them by a typed name prefix, and
 * returns the tapped country as the activity result. onCreate reads the wrapper from the launching
 * intent into dataList and preSelectedItem, then setupViews builds the adapter and wires the
 * search box. Each keystroke pushes a filtered list into the current adapter, and a tap runs
 * onSelectedItemAdapter, which sets RESULT_OK and finishes.
 */
package com.teldelix.widgets.components.activities.searchable

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldelix.widgets.base.BaseActivity
import com.teldelix.widgets.components.activities.searchable.adapter.CountrySearchableAdapter
import com.teldelix.widgets.components.inputPhoneViewWrapper.CountryPrefixVO
import com.teldelix.widgets.components.inputPhoneViewWrapper.CountryPrefixWrapperVO
import com.teldelix.widgetsdemo.R
import com.teldelix.widgetsdemo.databinding.ActivitySearchableListBinding

import java.util.Locale

class CountryListActivity : BaseActivity() {

    private lateinit var binding: ActivitySearchableListBinding
    /**
     * Null when the caller passes no selection; overwritten with the tapped country just before
     * the activity finishes.
     */
    private var preSelectedItem: CountryPrefixVO? = null
    /**
     * Never replaced by search results, so clearing the query brings every country back.
     */
    private var dataList: List<CountryPrefixVO> = arrayListOf()

    /**
     * Handed to every adapter; returns the country under SELECTED_ITEM with RESULT_OK. Leaving the
     * screen any other way sets no result, so the caller gets the default cancel.
     */
    private val onSelectedItemAdapter: (CountryPrefixVO) -> Unit = { currentItem ->
        preSelectedItem = currentItem
        val intent = Intent().apply {
            putExtra(SELECTED_ITEM, currentItem)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * The initializer writes the field without going through the setter, while dataList is still
     * empty and preSelectedItem null; setupViews replaces it through the setter, which pushes the
     * current selection and callback into the new adapter before attaching it.
     */
    var adapter: CountrySearchableAdapter =
        CountrySearchableAdapter(dataList, preSelectedItem, onSelectedItemAdapter)
        set(value) {
            field = value
            value.preSelectedItem = preSelectedItem
            value.onSelectedItem = onSelectedItemAdapter
            setupList(adapter = value)
        }

    companion object {
        const val SELECTED_ITEM: String = "selected_item"
        const val DATA_COUNTRY: String = "data_country"
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        hasActionBar = false

        super.onCreate(savedInstanceState)

        binding = ActivitySearchableListBinding.inflate(LayoutInflater.from(this))

        val view = binding.root
        setContentView(view)

        loadToolbarAndNavBar(context = this, toolbar = binding.toolbar)

        // A missing extra, or one of another type, leaves the list empty with nothing selected.
        intent.getSerializableExtra(DATA_COUNTRY)?.let { element ->
            (element as? CountryPrefixWrapperVO)?.let { countryPrefix ->
                dataList = countryPrefix.data
                preSelectedItem = countryPrefix.selectedPrefixVO
            }
        }

        setupViews()
    }

    private fun loadToolbarAndNavBar(context: Context, toolbar: Toolbar) {

        // Load Toolbar title
        toolbar.title =
            toolbar.resources.getText(R.string.searchable_list_title_country)

        // Load Toolbar title text color
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.braroto_black))

        // Load Toolbar navigation icon
        toolbar.navigationIcon =
            ContextCompat.getDrawable(context, R.drawable.ic_arrow_back_black)

        // Load StatusBar color
        statusBarColor(ContextCompat.getColor(context, R.color.white))

        // Load Toolbar
        setSupportActionBar(toolbar)

        // Change OS status and navigation bar items color on Android Oreo MR1 or later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // Light flags make the bar icons dark, so they stay readable on the white bars set in
            // this method.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }

        // Change OS navigation bar color
        window.navigationBarColor = ContextCompat.getColor(this, R.color.white)
    }

    private fun setDataList(dataList: List<CountryPrefixVO>) {
        adapter.setDataList(dataList)
    }

    private fun setupViews() {

        adapter = CountrySearchableAdapter(dataList, preSelectedItem, onSelectedItemAdapter)
        setupList(adapter = adapter)

        binding.apply {

            etSearchBox.hint = getString(R.string.searchable_list_hint_country)
            etSearchBox.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(query: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // Filters the full dataList each time, by case-insensitive prefix in the
                    // default locale: "ca" matches "Canada" and "CAMEROON" but not "Jamaica", and
                    // an empty query matches every country.
                    val listFiltered = dataList.filter {
                        it.name.lowercase(Locale.getDefault())
                            .startsWith(query.toString().lowercase(Locale.getDefault()))
                    }
                    setDataList(listFiltered)
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            })

        }
    }

    private fun setupList(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
        binding.apply {
            rvAccountCard.adapter = adapter
            // A fresh vertical LinearLayoutManager is attached on every call, including each
            // adapter swap.
            rvAccountCard.layoutManager = LinearLayoutManager(rvAccountCard.context)
        }
    }
}
