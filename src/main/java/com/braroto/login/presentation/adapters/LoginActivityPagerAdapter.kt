/*
 * Builds one fragment factory per page when constructed and serves pages by position, so the page
 * count and order stay fixed for the adapter's life. Only the current page is resumed; pages off
 * screen stay at most started.
 */
package com.braroto.login.presentation.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.braroto.login.presentation.fragments.LoginPinFragment
import com.braroto.login.presentation.fragments.OfficesMapFragment
import com.braroto.login.presentation.fragments.TokenGeneratorFragment

/**
 * The login's pages: the PIN first, then the token generator and the offices map when the app
 * offers them (LoginProvider.hasToken / hasOfficeMap).
 */
class LoginActivityPagerAdapter(
    fragmentManager: FragmentManager,
    fingerprintActivated: Boolean?,
    context: Context,
    hasToken: Boolean,
    hasOfficeMap: Boolean
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * listOfNotNull drops the pages that are left out, so later pages move up: without the token
     * page, the map is at position 1 and the count is 2.
     */
    private val pages: List<() -> Fragment> = listOfNotNull<() -> Fragment>(
        { LoginPinFragment() },
        if (hasToken) ({ TokenGeneratorFragment() }) else null,
        if (hasOfficeMap) fun(): Fragment = OfficesMapFragment.newInstance() else null
    )

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment = pages[position]()
}
