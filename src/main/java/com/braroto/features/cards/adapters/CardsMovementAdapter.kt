/*
 * Shows a list of card movements in a RecyclerView, hiding the date header for rows on the same
 * day as the row above and drawing a connecting line down to a following same-day row. Each bound
 * row gets a handler that finds the tapped model's position, toggles selectedIndex and rebinds the
 * old and new rows. onBindViewHolder reads selectedIndex to lay a row out as expanded or collapsed
 * and gets its tint and icon from getIcon. The context captured in onCreateViewHolder is what
 * getIcon and the header height lookup use. updateMovements replaces the list and clears the
 * selection.
 */
package com.braroto.features.cards.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.braroto.R
import com.braroto.databinding.ItemCardMovementBinding
import com.braroto.features.cards.models.CardMovementsModel
import com.elroro.coreutils.DateUtils

class CardsMovementAdapter(private var movements: MutableList<CardMovementsModel>,
                           val movementListener: CardMovementButtonHandler): RecyclerView.Adapter<CardsMovementAdapter.ViewHolder>() {

    /**
     * Starts with an empty list, so nothing shows until updateMovements supplies movements.
     */
    constructor(movementListener: CardMovementButtonHandler) : this (mutableListOf(),
                                                                    movementListener)
    inner class ViewHolder(val binding: ItemCardMovementBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * Position of the only expanded row, or null when every row is collapsed.
     */
    private var selectedIndex: Int? = null

    /**
     * Set in onCreateViewHolder, which runs before any bind, so getIcon and the dimension lookup
     * in onBindViewHolder can use it.
     */
    lateinit var context: Context

    /**
     * A new handler is built on every bind, and all of them act on this adapter's shared
     * selectedIndex.
     */
    private fun expandListener(): MovementExpandHandler {
        return object: MovementExpandHandler {
            override fun toggleExpand(m: CardMovementsModel) {

                // Kept before the toggle so the row that was expanded can be redrawn as collapsed.
                val oldSelected = selectedIndex

                // indexOf gives the first position whose element equals m, so with equal models
                // the earliest one is chosen.
                setSelectedIndex(movements.indexOf(m))

                // Example: if row 2 is expanded and row 5 is tapped, rows 2 and 5 are both
                // rebound. If row 5 is tapped again, selectedIndex becomes null and only row 5 is
                // rebound.
                if (oldSelected != null) {
                    notifyItemChanged(oldSelected)
                }
                if (selectedIndex != null) {
                    notifyItemChanged(selectedIndex!!)
                }
            }
        }
    }

    override fun getItemCount() = movements.size

    fun updateMovements(movementList: MutableList<CardMovementsModel>){
        movements = movementList
        // The old position may not point at the same movement in the new list, so the selection is
        // cleared.
        selectedIndex = null
        notifyDataSetChanged()
    }

    /**
     * Returns null for position 0, so the first row always shows its date header.
     */
    private fun getPreviousMovement(i: Int): CardMovementsModel? {
        return if (i - 1 < 0) {
            // is the first element
            null
        } else {
            // is not the first element
            movements[i - 1]
        }
    }

    /**
     * Returns null for the last position, so the last row never shows the continue line.
     */
    private fun getNextMovement(i: Int): CardMovementsModel? {
        return if (i + 1 >= movements.size) {
            // is the last element
            null
        } else {
            // is not the last element
            movements[i + 1]
        }
    }

    /**
     * Choosing the index that is already selected clears it, which is how a second tap collapses a
     * row.
     */
    private fun setSelectedIndex(value: Int?) {
        if (value == selectedIndex) {
            selectedIndex = null
        } else {
            selectedIndex = value
        }
    }

    /**
     * Each listed tipoFac value, including null, maps to its own tint and drawable, and any other
     * value uses the generic drawable. When the row is selected, the drawable is swapped for the
     * collapse icon but the type's tint is kept.
     */
    private fun getIcon(tipo: Int?, selected: Boolean): MovementBackground {
        val backgroundDesc: MovementBackground
        
        when (tipo) {
            5    -> { backgroundDesc = MovementBackground(Color.parseColor("#FF9933"), ContextCompat.getDrawable(context, R.drawable.card_mov_kind_5)) }
            6    -> { backgroundDesc = MovementBackground(Color.parseColor("#F0C103"), ContextCompat.getDrawable(context, R.drawable.card_mov_kind_6)) }
            7    -> { backgroundDesc = MovementBackground(Color.parseColor("#99CC66"), ContextCompat.getDrawable(context, R.drawable.card_mov_kind_7)) }
            10   -> { backgroundDesc = MovementBackground(Color.parseColor("#5A85D7"), ContextCompat.getDrawable(context, R.drawable.card_mov_kind_10)) }
            15   -> { backgroundDesc = MovementBackground(Color.parseColor("#990099"), ContextCompat.getDrawable(context, R.drawable.card_mov_kind_15)) }
            16   -> { backgroundDesc = MovementBackground(Color.parseColor("#FF9999"), ContextCompat.getDrawable(context, R.drawable.card_mov_kind_16)) }
            17   -> { backgroundDesc = MovementBackground(Color.parseColor("#CC6633"), ContextCompat.getDrawable(context, R.drawable.card_mov_kind_17)) }
            20   -> { backgroundDesc = MovementBackground(Color.parseColor("#FF9966"), ContextCompat.getDrawable(context, R.drawable.card_mov_kind_20)) }
            21   -> { backgroundDesc = MovementBackground(Color.parseColor("#669933"), ContextCompat.getDrawable(context, R.drawable.card_mov_kind_21)) }
            22   -> { backgroundDesc = MovementBackground(Color.parseColor("#9999FF"), ContextCompat.getDrawable(context, R.drawable.card_mov_kind_22)) }
            25   -> { backgroundDesc = MovementBackground(Color.parseColor("#993366"), ContextCompat.getDrawable(context, R.drawable.card_mov_kind_25)) }
            26   -> { backgroundDesc = MovementBackground(Color.parseColor("#FF9999"), ContextCompat.getDrawable(context, R.drawable.card_mov_kind_26)) }
            27   -> { backgroundDesc = MovementBackground(Color.parseColor("#CC6699"), ContextCompat.getDrawable(context, R.drawable.card_mov_kind_27)) }
            30   -> { backgroundDesc = MovementBackground(Color.parseColor("#DEC3A9"), ContextCompat.getDrawable(context, R.drawable.card_mov_kind_30)) }
            31   -> { backgroundDesc = MovementBackground(Color.parseColor("#AAAA55"), ContextCompat.getDrawable(context, R.drawable.card_mov_kind_31)) }
            32   -> { backgroundDesc = MovementBackground(Color.parseColor("#99CCCC"), ContextCompat.getDrawable(context, R.drawable.card_mov_kind_32)) }
            33   -> { backgroundDesc = MovementBackground(Color.parseColor("#996699"), ContextCompat.getDrawable(context, R.drawable.card_mov_kind_33)) }
            else -> { backgroundDesc = MovementBackground(Color.parseColor("#cc3300"), ContextCompat.getDrawable(context, R.drawable.card_mov_kind_generic)) }
        }

        if (selected) {
            backgroundDesc.image = ContextCompat.getDrawable(context, R.drawable.icon_collapse_movimientos)
        }

        return backgroundDesc
    }

    /**
     * image is a var so getIcon can swap in the collapse icon after choosing the tint.
     */
    data class MovementBackground (
        val color: Int,
        var image: Drawable?
    )

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {

        val movement = movements[i]

        holder.binding.mMovement = movement
        /**
         * Binding values are applied at once, before the layout changes below, so they cannot
         * overwrite them later.
         */
        holder.binding.executePendingBindings()

        val lp = holder.binding.llDateHeader.layoutParams as LinearLayout.LayoutParams

        /**
         * A row whose previous movement falls on the same day gets the movement_header_gone
         * height, so a run of same-day movements shows a single date header at its top.
         */
        lp.height =
            if (getPreviousMovement(i) != null) {
                val prevMov = getPreviousMovement(i)
                if (DateUtils.isSameDay(prevMov!!.opTimeStamp, movement.opTimeStamp)) {
                    context.resources.getDimension(R.dimen.movement_header_gone).toInt()
                } else {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }

        holder.binding.llDateHeader.layoutParams = lp

        /**
         * The line is visible only when the next movement is on the same day, which links rows
         * within a day.
         */
        if (getNextMovement(i) != null) {
            val nextMov = getNextMovement(i)
            if (DateUtils.isSameDay(nextMov!!.opTimeStamp, movement.opTimeStamp)) {
                holder.binding.vContinueLine.visibility = View.VISIBLE
            } else {
                holder.binding.vContinueLine.visibility = View.GONE
            }
        }  else {
            holder.binding.vContinueLine.visibility = View.GONE
        }

        var iconConfig: MovementBackground

        /**
         * Each visibility and background is set in both branches, because recycled holders keep
         * whatever state they had from their previous row.
         */
        if (selectedIndex == null || i != selectedIndex) {
            holder.binding.llExpandedInfoContainer.visibility = View.GONE
            holder.binding.llButtonContainer.visibility = View.GONE
            holder.binding.ivStateContracted.visibility = View.VISIBLE
            holder.binding.llItemContent.setBackgroundResource(R.color.braroto_activity_default_background)
            iconConfig = getIcon(movement.tipoFac, false)
        } else {
            holder.binding.llExpandedInfoContainer.visibility = View.VISIBLE

            // The button container appears only when the movement has a urlDocumento.
            if (movement.urlDocumento != null) {
                holder.binding.llButtonContainer.visibility = View.VISIBLE
            } else {
                holder.binding.llButtonContainer.visibility = View.GONE
            }

            // INVISIBLE rather than GONE keeps the space the indicator takes, so the row layout
            // does not shift when it expands.
            holder.binding.ivStateContracted.visibility = View.INVISIBLE
            holder.binding.llItemContent.setBackgroundResource(R.color.braroto_faded_yellow)
            iconConfig = getIcon(movement.tipoFac, true)
        }

        /**
         * The tint is applied with SRC_IN to the view's background, and the chosen drawable is set
         * as its image.
         */
        if (iconConfig != null && iconConfig.image != null) {
            holder.binding.ivMovementType.background.colorFilter =
                PorterDuffColorFilter(iconConfig.color, PorterDuff.Mode.SRC_IN)
            holder.binding.ivMovementType.setImageDrawable(iconConfig.image)
        }

        /**
         * Pending bindings are applied again so the new handler is attached right away.
         */
        holder.binding.expandListener = expandListener()
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // This is overwritten by every created holder, which keeps the last parent's context.
        context = parent.context
        return ViewHolder(DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_card_movement,
            parent,
            false))
    }
}
