/*
 * Builds the building spinner: a prompt entry, then the name of each building of the selected
 * office. Nothing more is added when no office is selected.
 */
package com.quadevio.nomadic.ui.reserveroom.mapper

import android.content.Context
import com.quadevio.nomadic.R
import com.quadevio.nomadic.domain.model.SearchRoom
import com.quadevio.nomadic.ui.reserveroom.model.SpinnerUI

object SpinnerBuildingMapper {

    fun mapFrom(context: Context, searchRoom: SearchRoom): SpinnerUI {
        // The position is the office's index within offices, or 0 when offices is null.
        val selected = searchRoom.offices?.indexOf(searchRoom.office)

        val list = mutableListOf<String?>()
        list.add(context.getString(R.string.reserve_room_select_building))
        searchRoom.officeSelected?.buildingList?.forEach {
            list.add(it.name)
        }

        return SpinnerUI(
            data = list,
            position = selected ?: 0
        )
    }

}
