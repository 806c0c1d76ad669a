/*
 * Renders a list of SuccessOption items as rows of six kinds, each with its own layout.
 * getItemViewType maps an item's class to a type number. onCreateViewHolder maps that number to a
 * layout and wraps the inflated view in one shared SuccessHolder class. onBindViewHolder then
 * calls the bind method for the item's class to fill that layout's views. Headers show only what
 * their layout contains, so nothing is bound for them, and the list is read by position, so its
 * size and order define the rows.
 */
package com.teldelix.widgets.components.success.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldelix.widgets.components.labels.AmountLabel
import com.teldelix.widgets.components.success.AlertColor
import com.teldelix.widgets.components.success.SuccessOption
import com.teldelix.widgets.utils.ColorUtils
import com.teldelix.widgetsdemo.R

/**
 * Adapter to create an list of [SuccessOption] as a [RecyclerView] with different header and row card formats.
 * To instantiate a new new header or card create a [SuccessOption] object with the desired configuration
 */
class SuccessAdapter(val list: List<SuccessOption>) : RecyclerView.Adapter<SuccessAdapter.SuccessHolder>() {

    override fun getItemCount(): Int = list.size

    /**
     * Header's type is read from the type itself and every other kind's from a new default
     * instance, so those kinds must be constructible with no arguments and their type number must
     * not depend on instance data.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = list[position]) {
            is SuccessOption.Header -> SuccessOption.Header.type

            is SuccessOption.Amount -> SuccessOption.Amount().type

            is SuccessOption.Action -> SuccessOption.Action().type

            is SuccessOption.CustomView -> SuccessOption.CustomView().type

            is SuccessOption.AlternativeHeader -> SuccessOption.AlternativeHeader().type

            is SuccessOption.Alert -> SuccessOption.Alert().type
        }
    }

    /**
     * This dispatches on the same item class that chose the view type, so each bind method runs on
     * the layout inflated for that class.
     */
    override fun onBindViewHolder(holder: SuccessHolder, position: Int) {
        when (val item = list[position]) {
            is SuccessOption.Amount -> holder.bindAmount(item)
            is SuccessOption.Action -> holder.bindAction(item)
            is SuccessOption.CustomView -> holder.bindCustomView(item)
            is SuccessOption.AlternativeHeader -> holder.bindAlternativeHeader(item)
            is SuccessOption.Alert -> holder.bindAlert(item)
            is SuccessOption.Header -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuccessHolder {
        // Branches are checked top to bottom, so if two kinds shared a type number the earlier
        // layout would win; an unrecognised number falls back to the header layout.
        val layout = when(viewType) {
            SuccessOption.Header.type -> R.layout.success_header
            SuccessOption.Amount().type -> R.layout.success_amount_item
            SuccessOption.Action().type -> R.layout.success_option_item
            SuccessOption.CustomView().type -> R.layout.custom_view_item
            SuccessOption.AlternativeHeader().type -> R.layout.alternative_success_header
            SuccessOption.Alert().type -> R.layout.success_alert_item
            else -> R.layout.success_header
        }

        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it, since RecyclerView attaches rows itself.
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return SuccessHolder(view)
    }

    /**
     * One holder class serves all six layouts, and each bind method looks up its own view ids, so
     * a bind must only be called on a holder inflated from the matching layout or its lookups find
     * nothing.
     */
    inner class SuccessHolder(private val currentView: View): RecyclerView.ViewHolder(currentView) {

        fun bindAction(actionItem: SuccessOption.Action) {

            // The listener is set even when hasAction is false; if onClick is null, a click does
            // nothing.
            currentView.setOnClickListener { actionItem.onClick?.invoke(actionItem) }

            with(currentView.findViewById<ImageView>(R.id.successOptionIconImageView)) {
                // A null icon resource becomes 0, which leaves the image view without a drawable.
                setImageResource(actionItem.iconRes?:0)
            }

            with(currentView.findViewById<ImageView>(R.id.successOptionIconActionImageView)) {
                visibility = if (actionItem.hasAction) View.VISIBLE else View.GONE
            }

            with(currentView.findViewById<TextView>(R.id.successOptionTitleTextView)) {
                text = actionItem.title
            }

            with(currentView.findViewById<TextView>(R.id.successOptionSubtitleTextView)) {
                text = actionItem.subtitle
            }

            with(currentView.findViewById<View>(R.id.successOptionTopSeparatorView)) {
                visibility = if (actionItem.showTopDivider) View.VISIBLE else View.GONE
            }

            with(currentView.findViewById<View>(R.id.successOptionBottomSeparatorView)) {
                visibility = if (actionItem.showBottomDivider) View.VISIBLE else View.GONE
            }

            // These flags are set after setOnClickListener, which itself makes the view clickable,
            // so a false hasAction turns clickability and focus back off.
            currentView.run {
                isClickable = actionItem.hasAction
                isFocusable = actionItem.hasAction
            }
        }

        fun bindAlert(actionItem: SuccessOption.Alert) {


            // also returns the non-null title, so the elvis branch runs only when title is null
            // and then picks a default heading by color: RED gives the important string, any other
            // color the notices string.
            actionItem.title?.also { title ->
                with(currentView.findViewById<TextView>(R.id.succcesTitleAlert)) {
                    text = title
                }
            }?: with(currentView.findViewById<TextView>(R.id.succcesTitleAlert)) {
                text = currentView.resources.getString(if(actionItem.color == AlertColor.RED) R.string.success_alert_title_important else R.string.success_alert_title_notices)
            }

            with(currentView.findViewById<TextView>(R.id.succcesContentAlert)) {
                text = actionItem.content
            }

            with(currentView.findViewById<ImageView>(R.id.successIconAlert)) {
                ImageViewCompat.setImageTintList(
                    this,
                    ColorStateList.valueOf(
                        when {
                            // The same color test drives the icon tint here and the background
                            // below: RED gets the red tint and red background, and any other color
                            // the dark orange tint and yellow background.
                            actionItem.color == AlertColor.RED -> {
                                ColorUtils.getBrarotoRed(currentView.context)
                            }
                            else -> ContextCompat.getColor(currentView.context, R.color.braroto_orange_dark)
                        }
                    )
                )
            }

            with(currentView.findViewById<View>(R.id.successAlertLayout)) {
                setBackgroundResource(
                    when {
                        actionItem.color == AlertColor.RED -> {
                            R.drawable.bg_success_alert_red
                        }
                        else -> R.drawable.bg_success_alert_yellow
                    }
                )
            }
        }

        fun bindAlternativeHeader(actionItem: SuccessOption.AlternativeHeader) {

            with(currentView.findViewById<TextView>(R.id.alternativeHeaderMessageTextView)) {
                setText(actionItem.messageResult)
            }

            actionItem.title.also { title ->
                with(currentView.findViewById<TextView>(R.id.alternativeHeaderReadyTextView)) {
                    text = title
                }
            }
        }

        fun bindAmount(actionItem: SuccessOption.Amount) {

            with(currentView.findViewById<AmountLabel>(R.id.amountLabel)) {
                formatText(actionItem.amount, actionItem.currency)
            }

            // Title and subtitle are written only when non-null; a null leaves the label's current
            // text as it is.
            actionItem.title?.also { title ->
                with(currentView.findViewById<TextView>(R.id.amountInfoLabel)) {
                    text = title
                }
            }
            actionItem.subtitle?.also { subtitle ->
                with(currentView.findViewById<TextView>(R.id.amountSubtitleLabel)) {
                    text = subtitle
                }
            }
        }

        fun bindCustomView(actionItem: SuccessOption.CustomView) {
            // A null view leaves the container untouched. Otherwise the given view, taken from the
            // container that held it before, becomes the container's only child.
            actionItem.view?.also { customView ->
                with(currentView.findViewById<FrameLayout>(R.id.customViewContainer)) {
                    (customView.parent as? ViewGroup)?.removeView(customView)
                    this.removeAllViews()
                    // addView throws IllegalStateException if the view still has a parent, hence
                    // the detach above, which also lets one view instance move to whichever holder
                    // binds it.
                    this.addView(customView)
                }
            }
        }
    }
}
