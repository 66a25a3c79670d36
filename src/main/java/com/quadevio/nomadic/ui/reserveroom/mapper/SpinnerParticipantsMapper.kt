/*
 * Builds the participants spinner from a list of counts. It has two fixed leading entries, then
 * one label per count in the order given.
 */
package com.quadevio.nomadic.ui.reserveroom.mapper

import android.content.Context
import com.quadevio.nomadic.R
import com.quadevio.nomadic.domain.model.SearchRoom
import com.quadevio.nomadic.ui.reserveroom.model.SpinnerUI
import java.util.Locale

object SpinnerParticipantsMapper {

    fun mapFrom(context: Context, searchRoom: SearchRoom, participantsList: List<Int>): SpinnerUI {
        val selected = participantsList.indexOf(searchRoom.participants)

        val list = mutableListOf<String?>()
        list.add(context.getString(R.string.reserve_room_select_participants))
        list.add(context.getString(R.string.reserve_room_AnyFloor))
        participantsList.forEach {
            // Each count is formatted into the participants template using the default locale.
            list.add(String.format(Locale.getDefault(), context.getString(R.string.reserve_room_participants), it))
        }

        // A match at index i becomes position i + 1, so index 0 gives 1. No match returns -1 and
        // gives position 0.
        return SpinnerUI(
            data = list,
            position = if(selected >= 0) selected + 1 else 0
        )
    }

}
