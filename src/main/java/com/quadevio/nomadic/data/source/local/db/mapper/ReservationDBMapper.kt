/*
 * Converts reservations between the domain Reservation and the stored ReservationWorkplace,
 * copying each field one to one in the same order. Dates are kept as text in the pattern
 * yyyy-MM-dd'T'HH:mm:ss, and the same two helpers write and read that text, so a round trip keeps
 * the time to the second.
 */
package com.quadevio.nomadic.data.source.local.db.mapper

import com.quadevio.nomadic.data.source.local.db.entity.ReservationEntity
import com.quadevio.nomadic.data.source.local.db.entity.ReservationWorkplace
import com.quadevio.nomadic.domain.model.Reservation

import java.text.SimpleDateFormat
import java.util.Date

object ReservationDBMapper {
	fun mapToData(reservation: Reservation): ReservationWorkplace {
		val reservationEntity = ReservationEntity(
				reservation.id,
				parseDateToString(reservation.startDate),
				parseDateToString(reservation.endDate),
				reservation.freeSeatingCode,
				reservation.isChecked,
				reservation.isCanceledBySytem,
				reservation.descCity,
				reservation.floorDesc,
				reservation.buildingName,
				reservation.descAddress,
				reservation.name,
				reservation.buildingLatitude,
				reservation.buildingLongitude,
				reservation.buildingPhoto,
				reservation.descArea,
				reservation.isRoom
		)
		return ReservationWorkplace(reservationEntity)
	}

	/**
	 * Throws a ParseException if a stored date string does not match the pattern.
	 */
	fun mapToDomain(reservationWorkplace: ReservationWorkplace): Reservation {
		return Reservation(reservationWorkplace.reservation.id,
				parseStringToDate(reservationWorkplace.reservation.startDate),
				parseStringToDate(reservationWorkplace.reservation.endDate),
				reservationWorkplace.reservation.freeSeatingCode,
				reservationWorkplace.reservation.isChecked,
				reservationWorkplace.reservation.isCanceledBySytem,
				reservationWorkplace.reservation.descCity,
				reservationWorkplace.reservation.floorDesc,
				reservationWorkplace.reservation.buildingName,
				reservationWorkplace.reservation.descAddress,
				reservationWorkplace.reservation.name,
				reservationWorkplace.reservation.buildingLatitude,
				reservationWorkplace.reservation.buildingLongitude,
				reservationWorkplace.reservation.buildingPhoto,
				reservationWorkplace.reservation.descArea,
				reservationWorkplace.reservation.isRoom)
	}

	/**
	 * The text carries no time zone, so it is read in the device's default zone; text that does
	 * not match the pattern makes parse throw a ParseException.
	 */
	fun parseStringToDate(dateString: String): Date {
		// A new formatter is made on each call, so no formatter instance is shared between
		// threads.
		return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(dateString)
	}

	fun parseDateToString(date: Date): String {
		// Milliseconds are dropped: a Date at 09:30:00.500 is stored as 09:30:00 and reads back
		// 500 ms earlier.
		return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(date)
	}
}
