/*
 * Feeds a RecyclerView with the tabs of a TabsManager built from the given context, one row per
 * tab showing its name and a drag handle. Touching the handle passes the row's holder to
 * OnDragStartListener so the caller can start a drag. Moves arrive through swap, which reorders
 * the manager's list, animates the move and calls saveOrder. Holders raise their elevation while
 * selected and drop it when cleared.
 */
package com.braroto.features.settings.personalize.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braroto.R
import com.braroto.features.overview.TabsManager
import com.braroto.features.overview.models.TabModel
import com.braroto.features.settings.personalize.helpers.TabTouchHelperViewHolder
import java.util.Collections

class TabsAdapter(private val mContext: Context, private val mDragStartListener: OnDragStartListener): RecyclerView.Adapter<TabsAdapter.ViewHolder>() {

    private val tabsManager: TabsManager = TabsManager(mContext)

    interface OnDragStartListener {
        fun onDragStarted(viewHolder: RecyclerView.ViewHolder)
    }

    override fun getItemCount(): Int {
        return tabsManager.tabs.size
    }

    /**
     * position must lie inside the tabs list, because removeAt throws otherwise.
     */
    fun remove(position: Int) {
        tabsManager.tabs.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * A one-step drag from 2 to 3 exchanges just those two entries; saveOrder runs after every
     * swap.
     */
    fun swap(firstPosition: Int, secondPosition: Int) {
        Collections.swap(tabsManager.tabs, firstPosition, secondPosition)
        notifyItemMoved(firstPosition, secondPosition)
        tabsManager.saveOrder()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindTab(tabsManager.tabs[position])

        // A new listener is set on each bind, replacing the one left from the holder's previous
        // position.
        holder.ivDragMark.setOnTouchListener(object: View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onDragStarted(holder)
                }
                // Returning false leaves the touch unconsumed, so the view's other touch handling
                // still runs.
                return false
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(mContext).inflate(R.layout.item_configure_tabs_dialog_tab, parent, false)
        return ViewHolder(v)
    }

    inner class ViewHolder(view: View): RecyclerView.ViewHolder(view), TabTouchHelperViewHolder {

        val tvTabName: TextView = view.findViewById(R.id.tvTabName)

        val ivDragMark: ImageView = view.findViewById(R.id.ivDragMark)

        fun bindTab(tab: TabModel) {
            tvTabName.text = tab.name
        }

        override fun onItemSelected() {
            itemView.elevation = 8f
        }

        override fun onItemClear() {
            itemView.elevation = 0f
        }

    }
}
