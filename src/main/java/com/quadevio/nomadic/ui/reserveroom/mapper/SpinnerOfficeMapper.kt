/*
 * Builds the office spinner: a prompt entry, then the name of each office of the selected country.
 * Nothing more is added when no country is selected.
 */
package com.quadevio.nomadic.ui.reserveroom.mapper

import android.content.Context
import com.quadevio.nomadic.R
import com.quadevio.nomadic.domain.model.SearchRoom
import com.quadevio.nomadic.ui.reserveroom.model.SpinnerUI

object SpinnerOfficeMapper {

    fun mapFrom(context: Context, searchRoom: SearchRoom): SpinnerUI {
        // The position is searchRoom.office's index in offices, falling back to 0 when offices is
        // null.
        val selected = searchRoom.offices?.indexOf(searchRoom.office)

        val list = mutableListOf<String?>()
        list.add(context.getString(R.string.reserve_room_select_office))
        searchRoom.countrySelected?.oficinaList?.forEach {
            list.add(it.name)
        }

        return SpinnerUI(
            data = list,
            position = selected ?: 0
        )
    }

}
