/*
 * Room DAO for the PROFILE table, with one hand-written method on top of the generated queries
 * that splits the stored rows into the user and the rest.
 */
package com.beldenor.library2.data.source.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.beldenor.library2.data.source.local.db.entity.ProfileEntity

@Dao
abstract class ProfileDao {

    // All stored profiles except the first one, which is the user's own
    open fun loadMentors(): List<ProfileEntity> {
        val data = loadAll()
        if (data.size > 0) {
            // This works only because loadAll returns a MutableList, and an empty table comes back
            // as an empty list.
            data.removeAt(0)
        }
        return data
    }

    @Query("SELECT * FROM PROFILE")
    internal abstract fun loadAll(): MutableList<ProfileEntity>

    @Query("SELECT * FROM PROFILE LIMIT 1")
    abstract fun loadUser(): ProfileEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertEmployee(employeeEntity: ProfileEntity)

    @Query("DELETE FROM PROFILE")
    abstract fun deleteAll()

}
