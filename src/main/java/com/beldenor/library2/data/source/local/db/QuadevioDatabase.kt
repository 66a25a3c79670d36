/*
 * Declares the Room database holding employee photos, app languages and profiles, and Room
 * generates the database class and the three DAO getters.
 */
package com.beldenor.library2.data.source.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.beldenor.library2.data.source.local.db.dao.AppLanguageDao
import com.beldenor.library2.data.source.local.db.dao.EmployeePhotoDao
import com.beldenor.library2.data.source.local.db.dao.ProfileDao
import com.beldenor.library2.data.source.local.db.entity.AppLanguageEntity
import com.beldenor.library2.data.source.local.db.entity.EmployeePhotoEntity
import com.beldenor.library2.data.source.local.db.entity.ProfileEntity

@Database(
    entities = [
        EmployeePhotoEntity::class,
        AppLanguageEntity::class,
        ProfileEntity::class
    ],
    version = QuadevioDatabase.VERSION,
    exportSchema = false
)
abstract class QuadevioDatabase : RoomDatabase() {

    abstract fun employeePhotoDao(): EmployeePhotoDao
    abstract fun appLanguageDao(): AppLanguageDao
    abstract fun profileDao(): ProfileDao

    companion object {
        /**
         * Room checks this number against the schema it has stored, so changing any listed entity
         * without raising it makes Room fail when the database opens.
         */
        const val VERSION = 5
        const val DATABASE_NAME = "beldeNor"
    }

}
