/*
 * Undoes a day click made at the maxDates limit: it runs shortly after the click, drops the stored
 * dateForRemove from the calendar's selection, refreshes the header from the remaining last date
 * or blanks it, and then clears the stored date.
 */
package com.quadevio.nomadic.ui.reserveworkspace.form

class ManyDaysPickerRemoveRunnable(private val outer: ManyDaysPickerDayClick) : Runnable {
    override fun run() {
        if (outer.outer.outer.outer.outer.outer.dateForRemove != null) {
            try {
                val dates = outer.outer.outer.manyDaysPicker.element.calendarView.selectedDates
                // remove drops the first equal Calendar and leaves the list unchanged if none
                // matches.
                dates.remove(outer.outer.outer.outer.outer.outer.dateForRemove)
                outer.outer.outer.manyDaysPicker.element.calendarView.selectedDates = dates
                if (outer.outer.outer.manyDaysPicker.element.calendarView.selectedDates.isNotEmpty()) {
                    outer.outer.outer.manyDaysPicker.element.calendarView.setDateCalendarHeader(
                        outer.outer.outer.outer.outer.outer.getFormattedSimpleDateFull(
                            outer.outer.outer.manyDaysPicker.element.calendarView.selectedDates.last().time
                        )
                    )
                } else {
                    outer.outer.outer.manyDaysPicker.element.calendarView.setDateCalendarHeader("")
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            // This is cleared even after a caught failure, so a later run does nothing until a new
            // click stores a date.
            outer.outer.outer.outer.outer.outer.dateForRemove = null
        }
    }
}
