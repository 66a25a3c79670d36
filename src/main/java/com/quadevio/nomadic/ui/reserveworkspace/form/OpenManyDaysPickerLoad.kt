/*
 * Builds and shows a multi-day date picker for workplace reservations, with a cap of five reserved
 * days in total. A loading indicator is shown on the main thread while the user's reservations are
 * fetched, and it is hidden afterward. Already reserved dates are disabled in the picker. The
 * remaining allowance is passed along with the picker, or a warning appears when no days remain.
 */
package com.quadevio.nomadic.ui.reserveworkspace.form

import android.R
import android.view.View
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.builders.DatePickerBuilder
import com.applandeo.materialcalendarview.utils.CalendarProperties
import com.quadevio.nomadic.ui.base.BaseActivity
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun ReserveFormFragment.loadManyDaysPicker() {
    val min = Calendar.getInstance()
    val max = Calendar.getInstance()

    min.timeInMillis = System.currentTimeMillis()

    max.timeInMillis = System.currentTimeMillis()
    // The selectable window is today plus the next 29 days, so when opened on the 1st, the last
    // selectable day is the 30th.
    max.add(Calendar.DAY_OF_YEAR, 29)
    min.timeInMillis = System.currentTimeMillis()

    withContext(Dispatchers.Main) {
        (activity as BaseActivity).showLoading()
    }
    // The finally block hides the indicator even when the fetch throws; the exception still
    // propagates to the job, which prints it.
    val list = try {
        viewModel.fetchMyReservationsListSyncronous()
        viewModel.myWorkPlaceReservationDateList()
    } finally {
        withContext(Dispatchers.Main) {
            (activity as BaseActivity).hideLoading()
        }
    }

    // Remaining allowance: with 3 reserved dates, 5 - 3 = 2 days can still be chosen.
    val quantity = 5 - list.size
    if (quantity != 0) {

        val builder = DatePickerBuilder(requireContext(), listener)
            .setPickerType(CalendarView.MANY_DAYS_PICKER)
            .setHeaderColor(R.color.holo_green_dark)
            .setSelectionColor(R.color.holo_green_dark)
            .setTodayLabelColor(R.color.holo_green_dark)
            .disabledDaysLabelsColor(R.color.holo_red_dark)
            .setDialogButtonsColor(R.color.holo_green_dark)
            .setNavigationVisibility(View.GONE)

        val calendarProperties = CalendarProperties(requireContext())
        calendarProperties.headerVisibility = View.VISIBLE


        // This turns back on the navigation hidden on the builder above. Days already chosen in
        // the form start selected, and reserved dates cannot be picked.
        val picker = builder
            .setNavigationVisibility(View.VISIBLE)
            .setButtonTodayVisibility(View.INVISIBLE)
            .setHeaderVisibility(View.VISIBLE)
            .minimumDate(min)
            .setMaximumDaysRange(4)
            .setMaximumDate(max)
            .setDate(min)
            .selectedDays(getSelectedDays())
            .setDisabledDays(list)
            .build()

        // The dialog is shown from a separate main-thread coroutine, so this function returns
        // without waiting for it.
        GlobalScope.launch(Dispatchers.Main) {
            showManyDaysPicker(
                picker, quantity
            )
        }
    } else {
        withContext(Dispatchers.Main) {
            (activity as BaseActivity).showWarningMessage(
                getText(com.quadevio.nomadic.R.string.modal_warning_title) as String,
                getText(com.quadevio.nomadic.R.string.modal_reservation_workplace_limit_maximum_message) as String
            )
        }

    }
}
