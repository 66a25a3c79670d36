/*
 * Room table row for a room with its capacity and area, compared by primary key alone.
 */
package com.quadevio.nomadic.data.source.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RoomEntity(
    @PrimaryKey
    val id: Int,
    val name: String,
    var code: String?,
    var capacity: Int,
    val areaId: Int
){
    // Rooms are identified by id alone
    override fun equals(other: Any?): Boolean =
        if (other is RoomEntity) id == other.id else false

    /**
     * Hashing only the id keeps the hash unchanged when the mutable code or capacity change.
     */
    override fun hashCode(): Int = id
}
