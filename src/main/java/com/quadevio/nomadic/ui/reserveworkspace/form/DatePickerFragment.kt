package com.quadevio.nomadic.ui.reserveworkspace.form

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Date

/**
 * Single-date picker dialog bounded by the minDate and maxDate it is built with, kept in its
 * arguments so that a recreated picker has them. The chosen date goes to onDateSetListener, which
 * ignores it until replaced.
 */
class DatePickerFragment() : DialogFragment() {

    constructor(minDate: Date, maxDate: Date) : this() {
        arguments = Bundle().apply {
            putLong(MIN_DATE, minDate.time)
            putLong(MAX_DATE, maxDate.time)
        }
    }

    var onDateSetListener: DatePickerDialog.OnDateSetListener = EmptyDatePickerListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val today = Calendar.getInstance()
        return DatePickerDialog(
            requireContext(), onDateSetListener,
            today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)
        ).apply {
            datePicker.minDate = requireArguments().getLong(MIN_DATE)
            datePicker.maxDate = requireArguments().getLong(MAX_DATE)
        }
    }

    private companion object {
        const val MIN_DATE = "minDate"
        const val MAX_DATE = "maxDate"
    }
}
