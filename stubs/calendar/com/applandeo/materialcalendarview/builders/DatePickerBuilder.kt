/*
 * Stand-in for the calendar library's date-picker builder, in the modified form the app calls (not
 * served at that form).
 */
package com.applandeo.materialcalendarview.builders

import android.content.Context
import com.applandeo.materialcalendarview.DatePicker
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.applandeo.materialcalendarview.utils.CalendarProperties
import java.util.Calendar

/** Collects the picker's settings; colours are colour resources. */
class DatePickerBuilder(private val context: Context, onSelectDateListener: OnSelectDateListener) {

    private val properties = CalendarProperties(context).apply {
        this.onSelectDateListener = onSelectDateListener
    }

    /**
     * The type is stored, but nothing in this stub reads it, so the calendar always toggles any
     * number of days. The library instead switches between one-day, many-days and range selection
     * by this type.
     */
    fun setPickerType(calendarType: Int) = apply { properties.calendarType = calendarType }
    fun setHeaderColor(color: Int) = apply { properties.headerColor = color }
    fun setSelectionColor(color: Int) = apply { properties.selectionColor = color }
    fun setTodayLabelColor(color: Int) = apply { properties.todayLabelColor = color }
    fun disabledDaysLabelsColor(color: Int) = apply { properties.disabledDaysLabelsColor = color }
    fun setDialogButtonsColor(color: Int) = apply { properties.dialogButtonsColor = color }
    fun setNavigationVisibility(visibility: Int) = apply { properties.navigationVisibility = visibility }
    fun setButtonTodayVisibility(visibility: Int) = apply { properties.buttonTodayVisibility = visibility }
    fun setHeaderVisibility(visibility: Int) = apply { properties.headerVisibility = visibility }
    fun minimumDate(calendar: Calendar) = apply { properties.minimumDate = calendar }
    fun setMaximumDate(calendar: Calendar) = apply { properties.maximumDate = calendar }
    fun setMaximumDaysRange(days: Int) = apply { properties.maximumDaysRange = days }
    fun setDate(calendar: Calendar) = apply { properties.firstPageDate = calendar }
    fun selectedDays(days: List<Calendar>) = apply { properties.selectedDays = days }
    fun setDisabledDays(days: List<Calendar>) = apply { properties.disabledDays = days }

    fun build() = DatePicker(context, properties)
}
