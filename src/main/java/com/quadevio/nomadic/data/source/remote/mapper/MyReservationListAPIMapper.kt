/*
 * Converts reservation payloads from the remote API into domain Reservation objects, either as a
 * whole list of one response shape or as a single reservation taken from the other shape. Both
 * paths copy fields by position into the Reservation constructor and parse date strings through
 * parseStringToDate, so the argument order must match the constructor in both places.
 * parseDateToString is the matching formatter for sending dates back.
 */
package com.quadevio.nomadic.data.source.remote.mapper

import com.quadevio.nomadic.data.source.remote.model.ReservaResponseGet
import com.quadevio.nomadic.data.source.remote.model.ReserveResponse
import com.quadevio.nomadic.domain.model.Reservation
import java.text.SimpleDateFormat
import java.util.Date

object MyReservationListAPIMapper {

    /**
     * Keeps the list's size and order, one Reservation per element, and an empty list gives an
     * empty list.
     */
    fun mapToDomain(reserveResponseGet: List<ReservaResponseGet>): List<Reservation> {
        return reserveResponseGet.map { malToDomainReserve(it) }
    }

    private fun malToDomainReserve(reserveResponseGet: ReservaResponseGet): Reservation {
        return Reservation(
            reserveResponseGet.id.toString(),
            parseStringToDate(reserveResponseGet.startDateInLocalTimeZone),
            parseStringToDate(reserveResponseGet.endDateInLocalTimeZone),
            reserveResponseGet.freeSeatingCode,
            reserveResponseGet.isChecked,
            reserveResponseGet.isCanceledBySystem,
            reserveResponseGet.descCity,
            reserveResponseGet.floorDesc,
            reserveResponseGet.buildingName,
            reserveResponseGet.descAddress,
            reserveResponseGet.freeSeatingCode,
            reserveResponseGet.buildingLatitude,
            reserveResponseGet.buildingLongitude,
            reserveResponseGet.buildingPhoto,
            reserveResponseGet.descArea
        )
    }

    fun mapToDomain(reserveResponse: ReserveResponse): Reservation {
        // Only the first entry of the reserve list is used, and an empty list throws
        // IndexOutOfBoundsException.
        val reserve = reserveResponse.getReserveList()[0]

        return Reservation(
            reserve.id.toString(),
            parseStringToDate(reserve.startDate),
            parseStringToDate(reserve.endDate),
            reserve.freeSeatingCode,
            reserve.isChecked,
            reserve.isCanceledBySystem,
            reserve.descCity,
            reserve.floorDesc,
            reserve.buildingName,
            reserve.descAddress,
            reserve.freeSeatingCode,
            reserve.buildingLatitude,
            reserve.buildingLongitude,
            reserve.buildingPhoto,
            reserve.descArea
        )
    }

    /**
     * The pattern has no zone or fraction, so parsing uses the device's default time zone.
     * SimpleDateFormat.parse throws ParseException when the text does not begin with this pattern.
     * A new formatter is built on each call, so no SimpleDateFormat is shared between threads.
     */
    fun parseStringToDate(dateString: String): Date =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(dateString)

    /**
     * Uses the same pattern, so the output parses back with parseStringToDate, but milliseconds
     * are dropped.
     */
    fun parseDateToString(date: Date): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(date)
}
