/*
 * Room data access for the rooms table; inserts replace rows with an existing key, while updates
 * use the IGNORE strategy, so an update that breaks a constraint is skipped instead of failing.
 */
package com.quadevio.nomadic.data.source.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.quadevio.nomadic.data.source.local.db.entity.RoomEntity

@Dao
interface RoomDao {

    @Query("SELECT * FROM rooms")
    fun loadRooms(): List<RoomEntity>

    /**
     * Filters on the code column, not id, and returns every row with that code.
     */
    @Query("SELECT * FROM rooms WHERE code = :roomId")
    fun loadRoomById(roomId: String): List<RoomEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRoom(room: RoomEntity)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateRoom(room: RoomEntity)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateRooms(rooms: List<RoomEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRooms(rooms: List<RoomEntity>)

    @Query("DELETE FROM rooms")
    fun deleteAll()
}
