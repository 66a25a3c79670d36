/*
 * Pairs one stored reservation with the room, items and floor it books.
 */
package com.quadevio.nomadic.data.source.local.db.entity

class ReservationRoom(
    val reservation: ReservationEntity,
    val roomOfficeReservations: RoomOfficeReservations
) : ReservationData()
