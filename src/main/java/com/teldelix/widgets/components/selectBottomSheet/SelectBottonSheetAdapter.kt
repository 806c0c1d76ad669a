/*
 * Shows a list of items in a RecyclerView, each row with a title, an optional icon and a check
 * mark for the selected row. Tapping a row makes it the selection, redraws every row and passes
 * its position to onSelect. The selected index lives in the adapter and is shared by all view
 * holders, so each row compares its own bound position with it whenever it is bound or tapped.
 */
package com.teldelix.widgets.components.selectBottomSheet

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldelix.widgets.components.selectBottomSheet.model.ItemSelectBottomSheetVo
import com.teldelix.widgetsdemo.R

class SelectBottonSheetAdapter(
    private val mValues: List<ItemSelectBottomSheetVo>,
    private val onSelect: ((Int) -> Unit)? = null,
    private var itemSelected: Int? = null
) :
    RecyclerView.Adapter<SelectBottonSheetAdapter.ViewHolder>() {

    override fun getItemCount(): Int = mValues.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mValues[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_select_bottom_sheet, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var item: ItemSelectBottomSheetVo? = null
        /**
         * Set by bind to the row's adapter index; compared with itemSelected and passed to
         * onSelect.
         */
        var position: Int? = null
        private val title: TextView by lazy {
            view.findViewById(R.id.textItemSelectBS)
        }
        private val image: ImageView by lazy {
            view.findViewById(R.id.imageItemSelectBS)
        }
        private val imageCheck: ImageView by lazy {
            view.findViewById(R.id.imageCheckItemSelectBS)
        }

        private fun init() {
            setTitle()
            setImage()
            isSelected()
            setClickListener()
        }

        private fun isSelected() {
            // For example, with itemSelected 2, only the row bound at position 2 shows the check
            // and the medium font. INVISIBLE keeps the check's space in the layout on every other
            // row.
            imageCheck.visibility = if (itemSelected == position) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            title.typeface = if (itemSelected == position) {
                Typeface.create("sans-serif-medium", Typeface.NORMAL)
            } else {
                Typeface.create("sans-serif", Typeface.NORMAL)
            }
        }

        private fun setClickListener() {
            itemView.setOnClickListener {
                itemSelected = position
                isSelected()
                // Rebinds every row so the row checked before loses its check; the isSelected call
                // above updates the tapped row at once.
                this@SelectBottonSheetAdapter.notifyDataSetChanged()
                position?.let { onSelect?.invoke(it) }
            }
        }

        private fun setImage() {
            // With no image id, the icon is set to GONE and gives up its space.
            item?.image?.let {
                image.visibility = View.VISIBLE
                image.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        it
                    )
                )
            }
                ?: run { image.visibility = View.GONE }
        }

        private fun setTitle() {
            title.text = item?.title
        }

        fun bind(item: ItemSelectBottomSheetVo, position: Int) {
            this.item = item
            this.position = position
            // Runs on every bind because holders are reused, so title, icon, check state and click
            // listener are all reset for the new item.
            init()
        }
    }

}
