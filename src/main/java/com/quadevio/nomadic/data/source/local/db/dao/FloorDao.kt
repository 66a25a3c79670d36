/*
 * Room data access for the floors table, plus reads that attach the owning office or the areas of
 * a floor. The two @Transaction reads run their main query and the queries that fill related
 * fields in one transaction, so a floor and its areas come from the same state of the database.
 */
package com.quadevio.nomadic.data.source.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.quadevio.nomadic.data.source.local.db.entity.FloorAndAreas
import com.quadevio.nomadic.data.source.local.db.entity.FloorEntity
import com.quadevio.nomadic.data.source.local.db.entity.FloorOffice

@Dao
interface FloorDao {

    /**
     * Matches on the office_id column, which FloorEntity maps from officeId.
     */
    @Query("SELECT * FROM floors WHERE office_id = :officeId")
    fun loadFloorsByOffice(officeId: String): List<FloorEntity>

    @Transaction
    @Query("SELECT * FROM floors WHERE id = :floorId")
    fun loadFloorWithAreasById(floorId: String): FloorAndAreas

    @Transaction
    @Query("SELECT * FROM floors WHERE id = :floorId")
    fun loadFloorById(floorId: String): FloorOffice

    @Query("SELECT * FROM floors WHERE office_id = :officeId")
    fun loadFloorsWithAreasByOffice(officeId: Int): List<FloorAndAreas>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFloor(floor: FloorEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFloors(floors: List<FloorEntity>)

    @Delete
    fun deleteFloors(floors: List<FloorEntity>)

    @Update
    fun updateFloor(area: FloorEntity)
}
