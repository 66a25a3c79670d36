/*
 * Stand-in for the calendar library's date-picker result listener, in the modified form the app
 * calls (not served at that form).
 */
package com.applandeo.materialcalendarview.listeners

import java.util.Calendar

/** Receives the days selected when the picker dialog is confirmed. */
fun interface OnSelectDateListener {
    fun onSelect(calendars: List<Calendar>)
}
