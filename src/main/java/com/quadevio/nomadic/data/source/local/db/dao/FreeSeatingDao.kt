/*
 * Room data access for the free_seatings table, whose rows carry only a primary key code;
 * inserting an existing code replaces that row.
 */
package com.quadevio.nomadic.data.source.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.quadevio.nomadic.data.source.local.db.entity.FreeSeatingEntity

@Dao
interface FreeSeatingDao {

    @Query("SELECT * FROM free_seatings")
    fun loadFreeSeating(): List<FreeSeatingEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFreeSeating(freeSeating: FreeSeatingEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFreeSeatings(freeSeatings: List<FreeSeatingEntity>)

    @Update
    fun updateFreeSeating(freeSeatingEntity: FreeSeatingEntity)

    /**
     * Removes all rows regardless of code; insertFreeSeatings can then refill the table.
     */
    @Query("DELETE FROM free_seatings")
    fun deleteAll()
}
