package com.quadevio.nomadic.ui.reserveworkspace.form

import android.os.Handler

import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.listeners.OnDayClickListener

/**
 * Caps the selection at maxDates. Both paths wait 10 ms so they read the selection after this
 * click.
 */
class ManyDaysPickerDayClick (internal var outer: ManyDaysPickerShow): OnDayClickListener{
    override fun onDayClick(eventDay: EventDay) {
        // At the limit, the clicked day is taken out again once the calendar has handled the click
        if (outer.outer.manyDaysPicker.element.calendarView.selectedDates.size >= outer.outer.maxDates) {
            // Kept for the removal runnable, which clears it after it runs.
            outer.outer.outer.outer.outer.dateForRemove = eventDay.calendar
            Handler().postDelayed(ManyDaysPickerRemoveRunnable(this), 10)
        } else {
            Handler().postDelayed(ManyDaysPickerHeaderRunnable(this), 10)
        }
    }
}
