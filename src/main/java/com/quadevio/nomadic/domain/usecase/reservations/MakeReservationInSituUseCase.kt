/*
 * Books and checks in a workplace on the spot for today, based on the user's existing reservation
 * for the current day. tryToMakeReserveInSitu creates a booking only when today has none;
 * otherwise it picks a change or cancel callback depending on whether that reservation is already
 * checked in. replaceReservationFor books the new workplace and then cancels today's old one. Both
 * start on the main dispatcher, do repository work on the IO dispatcher and report through
 * callbacks, with makeReservationAndCheckIn as the shared booking step.
 */
package com.quadevio.nomadic.domain.usecase.reservations

import com.applandeo.materialcalendarview.utils.DateUtils
import com.quadevio.nomadic.domain.exception.QRNotValidException
import com.quadevio.nomadic.domain.model.Reservation
import com.quadevio.nomadic.domain.model.Workplace
import com.quadevio.nomadic.domain.repository.NomadicAppRepository
import com.quadevio.nomadic.domain.repository.ReservationRepository

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class MakeReservationInSituUseCase @Inject constructor(
    private val nomadicAppRepository: NomadicAppRepository,
    internal val reservationRepository: ReservationRepository
) {

    /**
     * Loads all reservations and checks if there is one for today
     */
    fun tryToMakeReserveInSitu(
        workplace: Workplace,
        onSuccess: (Reservation) -> Unit,
        onChangeWorkplace: () -> Unit,
        onCancelReservation: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        GlobalScope.launch(Dispatchers.Main, CoroutineStart.DEFAULT) {
            try {
                // Every callback, onError aside, is invoked inside this IO context, so callers
                // receive results off the main thread.
                withContext(Dispatchers.IO) {
                    val reservation = reservationRepository.myReservationList()
                        .firstOrNull { DateUtils.isCurrentDay(it.startDate) }

                    if (reservation != null) {
                        // An existing checked-in booking leads to onChangeWorkplace, an unchecked
                        // one to onCancelReservation, and nothing new is booked in either case.
                        if (reservation.isChecked) {
                            onChangeWorkplace()
                        } else {
                            onCancelReservation()
                        }
                    } else {
                        onSuccess(makeReservationAndCheckIn(workplace.code))
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
                onError(e)
            }
        }
    }

    fun replaceReservationFor(
        workplace: Workplace,
        onSuccess: (Reservation) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        GlobalScope.launch(Dispatchers.Main, CoroutineStart.DEFAULT) {
            try {
                withContext(Dispatchers.IO) {
                    val reservation = reservationRepository.myReservationList()
                        .firstOrNull { DateUtils.isCurrentDay(it.startDate) }

                    // Booking comes before cancelling, so if it throws, the cancel is skipped and
                    // today's old reservation stays.
                    val newReservation = makeReservationAndCheckIn(workplace.code)

                    if (reservation != null) {
                        reservationRepository.cancelReservation(reservation)
                    }

                    onSuccess(newReservation)
                }
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    internal fun makeReservationAndCheckIn(code: String?): Reservation {
        Timber.d("MakeReservationInSituUseCase.makeReservationAndCheckIn($code)")

        when (code) {
            // A null code fails immediately, and the callers' catch blocks pass the exception to
            // onError.
            null -> throw QRNotValidException("")
            else -> {
                val reservation = reservationRepository.makeReservationByCode(
                    code,
                    arrayListOf(Date())
                )
                // This copies the scanned code onto the returned workplace; it is skipped when
                // workplace is null.
                reservation.workplace?.code = code

                reservationRepository.checkInReservation(reservation)

                return reservation
            }
        }
    }

}
