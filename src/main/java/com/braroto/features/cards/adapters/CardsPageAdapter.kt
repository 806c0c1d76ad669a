/*
 * Supplies a ViewPager with two tab pages, card movements at index 0 and card operations at index
 * 1, each paired with a title read from the context's string resources. The pager reads the count,
 * fragment and title by index from one mutable list, so removing or re-adding the operations entry
 * changes what it shows once notifyDataSetChanged runs. Because every item reports POSITION_NONE,
 * the pager recreates its pages on each change instead of keeping the old ones.
 */
package com.braroto.features.cards.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.braroto.R
import com.braroto.features.cards.fragments.CardMovementsFragment
import com.braroto.features.cards.fragments.CardOperationsFragment

class CardsPageAdapter (val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {

    /**
     * Pager positions are indices into this list, so the movements tab must stay at index 0 and
     * operations at index 1.
     */
    private val fragmentList : MutableList<TabFragmentContainer> = emptyList<TabFragmentContainer>().toMutableList()

    data class TabFragmentContainer(
            val fragment : Fragment,
            val title : String
    )
    init {
        fragmentList.add(0,
                TabFragmentContainer(
                        fragment = CardMovementsFragment(),
                        title = context.getString(R.string.tab_movement_title)
                )
        )

        fragmentList.add(1,
                TabFragmentContainer(
                        fragment = CardOperationsFragment(),
                        title = context.getString(R.string.tab_operations_title)
                )
        )
    }

    override fun getCount(): Int {
        return fragmentList.count()
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position].fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentList[position].title
    }

    /**
     * Remueve el tab de operaciones del viewpager
     */
    fun removeOperationsTab(){
        // Breaking right after the remove keeps the loop from continuing over a list it has just
        // changed; only the first operations entry goes, and if none is present the list stays as
        // it was.
        for(tab in fragmentList){
            if(tab.fragment is CardOperationsFragment){
                fragmentList.remove(tab)
                break
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Reestablece el tab de operaciones del viewpager
     */
    fun restoreOperationsTab(){
        // A size below 2 means the operations tab was removed, so a second call adds nothing; a
        // new fragment instance is created rather than reusing the one removed earlier.
        if(fragmentList.size<2) {
            fragmentList.add(1,
                    TabFragmentContainer(
                            fragment = CardOperationsFragment(),
                            title = context.getString(R.string.tab_operations_title)
                    )
            )

            notifyDataSetChanged()
        }
    }

    override fun getItemPosition(i: Any): Int {
        // Reporting every item as gone makes the pager drop and rebuild all pages on
        // notifyDataSetChanged, so a removed middle tab disappears.
        return PagerAdapter.POSITION_NONE
    }
}
