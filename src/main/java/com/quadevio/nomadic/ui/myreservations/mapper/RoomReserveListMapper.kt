/*
 * Builds the room rows for the reservations screen. Each reservation keeps its id, name and
 * system-cancel flag, gets a start–end time label, and is marked active when the current moment
 * falls inside its span.
 */
package com.quadevio.nomadic.ui.myreservations.mapper

import android.content.Context
import com.quadevio.nomadic.R
import com.quadevio.nomadic.domain.model.Reservation
import com.quadevio.nomadic.ui.myreservations.model.RoomReserveUI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object RoomReserveListMapper {

    /**
     * A null list gives an empty list. The current time is read once, so every row is compared
     * with the same moment.
     */
    fun mapFrom(context: Context, type: List<Reservation>?): List<RoomReserveUI> {
        val now = Date()

        return type?.map {
            // The status check is strict at both ends. For a 09:00–10:00 booking, 09:30 gives
            // true, but exactly 09:00 or 10:00 gives false.
            RoomReserveUI(
                it.id,
                it.name,
                it.isCanceledBySytem,
                it.getFormattedSimpleDateLong(context),
                (it.startDate.before(now) && it.endDate.after(now))
            )
        } ?: emptyList()
    }

    /**
     * Both times are shown as HH:mm and fill the period template in start, end order. The label is
     * empty if either date is null.
     */
    private fun Reservation.getFormattedSimpleDateLong(context: Context): String {
        return if (startDate != null && endDate != null) {
            val sdfStartDate = SimpleDateFormat("HH:mm", Locale.getDefault())
            val sfStartDate = sdfStartDate.format(startDate)
            val sdfEndDate = SimpleDateFormat("HH:mm", Locale.getDefault())
            val sfEndDate = sdfEndDate.format(endDate)

            String.format(context.getString(R.string.my_reservations_time_period), sfStartDate, sfEndDate)

        } else {
            ""
        }
    }
}
