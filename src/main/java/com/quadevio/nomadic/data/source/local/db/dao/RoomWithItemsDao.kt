package com.quadevio.nomadic.data.source.local.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.quadevio.nomadic.data.source.local.db.entity.RoomWithItems

@Dao
interface RoomWithItemsDao {

    /**
     * Reads the room with this id and its related rows in one transaction.
     */
    @Transaction
    @Query("SELECT * FROM rooms WHERE id = :roomId")
    fun getRoomWithItems(roomId: String): List<RoomWithItems>

}
