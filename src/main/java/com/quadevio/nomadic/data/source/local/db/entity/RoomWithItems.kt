/*
 * Room relation result holding the room's embedded columns plus each item whose roomId matches the
 * room's id.
 */
package com.quadevio.nomadic.data.source.local.db.entity

import androidx.room.Embedded
import androidx.room.Relation

class RoomWithItems(
    @Embedded
    val room: RoomEntity,

    @Relation(parentColumn = "id", entityColumn = "roomId")
    val roomItems: List<RoomItemEntity>? = null
)
