/*
 * Stand-in for the calendar library's day-click listener, in the modified form the app calls (not
 * served at that form).
 */
package com.applandeo.materialcalendarview.listeners

import com.applandeo.materialcalendarview.EventDay

/** Told of each click on a selectable day, after the click has changed the selection. */
fun interface OnDayClickListener {
    fun onDayClick(eventDay: EventDay)
}
