/*
 * Defines the Room table workplace, one row per workplace, holding its location, building and
 * availability details.
 */
package com.quadevio.nomadic.data.source.local.db.entity

import androidx.room.Entity

/**
 * Only the code column identifies a row; every other column may repeat across rows.
 */
@Entity(primaryKeys = ["code"], tableName = "workplace")
data class WorkplaceEntity(
    val isAvailable: Boolean,
    var descCity: String,
    val floorDesc: String,
    val buildingName: String,
    var descAddress: String,
    val buildingLatitude: Double,
    val buildingLongitude: Double,
    val code: String,
    val descArea: String,
    val buildingPhoto: String)
