/*
 * Reads, bulk-inserts and clears the Languages table. New entities carry id 0, which autoGenerate
 * treats as unset, so repeated inserts add rows rather than replacing existing ones.
 */
package com.beldenor.library2.data.source.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.beldenor.library2.data.source.local.db.entity.AppLanguageEntity

@Dao
interface AppLanguageDao {

    @Query(value = "SELECT * FROM Languages")
    fun loadLanguages(): List<AppLanguageEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLanguages(languageEntities: List<AppLanguageEntity>)

    @Query("DELETE FROM Languages")
    fun deleteAll()

}
