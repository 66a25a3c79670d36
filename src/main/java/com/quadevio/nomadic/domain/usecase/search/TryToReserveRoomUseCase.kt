/*
 * Refreshes the user's reservations and returns the shared SearchRoom only when no active room
 * reservation exists; otherwise it throws HasAlreadyReservationException.
 */
package com.quadevio.nomadic.domain.usecase.search

import android.content.Context
import com.quadevio.nomadic.domain.exception.HasAlreadyReservationException
import com.quadevio.nomadic.domain.model.SearchRoom
import com.quadevio.nomadic.domain.repository.ReservationRepository
import com.beldenor.library2.domain.usecase.UseCase
import java.util.Date
import javax.inject.Inject

class TryToReserveRoomUseCase @Inject constructor(
        private val searchRoom: SearchRoom,
        private val reservationRepository: ReservationRepository
) : UseCase<SearchRoom, UseCase.None>() {

    override fun runInBackground(params: None, context: Context): SearchRoom {
        reservationRepository.fetchMyReservationsListSyncronous()
        val reserved = reservationRepository
                .myReservationList()
                .find {
                    // A reservation is active when it is a room booking with an empty free-seating
                    // code, ends after now, and was not cancelled by the system. For example, a
                    // room booking that ended an hour ago does not block a new one.
                    it.isRoom && it.freeSeatingCode.isEmpty() && it.endDate > Date() && !it.isCanceledBySytem
                }
        if (reserved == null) {
            return searchRoom
        } else {
            throw HasAlreadyReservationException("")
        }
    }

}
