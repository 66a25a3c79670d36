/*
 * Room table row for one item that belongs to the room given by roomId.
 */
package com.quadevio.nomadic.data.source.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RoomItemEntity(
    @PrimaryKey
    val id: String,
    val name: String,
    val roomId: Int
){
    // Room items are identified by id alone
    override fun equals(other: Any?): Boolean =
        if(other is RoomItemEntity) id == other.id else false

    /**
     * The String id's hash agrees with the id-only equals, so duplicate ids collapse in sets.
     */
    override fun hashCode(): Int = id.hashCode()
}
