/*
 * Refreshes the picker's calendar header after a day click below the selection limit, showing the
 * last entry of selectedDates through getFormattedSimpleDateFull.
 */
package com.quadevio.nomadic.ui.reserveworkspace.form

class ManyDaysPickerHeaderRunnable (private val outer: ManyDaysPickerDayClick): Runnable {
    override fun run() {
        if (outer.outer.outer.manyDaysPicker.element.calendarView.selectedDates.isNotEmpty())
            outer.outer.outer.manyDaysPicker.element.calendarView.setDateCalendarHeader(
                outer.outer.outer.outer.outer.outer.getFormattedSimpleDateFull(
                    outer.outer.outer.manyDaysPicker.element.calendarView.selectedDates.last().time
                )
            )
        else
            outer.outer.outer.manyDaysPicker.element.calendarView.setDateCalendarHeader("")
    }
}
