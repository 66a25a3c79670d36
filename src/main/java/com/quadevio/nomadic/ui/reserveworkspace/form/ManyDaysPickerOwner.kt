package com.quadevio.nomadic.ui.reserveworkspace.form

import com.applandeo.materialcalendarview.DatePicker
import kotlin.jvm.internal.Ref

/**
 * Owner of one shown many-days picker. outer.outer leads back to the fragment that opened it, which
 * keeps the day to take back (dateForRemove) and formats the header dates.
 */
class ManyDaysPickerOwner(internal var outer: ManyDaysPickerLaunch)

/**
 * One launch of the many-days picker from [outer].
 */
class ManyDaysPickerLaunch(internal var outer: ReserveFormFragment)

/**
 * Shows [picker] on the main thread with its selection capped at [maxDates] days.
 */
internal suspend fun ReserveFormFragment.showManyDaysPicker(picker: DatePicker, maxDates: Int) {
    val manyDaysPicker = Ref.ObjectRef<DatePicker>()
    manyDaysPicker.element = picker
    ManyDaysPickerSetup(ManyDaysPickerOwner(ManyDaysPickerLaunch(this)), manyDaysPicker, maxDates).load()
}
