package com.quadevio.nomadic.ui.reserveworkspace.form

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.applandeo.materialcalendarview.CalendarDay
import com.applandeo.materialcalendarview.CalendarView
import com.quadevio.nomadic.R
import java.util.Calendar

/**
 * The many-days picker dialog (layout_many_days_picker, whose root is the container) and its views.
 * ReserveFormFragment drives the day counter, labels and buttons itself.
 */
class ManyDaysPickerDialog(private val dialog: Dialog, val root: View) {
    val title: TextView = root.findViewById(R.id.many_days_picker_title)
    val label: TextView = root.findViewById(R.id.many_days_picker_label)
    val labelForMax7: TextView = root.findViewById(R.id.many_days_picker_label_max7)
    val container: LinearLayout = root.findViewById(R.id.many_days_picker_container)
    val calendarView: CalendarView = root.findViewById(R.id.many_days_picker_calendar)
    val countSelected: TextView = root.findViewById(R.id.many_days_picker_count_selected)
    val continueButton: Button = root.findViewById(R.id.many_days_picker_continue)

    fun dismiss() {
        dialog.dismiss()
    }
}

/**
 * Builds and shows the many-days picker of [fragment]. The calendar spans the view model's date
 * bounds and starts with [selectedDays] selected, each drawn as [calendarDayOf] makes it. Its header
 * shows the bounds ([minDateText], [maxDateText]) while nothing is selected, else the count of
 * selected days. The last selected day cannot be unselected. The continue button hands the
 * selection to the fragment's onSelect and closes the dialog.
 */
internal fun manyDaysPickerBuilder(
    fragment: ReserveFormFragment,
    selectedDays: () -> List<Calendar>,
    calendarDayOf: (Calendar) -> CalendarDay,
    minDateText: String,
    maxDateText: String,
    strAddCalendar: String?,
    strRemoveCalendar: String?,
    strNotForRemove: String?,
    strHeaderDay: String?,
    strHeaderDays: String?,
    strDaySelected: String?
): ManyDaysPickerDialog {
    val context = fragment.requireContext()
    val root = LayoutInflater.from(context).inflate(R.layout.layout_many_days_picker, null)
    // Full screen, so the container (the layout's root) sits at the window's and the screen's origin.
    val alertDialog = Dialog(context, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
    alertDialog.setContentView(root)
    val picker = ManyDaysPickerDialog(alertDialog, root)

    picker.container.findViewWithTag<TextView>("DIconText").text = strAddCalendar
    picker.container.findViewWithTag<TextView>("DIconine").text = strRemoveCalendar

    val calendarView = picker.calendarView
    val days = selectedDays()
    calendarView.setMinimumDate(fragment.viewModel.getMinDateCalendar())
    calendarView.setMaximumDate(fragment.viewModel.getMaxDateCalendar())
    calendarView.selectedDates = days.toMutableList()
    calendarView.setCalendarDays(days.map(calendarDayOf))

    val showHeader = {
        val count = calendarView.selectedDates.size
        calendarView.setDateCalendarHeader(
            if (count == 0) "$minDateText - $maxDateText"
            else "$count ${if (count == 1) strHeaderDay else strHeaderDays} $strDaySelected"
        )
    }
    showHeader()
    calendarView.setOnDayClickListener { eventDay ->
        if (calendarView.selectedDates.isEmpty()) {
            calendarView.selectedDates = mutableListOf(eventDay.calendar)
            Toast.makeText(context, strNotForRemove, Toast.LENGTH_SHORT).show()
        }
        showHeader()
    }

    picker.continueButton.setOnClickListener {
        picker.continueButton.isEnabled = false
        fragment.onSelect(calendarView.selectedDates)
        picker.dismiss()
    }

    alertDialog.show()
    return picker
}
