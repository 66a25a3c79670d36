/*
 * Builds the country spinner: a prompt entry, then the name of each country in countryList.
 * Nothing more is added when that list is null.
 */
package com.quadevio.nomadic.ui.reserveroom.mapper

import android.content.Context
import com.quadevio.nomadic.R
import com.quadevio.nomadic.domain.model.SearchRoom
import com.quadevio.nomadic.ui.reserveroom.model.SpinnerUI

object SpinnerCountryMapper {

    fun mapFrom(context: Context, searchRoom: SearchRoom): SpinnerUI {
        // The position is the index of the chosen office in offices, or 0 if offices is null.
        val selected = searchRoom.offices?.indexOf(searchRoom.office)

        val list = mutableListOf<String?>()
        list.add(context.getString(R.string.reserve_room_select_country))
        searchRoom.countryList?.forEach {
            list.add(it.name)
        }

        return SpinnerUI(
            data = list,
            position = selected ?: 0
        )
    }

}
