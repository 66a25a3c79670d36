/*
 * Holds the owner, a reference cell with the picker, and the selection limit; load shows the
 * picker on the main dispatcher.
 */
package com.quadevio.nomadic.ui.reserveworkspace.form

import com.applandeo.materialcalendarview.DatePicker

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ManyDaysPickerSetup (internal var outer: ManyDaysPickerOwner, internal var manyDaysPicker: Ref.ObjectRef<DatePicker>, internal var maxDates: Int){
    suspend fun load(){
        // Android views must be touched on the main thread.
        withContext(Dispatchers.Main) {
            ManyDaysPickerShow(this@ManyDaysPickerSetup).show()
        }
    }
}
