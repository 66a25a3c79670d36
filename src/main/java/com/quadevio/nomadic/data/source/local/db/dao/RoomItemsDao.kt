/*
 * Room data access for room_items, where rows are grouped by room_code: getItemsForRoom reads one
 * room's items and deleteRoomItems removes them. Inserts replace rows on key conflict; updates
 * skip rows that would break a constraint.
 */
package com.quadevio.nomadic.data.source.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.quadevio.nomadic.data.source.local.db.entity.RoomItemEntity

@Dao
interface RoomItemsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRoomItem(roomItem: RoomItemEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRoomItems(roomItems: List<RoomItemEntity>)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateRoomItem(roomItem: RoomItemEntity)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateRoomItems(roomItems: List<RoomItemEntity>)

    /**
     * Leaves the table untouched when no row has this room_code.
     */
    @Query("DELETE FROM room_items WHERE room_code = :roomId")
    fun deleteRoomItems(roomId: String)

    @Query("DELETE FROM room_items")
    fun deleteAll()

    @Query("SELECT * FROM room_items WHERE room_code = :roomId")
    fun getItemsForRoom(roomId: String): List<RoomItemEntity>

}
