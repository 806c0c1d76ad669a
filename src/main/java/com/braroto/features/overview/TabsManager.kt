/*
 * Builds the list of overview tabs and keeps their order in the preference provider, one int per
 * tab tag. The init block adds the cards tab with its stored order and sorts the list by order
 * when it holds more than one tab. saveOrder then writes each tab's current list position back as
 * its order.
 */
package com.braroto.features.overview

import android.content.Context

import com.braroto.R
import com.braroto.features.cards.fragments.CardsListFragment
import com.braroto.features.overview.models.TabModel
import com.elroro.CoreIntegrator

class TabsManager(val context: Context) {
    companion object {
        const val ACCOUNTS_TAB_ID = 0
        const val LOANS_TAB_ID = 1
        const val CARDS_TAB_ID = 2
        const val ACCOUNTS_TAB_TAG = "AccountsTabOrder"
        const val LOANS_TAB_TAG = "LoansTabOrder"
        const val CARDS_TAB_TAG = "CardsTabOrder"
    }

    val tabs = mutableListOf<TabModel>()

    init {
        var title = context.getString(R.string.tab_cards_name)
        var fragment = CardsListFragment()
        // Falls back to 2 when no order has been saved under the cards tag.
        val order2 = CoreIntegrator.getPreferenceProvider().getInt(CARDS_TAB_TAG, 2)
        tabs.add(TabModel(CARDS_TAB_ID, title, fragment, order2))

        if (tabs.size > 1) {
            tabs.sortBy { model -> model.order }
        }
    }

    fun saveOrder() {
        // Positions are taken from the current list order. For example, a tab moved to index 0
        // gets order 0 and 0 is saved under its tag. Ids other than the three constants update the
        // model but are not saved.
        for (index in tabs.indices) {
            val pos = index
            tabs[index].order = pos
            val id = tabs[index].id
            when (id) {
                ACCOUNTS_TAB_ID -> CoreIntegrator.getPreferenceProvider().saveInt(
                    ACCOUNTS_TAB_TAG, pos)
                LOANS_TAB_ID -> CoreIntegrator.getPreferenceProvider().saveInt(
                    LOANS_TAB_TAG, pos)
                CARDS_TAB_ID -> CoreIntegrator.getPreferenceProvider().saveInt(
                    CARDS_TAB_TAG, pos)
            }
        }
    }
}
