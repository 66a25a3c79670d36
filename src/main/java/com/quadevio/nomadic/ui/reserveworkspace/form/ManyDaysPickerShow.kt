/*
 * Opens the picker, enables calendar swiping, then installs the day-click handler that caps
 * selection at maxDates.
 */
package com.quadevio.nomadic.ui.reserveworkspace.form

class ManyDaysPickerShow (internal var outer: ManyDaysPickerSetup){
    fun show() {
        outer.manyDaysPicker.element.show()

        outer.manyDaysPicker.element.calendarView.setSwipeEnabled(true)
        outer.manyDaysPicker.element.calendarView.setOnDayClickListener(ManyDaysPickerDayClick(this))
    }
}
