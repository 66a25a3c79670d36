/*
 * Maps the offices table; equality and hashing use only the integer id, so an office with id 42
 * hashes to 42.
 */
package com.quadevio.nomadic.data.source.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "offices")
data class OfficeEntity(
        @PrimaryKey val id: Int,
        @ColumnInfo(name = "desc_name") val descName: String,
        @ColumnInfo(name = "desc_address") val descAddress: String?,
        @ColumnInfo(name = "desc_city") val descCity: String?,
        @ColumnInfo(name = "latitude") val latitude: Double = 0.0,
        @ColumnInfo(name = "longitude") val longitude: Double = 0.0,
        @ColumnInfo(name = "image_url") var imageUrl: String? = null
) {
    /**
     * Declared outside the constructor, so it defaults to true until set;
     * OfficeDao.loadOfficesToShow filters on this column.
     */
    @ColumnInfo(name = "show_office") var show: Boolean = true

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is OfficeEntity -> this.id == other.id
            else -> false
        }
    }

    // Consistent with equals, which compares only the id
    override fun hashCode(): Int {
        return id
    }

}
