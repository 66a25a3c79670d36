/*
 * Stand-in for the calendar library's calendar settings, in the modified form the app calls (not
 * served at that form).
 */
package com.applandeo.materialcalendarview.utils

import android.content.Context
import android.view.View
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import java.util.Calendar

/**
 * Settings shared by the date-picker builder, the dialog and its calendar. Colours are colour
 * resources; 0 keeps the calendar's default.
 */
class CalendarProperties(val context: Context) {
    var calendarType: Int = CalendarView.MANY_DAYS_PICKER
    var headerColor: Int = 0
    var selectionColor: Int = 0
    var todayLabelColor: Int = 0
    var disabledDaysLabelsColor: Int = 0
    var dialogButtonsColor: Int = 0
    var headerVisibility: Int = View.VISIBLE
    var navigationVisibility: Int = View.VISIBLE
    var buttonTodayVisibility: Int = View.VISIBLE
    var minimumDate: Calendar? = null
    var maximumDate: Calendar? = null
    /** Kept for range pickers; a many-days picker is not capped by it. */
    var maximumDaysRange: Int = 0
    /** A day of the month shown first; null shows the current month. */
    var firstPageDate: Calendar? = null
    var selectedDays: List<Calendar> = emptyList()
    var disabledDays: List<Calendar> = emptyList()
    var onSelectDateListener: OnSelectDateListener? = null
}
