/*
 * Stand-in for the calendar library's date-picker dialog, in the modified form the app calls (not
 * served at that form).
 */
package com.applandeo.materialcalendarview

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.ViewGroup
import com.applandeo.materialcalendarview.utils.CalendarProperties

/**
 * A dialog holding [calendarView]. OK hands the selected days to the properties' select listener;
 * cancel only closes it.
 */
class DatePicker(private val context: Context, private val properties: CalendarProperties) {

    val calendarView = CalendarView(context, properties)

    fun show() {
        (calendarView.parent as? ViewGroup)?.removeView(calendarView)
        val dialog = AlertDialog.Builder(context)
            .setView(calendarView)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                properties.onSelectDateListener?.onSelect(calendarView.selectedDates)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
        if (properties.dialogButtonsColor != 0) {
            val color = context.getColor(properties.dialogButtonsColor)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(color)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(color)
        }
    }
}
