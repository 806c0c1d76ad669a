/*
 * Shows a selectable list of country prefixes in a RecyclerView. Each row has an optional icon, a
 * label built from the name and value, and a check mark. preSelectedItem sets checkedPosition when
 * the adapter is built, and sets each row's selected state when the row is bound. A click toggles
 * the clicked row, rebinds the row that was checked before, and passes the item to onSelectedItem.
 */
package com.teldelix.widgets.components.activities.searchable.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.teldelix.widgets.components.inputPhoneViewWrapper.CountryPrefixVO
import com.teldelix.widgetsdemo.R
import com.teldelix.widgetsdemo.databinding.ViewSearchableCountryBinding

class CountrySearchableAdapter(
    var data: List<CountryPrefixVO>,
    var preSelectedItem: CountryPrefixVO? = null,
    var onSelectedItem: (Data: CountryPrefixVO) -> Unit = {},
) :
    RecyclerView.Adapter<CountrySearchableAdapter.CountrySearchableVH>() {

    companion object {

        const val DEFAULT_CHECKED_POSITION = -1
    }

    var checkedPosition = DEFAULT_CHECKED_POSITION

    init {
        checkedPosition = getPreSelectedIndex(preSelectedItem)
    }

    fun getPreSelectedIndex(value: CountryPrefixVO?): Int {
        // Returns -1 when value is null or not in data, and otherwise its position found by
        // equals; for example, the fourth country gives 3.
        return value?.let { data.indexOf(it) } ?: DEFAULT_CHECKED_POSITION
    }

    fun setDataList(data: List<CountryPrefixVO>) {
        this.data = data
        // checkedPosition is not worked out again for the new list.
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: CountrySearchableVH, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountrySearchableVH {
        return CountrySearchableVH(
            ViewSearchableCountryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class CountrySearchableVH(val binding: ViewSearchableCountryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CountryPrefixVO) {
            binding.apply {

                // When iconResource is null, the icon view is left as it is.
                item.iconResource?.let { ivIcon.setImageResource(it) }
                tvName.text =
                    root.context.getString(R.string.country_placeholer, item.name, item.value)
                container.apply {
                    // Refreshes the previously checked row and toggles the selection of this one
                    setOnClickListener {
                        notifyItemChanged(checkedPosition)
                        val shouldSelect = checkedPosition != adapterPosition
                        // The row is selected only if it was not already checked, so a second
                        // click on the checked row clears it and sets checkedPosition to -1.
                        isSelected = isSelected.not().and(shouldSelect)
                        checkedPosition =
                            if (shouldSelect) adapterPosition else DEFAULT_CHECKED_POSITION

                        onSelectedItem(item)
                    }
                    isSelected = getPreSelectedIndex(preSelectedItem) == adapterPosition
                }
                // The check mark follows the selected state the container was given during this
                // bind.
                ivChecked.isVisible = container.isSelected
            }
        }
    }


}
