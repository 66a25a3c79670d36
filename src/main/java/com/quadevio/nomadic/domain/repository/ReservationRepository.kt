/*
 * Declares desk and room reservations: booking by area or workstation code over several start
 * dates, booking a room, cancelling and checking in with a Boolean result, and reading the user's
 * own reservations as a list, by id, or through LiveData.
 */
package com.quadevio.nomadic.domain.repository

import androidx.lifecycle.LiveData
import com.quadevio.nomadic.data.source.remote.model.Area
import com.quadevio.nomadic.domain.model.Reservation
import com.quadevio.nomadic.domain.model.Room
import com.beldenor.library2.domain.model.Resource
import java.util.ArrayList
import java.util.Date

interface ReservationRepository {
    fun makeReservation(
        area: Area,
        startDate: ArrayList<Date>
    ): Reservation

    fun makeReservationByCode(
        code: String,
        startDate: ArrayList<Date>
    ): Reservation

    fun makeRoomReservation(room: Room, userName: String): Reservation
    fun cancelReservation(reservation: Reservation): Boolean
    fun cancelRoomReservation(reservation: Reservation): Boolean
    fun checkInReservation(reservation: Reservation): Boolean
    /**
     * Returns nothing, so callers read the outcome through myReservationListLive or
     * myReservationList.
     */
    fun fetchMyReservationsList()
    fun fetchMyReservationsListSyncronous()
    fun truncateMyReservationList(): Boolean
    fun myReservationListLive(): LiveData<Resource<List<Reservation>>>
    fun myReservationList(): List<Reservation>
    /**
     * The nullable result covers an id with no matching reservation.
     */
    fun getMyReservationById(id: String): Reservation?
}
