/*
 * Feeds a fragment pager from a TabsManager built on the given context. The page count, each
 * page's fragment and each page's title all come from the same tab list, indexed by position.
 */
package com.braroto.features.overview.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.braroto.features.overview.TabsManager
import com.braroto.features.overview.models.TabModel

class OverviewPagerAdapter(context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val tabManager: TabsManager

    override fun getCount(): Int {
        return tabManager.tabs.size
    }

    override fun getItem(position: Int): Fragment {
        // Each entry is cast to TabModel, so getItem and getPageTitle must receive a position
        // below getCount.
        return (tabManager.tabs[position] as TabModel).fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return (tabManager.tabs[position] as TabModel).name
    }

    init {
        tabManager = TabsManager(context)
    }
}
