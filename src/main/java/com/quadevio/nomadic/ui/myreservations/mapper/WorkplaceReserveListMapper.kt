/*
 * Builds the workplace rows for the reservations screen. Each row gets its start date formatted as
 * a day, a flag for whether that day is today, and the reservation's check flag.
 */
package com.quadevio.nomadic.ui.myreservations.mapper

import android.content.Context
import com.applandeo.materialcalendarview.utils.DateUtils
import com.quadevio.nomadic.R
import com.quadevio.nomadic.domain.model.Reservation
import com.quadevio.nomadic.ui.myreservations.model.WorkplaceReserveUI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object WorkplaceReserveListMapper {

    fun mapFrom(context: Context, type: List<Reservation>?): List<WorkplaceReserveUI> {
        val now = Date()

        return type?.map {
            // The status depends only on the calendar day of the start date, not on the time.
            val isCurrentDay = DateUtils.isCurrentDay(it.startDate)

            WorkplaceReserveUI(
                it.id,
                it.name,
                it.isCanceledBySytem,
                it.startDate?.getFormattedSimpleDateLong(context) ?: "",
                isCurrentDay,
                it.isChecked
            )
        } ?: emptyList()
    }

    /**
     * Uses the date pattern from the general date format string resource. A null date gives an
     * empty string.
     */
    private fun Date?.getFormattedSimpleDateLong(context: Context) =
        this?.let {
            SimpleDateFormat(context.getString(R.string.general_date_format), Locale.getDefault()).format(
                this
            )
        } ?: ""
}
