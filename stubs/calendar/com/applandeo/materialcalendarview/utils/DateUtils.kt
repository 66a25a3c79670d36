/*
 * Stand-in for the calendar library's date helpers, in the modified form the app calls (not
 * served at that form).
 */
package com.applandeo.materialcalendarview.utils

import java.util.Calendar
import java.util.Date

object DateUtils {

    /** Whether [date] falls on today, in the device's time zone. */
    fun isCurrentDay(date: Date): Boolean {
        val day = Calendar.getInstance().apply { time = date }
        val today = Calendar.getInstance()
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
    }

    /** [date] rounded to the nearest whole hour. */
    fun roundedHour(date: Date): Date {
        val calendar = Calendar.getInstance().apply { time = date }
        if (calendar.get(Calendar.MINUTE) > 29) calendar.add(Calendar.HOUR_OF_DAY, 1)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }
}
