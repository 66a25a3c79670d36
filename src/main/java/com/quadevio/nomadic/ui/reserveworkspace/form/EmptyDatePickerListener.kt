/*
 * Date-set listener for a DatePickerDialog that ignores the chosen year, month and day entirely.
 */
package com.quadevio.nomadic.ui.reserveworkspace.form

import android.app.DatePickerDialog
import android.widget.DatePicker

object EmptyDatePickerListener : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // empty
    }
}
