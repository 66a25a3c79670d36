/*
 * Stand-in for the calendar library's clicked-day event, in the modified form the app calls (not
 * served at that form).
 */
package com.applandeo.materialcalendarview

import java.util.Calendar

/** The day a click landed on, at midnight in the device's time zone. */
class EventDay(val calendar: Calendar)
