package com.quadevio.nomadic.ui.reserveworkspace.form

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Date

/**
 * Single-date picker dialog bounded by [minDate] and [maxDate]. The chosen date goes to
 * onDateSetListener, which ignores it until replaced.
 */
class DatePickerFragment(private val minDate: Date, private val maxDate: Date) : DialogFragment() {

    var onDateSetListener: DatePickerDialog.OnDateSetListener = EmptyDatePickerListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val today = Calendar.getInstance()
        return DatePickerDialog(
            requireContext(), onDateSetListener,
            today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)
        ).apply {
            datePicker.minDate = minDate.time
            datePicker.maxDate = maxDate.time
        }
    }
}
