/*
 * Room data access for the areas table: inserts replace rows that share the composite key of id
 * and floor_id, and updates and deletes match rows by that key.
 */
package com.quadevio.nomadic.data.source.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.quadevio.nomadic.data.source.local.db.entity.AreaEntity

@Dao
interface AreaDao {

    /**
     * Returns an empty list when no area has this floor_id.
     */
    @Query("SELECT * FROM areas WHERE floor_id = :floorId")
    fun loadAreasFromFloor(floorId: String): List<AreaEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertArea(area: AreaEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAreas(areas: List<AreaEntity>)

    @Delete
    fun deleteAreas(areas: List<AreaEntity>)

    @Update
    fun updateArea(area: AreaEntity)

    @Update
    fun updateAreas(area: List<AreaEntity>)
}
