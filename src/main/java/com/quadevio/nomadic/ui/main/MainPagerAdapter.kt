/*
 * Supplies the main pager's three pages, chosen by the bar's option ordinals. It keeps only the
 * current page resumed.
 */
package com.quadevio.nomadic.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.quadevio.nomadic.ui.base.UpdatableFragment
import com.quadevio.nomadic.ui.myreservations.MyReservationsFragment
import com.quadevio.nomadic.ui.offices.OfficesFragment
import com.quadevio.nomadic.ui.reserveroom.ReserveRoomFormFragment

class MainPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return when (position) {
            MainBar.MainBarOption.MY_RESERVATIONS.ordinal -> MyReservationsFragment()
            MainBar.MainBarOption.SEARCH_FORM.ordinal -> OfficesFragment()
            MainBar.MainBarOption.ROOMS_FORM.ordinal -> ReserveRoomFormFragment()
            else -> {
                // This branch is reached only for positions outside 0 to 2, which a getCount() of
                // 3 keeps the pager from requesting.
                MyReservationsFragment()
            }
        }
    }

    override fun getItemPosition(item: Any): Int {
        // When the pager rechecks positions, for example after notifyDataSetChanged, updatable
        // fragments refresh in place and super reports their position as unchanged.
        if (item is UpdatableFragment) {
            item.update()
        }
        return super.getItemPosition(item)
    }

    override fun getCount(): Int {
        return 3
    }
}
