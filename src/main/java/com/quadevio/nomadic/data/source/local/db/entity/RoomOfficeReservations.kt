/*
 * Groups a room and its items with its floor and its reservations.
 */
package com.quadevio.nomadic.data.source.local.db.entity

class RoomOfficeReservations(
    val room: RoomWithItems,
    val areaFloor: AreaFloor
) {
    /**
     * Starts empty and is filled by assignment after construction.
     */
    var reservations: List<ReservationEntity> = ArrayList()
}
