/*
 * Shows a list of card models in a RecyclerView, one data-bound overview card per row.
 * onCreateViewHolder inflates the row binding. onBindViewHolder fills the binding, starts an
 * asynchronous image lookup through CardImageHelper, then asks OperationHelper for the card's
 * operations using the cached OverviewModel. setupOperationButtons turns those operations into at
 * most two buttons whose clicks go to the shared CardEventHandler. updateCards swaps the whole
 * backing list and redraws every row.
 */
package com.braroto.features.cards.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.braroto.R
import com.braroto.common.operations.OperationHelper
import com.braroto.core.application.GlobalCache
import com.braroto.core.firebase.analytics.AnalyticsEvents
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.databinding.ItemOverviewCardBinding
import com.braroto.features.cards.cardimages.CardImageHelper
import com.braroto.features.cards.models.CardModel
import com.braroto.features.cards.models.CardRepresentationVO
import com.braroto.features.overview.models.OverviewModel
import com.elroro.coreui.widgets.operations.OperationModel
import com.android.volley.Response
import com.squareup.picasso.Picasso

class CardsAdapter(
    private var context: Context,
    private var cards: MutableList<CardModel>,
    private val listener: CardEventHandler
) : RecyclerView.Adapter<CardsAdapter.ViewHolder>() {

    constructor(context: Context, listener: CardEventHandler) : this(context, mutableListOf(), listener)

    /**
     * Keeps the binding so bind and callback code can reach the bound card and its image view.
     */
    class ViewHolder(val binding: ItemOverviewCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return cards.size
    }

    /**
     * Stores the caller's list reference as is. Because notifyDataSetChanged gives no per-item
     * diff, every visible row is rebound.
     */
    fun updateCards(accounts: MutableList<CardModel>) {
        cards = accounts
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val binding: ItemOverviewCardBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.item_overview_card,
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.card = cards[position]
        holder.binding.listener = listener
        // Applies the new card and listener to the views at once, rather than on the next frame,
        // so a reused row does not briefly show the previous card.
        holder.binding.executePendingBindings()

        holder.binding.card?.let { it ->
            CardImageHelper(context).searchCardImage(it,
                Response.Listener<CardRepresentationVO> { response ->
                    Picasso.get()
                        .load(response.frontImageBig)
                        .error(R.drawable.tarjeta_defecto)
                        .fetch()
                    // Rows are recycled, so the image answer can arrive after this holder is bound
                    // to another card. The identity check stops an old card's image from landing
                    // on the wrong row. The large image above is only fetched into Picasso's cache
                    // either way.
                    if (holder.binding.card === it) {
                        Picasso.get()
                            .load(response.frontImageSmall)
                            .error(R.drawable.tarjeta_defecto)
                            .into(holder.binding.ivCard)
                    }
                },
                Response.ErrorListener { error ->
                    if (holder.binding.card === it) {
                        // On lookup failure the default card image is shown, but again only if the
                        // holder still shows the same card.
                        Picasso.get()
                            .load(R.drawable.tarjeta_defecto)
                            .into(holder.binding.ivCard)
                    }
                })
        }

        // A new helper is built and the overview cache is read on every bind.
        val operationHelper = OperationHelper(
            context,
            GlobalCache.getInstance().get("CACHE_OVERVIEW", OverviewModel::class.java)
        )
        val operations = operationHelper.getCardOperations(cards[position])
        setupOperationButtons(holder, cards[position], operations)
    }

    private fun setupOperationButtons(holder: ViewHolder, card: CardModel, operations: List<OperationModel>) {
        // Both buttons are hidden first because a recycled row keeps the visibility and text of
        // its last card. For example, a row that showed a three-operation card and is rebound to a
        // card with none shows no buttons.
        holder.itemView.findViewById<Button>(R.id.btnFirstOperation).visibility = View.GONE
        holder.itemView.findViewById<Button>(R.id.btnSecondOperation).visibility = View.GONE
        if (operations.isNotEmpty()) {
            holder.itemView.findViewById<Button>(R.id.btnFirstOperation).visibility = View.VISIBLE
            holder.itemView.findViewById<Button>(R.id.btnFirstOperation).text = operations[0].operationName
            holder.itemView.findViewById<Button>(R.id.btnFirstOperation).setOnClickListener {
                AnalyticsUtil.registerEvent(
                    "AccPGCuentaOperacion",
                    AnalyticsEvents.getOnlyOneParam("accion", operations[0].operationName)
                )
                listener.runOperation(operations[0].action)
            }
        }
        //only second operation or more than two is possible
        if (operations.size == 2) {
            holder.itemView.findViewById<Button>(R.id.btnSecondOperation).visibility = View.VISIBLE
            holder.itemView.findViewById<Button>(R.id.btnSecondOperation).text = operations[1].operationName
            holder.itemView.findViewById<Button>(R.id.btnSecondOperation).setOnClickListener {
                AnalyticsUtil.registerEvent(
                    "AccPGCuentaOperacion",
                    AnalyticsEvents.getOnlyOneParam("accion", operations[1].operationName)
                )
                listener.runOperation(operations[1].action)
            }
        } else if (operations.size > 2) {
            holder.itemView.findViewById<Button>(R.id.btnSecondOperation).visibility = View.VISIBLE
            holder.itemView.findViewById<Button>(R.id.btnSecondOperation).text = context.getString(R.string.more_title)
            holder.itemView.findViewById<Button>(R.id.btnSecondOperation).setOnClickListener {
                AnalyticsUtil.registerEvent(
                    "AccPGCuentaOperacion",
                    AnalyticsEvents.getOnlyOneParam("accion", context.getString(R.string.more_title))
                )
                listener.moreOperations(card)
            }
        }
    }
}
