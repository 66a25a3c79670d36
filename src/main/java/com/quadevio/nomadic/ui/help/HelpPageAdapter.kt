/*
 * Feeds the help pager four pages, each a HelpPageFragment given its index and the total, shown as
 * labels like 2/4.
 */
package com.quadevio.nomadic.ui.help

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class HelpPageAdapter(private val fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    private val total = 4

    override fun getItem(position: Int): HelpPageFragment {
        val helpPageFragment = HelpPageFragment()
        return helpPageFragment.newInstance(position, total)
    }

    override fun getCount() = total
}
