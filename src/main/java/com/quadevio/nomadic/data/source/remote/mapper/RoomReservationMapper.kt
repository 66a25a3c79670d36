/*
 * Converts a Room and a user name into a room-booking request, and converts booking responses back
 * into Reservations. Request times come from the Room's Madrid time-zone getters. Response times
 * come from the response's local-time-zone getters. Both directions share the pattern
 * yyyy-MM-dd'T'HH:mm:ss with Locale.US.
 */
package com.quadevio.nomadic.data.source.remote.mapper

import com.quadevio.nomadic.data.source.remote.model.ReserveRoomRequest
import com.quadevio.nomadic.data.source.remote.model.ReserveRoomResponse
import com.quadevio.nomadic.domain.model.Reservation
import com.quadevio.nomadic.domain.model.Room
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object RoomReservationMapper {

    fun mapToData(input: Room, userName: String): ReserveRoomRequest {
        // These log calls run before the try block, so an exception from either getter escapes
        // unwrapped.
        Timber.d("RoomReservationMapper.mapToData()  orig start --------------- date: ${parseDateToString(
            input.startDate
        )}" )
        Timber.d("RoomReservationMapper.mapToData()  translated to madrid start date: ${input.getStartDateInMadridTimeZone()}")

        // Any exception while building the request, including the !! on a null formatted end date,
        // is rethrown as a RuntimeException that quotes the original start date. The original
        // exception is not attached as the cause.
        try {

            // For a 30-minute room, the end date adds 30 × 60 × 1000 = 1,800,000 ms to the Madrid
            // start time.
            return ReserveRoomRequest(
                officeName = input.officeName,
                buildingName = input.buildingName,
                floor = input.floor.toString(),
                address = input.buildingAddress,
                roomName = input.name,
                roomMail = input.email,
                startDate = input.getStartStringDateInMadridTimeZone(),
                // end date is the start date plus the duration in minutes
                endDate = parseDateToString(Date(input.getStartDateInMadridTimeZone().time + input.duration * 60 * 1000))!!,
                subject = "[Reserva_Sala-NomadicApp] $userName"
            )
        } catch (e: Exception) {
            throw RuntimeException("Cannot parse date: ${input.startDate}")
        }
    }

    fun mapToDomain(input: List<ReserveRoomResponse>): List<Reservation> =
        input.map { mapToDomain(it) }

    fun mapToDomain(input: ReserveRoomResponse): Reservation = with(input) {
        // Fields that the response lacks are filled with empty strings, false flags and 0.0
        // coordinates, and the final argument is passed as true.
        Reservation(
            meetingId,
            parseStringToDate(getStartDateInLocalTimeZone()),
            parseStringToDate(getEndDateInLocalTimeZone()),
            "", false, false,
            officeName,
            floor,
            buildingName,
            address,
            room,
            0.0, 0.0, "", "", true
        )
    }

    /**
     * Returns null instead of throwing when formatting fails, which the caller then meets at its
     * !!.
     */
    private fun parseDateToString(date: Date): String? =
        try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(date)
        } catch (e: Exception) {
            null
        }

    private fun parseStringToDate(dateString: String): Date =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(dateString)
}
