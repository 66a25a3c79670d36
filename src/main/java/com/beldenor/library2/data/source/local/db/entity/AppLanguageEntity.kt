/*
 * Maps one stored language string to a row of the Languages table.
 */
package com.beldenor.library2.data.source.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Languages")
data class AppLanguageEntity(
    @ColumnInfo(name = "language")
    var language: String
){
    /**
     * This field is declared outside the constructor, so data-class equals and hashCode ignore it.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0
}
