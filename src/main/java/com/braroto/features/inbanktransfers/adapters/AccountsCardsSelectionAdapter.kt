/*
 * Feeds a list of TransferibleModel into a RecyclerView, one data-bound
 * item_accounts_cards_selector row per entry. The tapped entry is passed to the
 * AccountsCardsSelectionListener given at construction.
 */
package com.braroto.features.inbanktransfers.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.braroto.R
import com.braroto.databinding.ItemAccountsCardsSelectorBinding
import com.braroto.features.inbanktransfers.listeners.AccountsCardsSelectionListener
import com.braroto.features.inbanktransfers.models.TransferibleModel

class AccountsCardsSelectionAdapter(private val accountList: ArrayList<TransferibleModel>, private val selectionListener:
                                    AccountsCardsSelectionListener) :
    RecyclerView.Adapter<AccountsCardsSelectionAdapter.ViewHolder>() {

    override fun getItemCount() = accountList.size

    /**
     * The click listener is set again on each bind, so a recycled row reports the item bound last.
     * The lambda captures position at bind time.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder){
            holder.binding.account = accountList[position]
            itemView.setOnClickListener{
                selectionListener.select(accountList[position])
            }
            // Runs the binding now instead of on the next frame, so a recycled row does not
            // briefly show the previous account.
            binding.executePendingBindings()
        }
    }

    /**
     * attachToParent is false because RecyclerView adds the row to itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate<ItemAccountsCardsSelectorBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_accounts_cards_selector,
            parent,
            false))

    inner class ViewHolder(val binding: ItemAccountsCardsSelectorBinding): RecyclerView.ViewHolder(binding.root)

}
