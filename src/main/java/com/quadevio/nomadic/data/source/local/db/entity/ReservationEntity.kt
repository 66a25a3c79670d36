/*
 * Room table row holding one reservation together with its seat code and the building's city,
 * address, coordinates and photo, so one row is enough to show a booking.
 */
package com.quadevio.nomadic.data.source.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * isRoom defaults to false when a caller leaves it out.
 */
@Entity
data class ReservationEntity(
    @PrimaryKey val id: String,
    val startDate: String,
    val endDate: String,
    val freeSeatingCode: String,
    val isChecked: Boolean,
    val isCanceledBySytem: Boolean,
    val descCity: String,
    val floorDesc: String,
    val buildingName: String,
    val descAddress: String,
    val name: String,
    val buildingLatitude: Double,
    val buildingLongitude: Double,
    val buildingPhoto: String,
    val descArea: String,
    val isRoom: Boolean = false
)
