/*
 * Looks up, stores and clears cached employee photos keyed by employee number. A lookup returns
 * null when nothing matches, and inserting an existing number replaces that row.
 */
package com.beldenor.library2.data.source.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.beldenor.library2.data.source.local.db.entity.EmployeePhotoEntity

@Dao
interface EmployeePhotoDao {

    @Query("SELECT * FROM EmployeePhotos WHERE number=:employeeNumber LIMIT 1")
    fun loadPhotoByEmployeeNumber(employeeNumber: String): EmployeePhotoEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPhoto(photo: EmployeePhotoEntity)

    @Query("DELETE FROM EmployeePhotos")
    fun deleteAll()

}
