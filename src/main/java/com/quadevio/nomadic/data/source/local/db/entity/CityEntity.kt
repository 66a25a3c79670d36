/*
 * Maps the cities table, where only id decides equality: two cities with the same id but different
 * names are equal.
 */
package com.quadevio.nomadic.data.source.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cities")
data class CityEntity(
        @PrimaryKey val id: String,
        val name: String,
        val countryName: String?
){

    override fun equals(other: Any?): Boolean {
        // Any non-CityEntity, including null, gives false.
        return when (other) {
            is CityEntity -> this.id == other.id
            else -> false
        }
    }

    // Consistent with equals, which compares only the id
    override fun hashCode(): Int {
        return id.hashCode()
    }

}
