/*
 * Checks the booking calendar's date helpers in the device's default zone. A day starts at
 * midnight and ends at 21:00 on the same day, and the bookable window runs from today's midnight
 * to 23:59 two calendar months ahead. fields reads chosen Calendar fields of a Date, so each check
 * compares one list.
 */
package com.quadevio.nomadic.domain.usecase.util

import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

class ReservationDateUseCaseUtilTest {

    /**
     * Returns the asked fields in argument order, read through a fresh Calendar in the default
     * zone.
     */
    private fun Date.fields(vararg fields: Int) = Calendar.getInstance().let { c ->
        c.time = this
        fields.map { c.get(it) }
    }

    @Test
    fun aBookingDayRunsFromMidnightTo21AndTheWindowFromTodayToTwoMonthsAhead() {
        val date = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 29, 16, 45, 30) }.time

        assertEquals(listOf(2026, Calendar.MARCH, 29, 0, 0, 0, 0),
            getStartDateFromDate(date).fields(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
                Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND))
        // The end keeps the input's day and sets 21:00 whatever the input time was.
        assertEquals(listOf(29, 21, 0), getEndDateFromDate(date).fields(Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE))

        val today = Calendar.getInstance()
        assertEquals(listOf(today.get(Calendar.DAY_OF_YEAR), 0, 0),
            getMinDateToMakeAReservation().fields(Calendar.DAY_OF_YEAR, Calendar.HOUR_OF_DAY, Calendar.MINUTE))
        val max = Calendar.getInstance().apply { add(Calendar.MONTH, 2) }
        // The expected day comes from adding two months to now in the same way, so short months
        // clamp alike on both sides.
        assertEquals(listOf(max.get(Calendar.YEAR), max.get(Calendar.DAY_OF_YEAR), 23, 59, 999),
            getMaxDateToMakeAReservation().fields(Calendar.YEAR, Calendar.DAY_OF_YEAR, Calendar.HOUR_OF_DAY,
                Calendar.MINUTE, Calendar.MILLISECOND))
    }
}
