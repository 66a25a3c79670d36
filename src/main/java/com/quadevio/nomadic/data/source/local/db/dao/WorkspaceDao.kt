/*
 * Room data access for the work_places table: single and bulk inserts replace rows on key
 * conflict, updates ignore constraint failures, and loadWorkplaceById gives null for an unknown
 * id.
 */
package com.quadevio.nomadic.data.source.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.quadevio.nomadic.data.source.local.db.entity.WorkplaceEntity

@Dao
interface WorkspaceDao {

    @Query("SELECT * FROM work_places")
    fun loadWorkplaces(): List<WorkplaceEntity>

    /**
     * Looks up a single workplace by id; null when it is not stored.
     */
    @Query("SELECT * FROM work_places WHERE id = :workplaceId")
    fun loadWorkplaceById(workplaceId: String): WorkplaceEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWorkplace(workplace: WorkplaceEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWorkplaces(workplaces: List<WorkplaceEntity>)

    /**
     * Matches by primary key; a workplace not yet stored is not added, so new rows need an insert
     * method.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateWorkplace(workplace: WorkplaceEntity)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateWorkplaces(workplaces: List<WorkplaceEntity>)

    @Query("DELETE FROM work_places")
    fun deleteAll()
}
