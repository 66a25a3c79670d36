/*
 * Gives the current user's reservations from the repository: a live list, one-off lookups by id,
 * and refresh requests. Lookups and refreshes run in GlobalScope, doing repository work on the IO
 * dispatcher and resuming on the main thread, so callbacks reach the UI thread.
 */
package com.quadevio.nomadic.domain.usecase.reservations

import androidx.lifecycle.LiveData
import com.applandeo.materialcalendarview.utils.DateUtils
import com.quadevio.nomadic.domain.model.Reservation
import com.quadevio.nomadic.domain.repository.ReservationRepository
import com.beldenor.library2.domain.model.Resource
import com.beldenor.library2.domain.usecase.UseCaseLive
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyReservationsUseCase @Inject constructor(
    private val reservationRepository: ReservationRepository
) : UseCaseLive<List<Reservation>>() {

    override fun liveData(): LiveData<Resource<List<Reservation>>> {
        return reservationRepository.myReservationListLive()
    }

    fun getReservationById(id: String, result: (Reservation?) -> Unit) {
        // GlobalScope is not tied to the caller's lifecycle, so result can still run after the
        // caller has gone.
        GlobalScope.launch(Dispatchers.Main) {
            val reservation = try {
                withContext(Dispatchers.IO) {
                    reservationRepository.getMyReservationById(id)
                }
            } catch (exception: Exception) {
                // Any exception from the lookup ends here and result receives null.
                null
            }
            // result runs on the main thread, once.
            result(reservation)
        }
    }

    fun fetchMyReservationList() {
        GlobalScope.launch(Dispatchers.Main) {
            // The caller gets nothing back; a failed refresh is only printed.
            try {
                withContext(Dispatchers.IO) { reservationRepository.fetchMyReservationsList() }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * This calls the repository on the caller's own thread, with no dispatcher switch.
     */
    fun fetchMyReservationsListSyncronous() = reservationRepository.fetchMyReservationsListSyncronous()

    /**
     * onSuccess runs only for a found, unchecked reservation whose start date is today. onError
     * runs for a found, unchecked one starting on another day. A null or already checked
     * reservation calls neither.
     */
    fun reservationIsInProgress(reservationId: String, onSuccess: (Reservation?) -> Unit, onError: () -> Unit) {
        this@MyReservationsUseCase.getReservationById(reservationId) { reservation ->
            reservation?.let {
                if (!it.isChecked) {
                    DateUtils.roundedHour(Date())
                    if (DateUtils.isCurrentDay(it.startDate)) {
                        onSuccess(reservation)
                    } else {
                        onError()
                    }
                }
            }
        }
    }

    fun myReservationList() = reservationRepository.myReservationList()

    /**
     * Today at 08:00:00.000.
     */
    private fun getMinDateToCheckIn(): Date {
        // Calendar.getInstance uses the default time zone, so "today" follows the device clock.
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 8)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
    }


}
