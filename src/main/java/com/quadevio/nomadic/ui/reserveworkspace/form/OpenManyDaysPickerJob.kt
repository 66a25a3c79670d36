/*
 * Runs the many-days picker load on the IO dispatcher; cancellation is rethrown so the coroutine
 * still stops, while other exceptions are only printed.
 */
package com.quadevio.nomadic.ui.reserveworkspace.form

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ReserveFormFragment.openManyDaysPickerJob() {
    try {
        withContext(Dispatchers.IO) {
            loadManyDaysPicker()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
