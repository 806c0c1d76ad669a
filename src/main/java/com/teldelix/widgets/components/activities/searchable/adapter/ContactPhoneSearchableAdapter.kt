/*
 * Shows a selectable list of contacts in a RecyclerView. Each row has a photo or a letter badge,
 * the name, and the first entry of the contact's data. preSelectedItem sets checkedPosition when
 * the adapter is built, and sets each row's selected state when the row is bound. A click toggles
 * the clicked row, rebinds the row that was checked before, and passes the item to onSelectedItem.
 */
package com.teldelix.widgets.components.activities.searchable.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.teldelix.widgets.components.activities.searchable.model.ContactVO
import com.teldelix.widgets.utils.ContactUtils
import com.teldelix.widgets.utils.getContactBitmapFromURI
import com.teldelix.widgetsdemo.databinding.ViewSearchableContactBinding

class ContactPhoneSearchableAdapter(
    var data: List<ContactVO>,
    var preSelectedItem: ContactVO? = null,
    var onSelectedItem: (country: ContactVO) -> Unit = {},
) :
    RecyclerView.Adapter<ContactPhoneSearchableAdapter.ContactPhoneSearchableVH>() {

    companion object {

        const val DEFAULT_CHECKED_POSITION = -1
    }

    var checkedPosition = DEFAULT_CHECKED_POSITION

    init {
        checkedPosition = getPreSelectedIndex(preSelectedItem)
    }

    fun getPreSelectedIndex(value: ContactVO?): Int {
        // Returns -1 when value is null or not in data, and otherwise its index found by equals;
        // for example, the third contact gives 2.
        return value?.let { data.indexOf(it) } ?: DEFAULT_CHECKED_POSITION
    }

    fun setDataList(data: List<ContactVO>) {
        // checkedPosition keeps its old index and is not worked out again for the new list.
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ContactPhoneSearchableVH, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactPhoneSearchableVH {
        return ContactPhoneSearchableVH(
            ViewSearchableContactBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class ContactPhoneSearchableVH(val binding: ViewSearchableContactBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ContactVO) {
            binding.apply {
                val bitmap = getContactBitmapFromURI(root.context, Uri.parse(item.profileImage))
                if(bitmap != null) {
                    sivUserProfile.setImageBitmap(bitmap)
                    tvUserProfile.isVisible = false
                }else{
                    // The background comes from the name's hash, so a given name always gets the
                    // same badge; name must not be empty, or first() throws.
                    tvUserProfile.background =
                        ContactUtils.getRoundedBackground(item.name.hashCode())
                    tvUserProfile.text = item.name.first().toString()
                    tvUserProfile.isVisible = true
                }
                tvUserName.text = item.name
                // The contact's data must hold at least one entry here.
                tvUserPhone.text = item.data[0]
                container.apply {
                    // Refreshes the previously checked row and toggles the selection of this one
                    setOnClickListener {
                        notifyItemChanged(checkedPosition)
                        // With row 2 checked, a click on row 5 selects it and sets checkedPosition
                        // to 5; a second click on row 5 clears it and sets checkedPosition back to
                        // -1.
                        val shouldSelect = checkedPosition != adapterPosition
                        isSelected = isSelected.not().and(shouldSelect)
                        checkedPosition =
                            if (shouldSelect) adapterPosition else DEFAULT_CHECKED_POSITION
                        onSelectedItem(item)
                    }
                    // At bind time, selection follows the index of preSelectedItem, not
                    // checkedPosition.
                    isSelected = getPreSelectedIndex(preSelectedItem) == adapterPosition
                }
            }
        }
    }
}
