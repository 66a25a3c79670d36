/*
 * Wraps one stored reservation with no room details attached.
 */
package com.quadevio.nomadic.data.source.local.db.entity

class ReservationWorkplace(
    val reservation: ReservationEntity
)
