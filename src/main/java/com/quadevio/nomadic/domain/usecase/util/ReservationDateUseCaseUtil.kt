/*
 * Computes the date bounds used for reservations. The booking window runs from today's midnight to
 * the last millisecond of the same calendar day two months ahead. A day's span runs from its
 * midnight to END_HOUR_FOR_RESERVATION on the hour. All values use the default Calendar time zone.
 */
package com.quadevio.nomadic.domain.usecase.util

import com.quadevio.nomadic.core.END_HOUR_FOR_RESERVATION
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun getMinDateToMakeAReservation():Date {
    val instance = Calendar.getInstance()
    instance.set(Calendar.HOUR_OF_DAY, 0)
    instance.set(Calendar.MINUTE, 0)
    instance.set(Calendar.SECOND, 0)
    instance.set(Calendar.MILLISECOND, 0)
    return instance.time
}

fun getMaxDateToMakeAReservation():Date {
    val instance = Calendar.getInstance()
    // Calendar.add clamps the day of month, so from 31 March this gives 31 May, and from 31
    // December it gives the last day of February.
    instance.add(Calendar.MONTH, 2)
    instance.set(Calendar.HOUR_OF_DAY, 23)
    instance.set(Calendar.MINUTE, 59)
    instance.set(Calendar.SECOND, 59)
    instance.set(Calendar.MILLISECOND, 999)
    return instance.time
}

fun getStartDateFromDate(date:Date):Date {
    val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    // Formatting to yyyyMMdd and parsing back drops the time of day, leaving local midnight of the
    // same date.
    val transformed = simpleDateFormat.parse(simpleDateFormat.format(date))

    val instance = Calendar.getInstance()
    instance.time = transformed

    instance.set(Calendar.HOUR_OF_DAY, 0)
    instance.set(Calendar.MINUTE, 0)
    instance.set(Calendar.SECOND, 0)
    instance.set(Calendar.MILLISECOND, 0)

    return instance.time
}

// The day's end is set at 21:00
fun getEndDateFromDate(date:Date):Date {
    val instance = Calendar.getInstance()
    // Starting from the day's midnight keeps the same date, and only the hour is then moved.
    instance.time = getStartDateFromDate(date)

    instance.set(Calendar.HOUR_OF_DAY, END_HOUR_FOR_RESERVATION)
    instance.set(Calendar.MINUTE, 0)
    instance.set(Calendar.SECOND, 0)
    instance.set(Calendar.MILLISECOND, 0)

    return instance.time
}

fun getStartDateFromToday():Date {
    return getStartDateFromDate(Date())
}

fun getEndDateFromToday():Date {
    return getEndDateFromDate(Date())
}
