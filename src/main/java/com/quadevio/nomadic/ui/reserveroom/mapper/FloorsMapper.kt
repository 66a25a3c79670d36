/*
 * Builds the floor spinner's entries and starting selection from a SearchRoom. The list holds two
 * fixed leading entries, then one formatted label for each floor of the selected building.
 */
package com.quadevio.nomadic.ui.reserveroom.mapper

import android.content.Context
import com.quadevio.nomadic.R
import com.quadevio.nomadic.domain.model.SearchRoom
import com.quadevio.nomadic.ui.reserveroom.model.SpinnerUI

object FloorsMapper {

    fun mapFrom(context: Context, searchRoom: SearchRoom): SpinnerUI {
        val selected = searchRoom.office?.floors?.indexOf(searchRoom.floor)

        val list = mutableListOf<String?>()
        list.add(context.getString(R.string.reserve_workspace_select_floor))
        list.add(context.getString(R.string.reserve_room_AnyFloor))

        searchRoom.buildingSelected?.plantas?.let { list.addAll(list.size,it.map { context.getString(R.string.general_floor, it.name) }) }

        // A found index i becomes position i + 1, so index 2 gives 3. A null index or -1 gives
        // position 0, the first entry.
        return SpinnerUI(
            data = list,
            position = if(selected != null && selected >= 0) selected + 1 else 0
        )
    }

}
