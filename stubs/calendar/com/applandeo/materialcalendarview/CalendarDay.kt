/*
 * Stand-in for the calendar library's day decoration, in the modified form the app calls (not
 * served at that form).
 */
package com.applandeo.materialcalendarview

import java.util.Calendar

/**
 * A day drawn in its own label colour. [month] is zero-based, as in [Calendar.MONTH].
 */
class CalendarDay(year: Int, month: Int, day: Int) {

    val calendar: Calendar = Calendar.getInstance().apply {
        clear()
        set(year, month, day)
    }

    /** Colour resource of the day's number; 0 keeps the calendar's default. */
    var labelColor: Int = 0
}
