/*
 * Room data access for the offices table, keyed by the integer id; inserts replace rows with the
 * same id.
 */
package com.quadevio.nomadic.data.source.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.quadevio.nomadic.data.source.local.db.entity.OfficeEntity

@Dao
interface OfficeDao {

    @Query("SELECT * FROM offices")
    fun loadOffices(): List<OfficeEntity>

    /**
     * SQLite stores show_office as an integer, so this keeps only offices whose flag is nonzero,
     * that is offices whose show property was true when written.
     */
    @Query("SELECT * FROM offices WHERE show_office")
    fun loadOfficesToShow(): List<OfficeEntity>

    @Query("SELECT * FROM offices WHERE id = :idOffice")
    fun loadOffice(idOffice: Int): OfficeEntity

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOffices(offices: List<OfficeEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOffice(office: OfficeEntity)

    @Update
    fun updateOffice(office: OfficeEntity)

    @Delete
    fun deleteOffices(offices: List<OfficeEntity>)

    @Query("DELETE FROM offices")
    fun deleteAll()
}
