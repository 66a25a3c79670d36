/*
 * Maps the areas table, identified by id together with floor_id; the two @Ignore workplace counts
 * are neither stored nor compared by equals or hashCode.
 */
package com.quadevio.nomadic.data.source.local.db.entity

import androidx.room.Entity
import androidx.room.Ignore

/**
 * The composite key lets one id repeat across floors: area 1 on floor A and area 1 on floor B are
 * two rows.
 */
@Entity(tableName = "areas", primaryKeys = ["id", "floor_id"])
data class AreaEntity(
        val id: Int,
        val name: String,
        val floor_name: String,
        val floor_id: String
){

    @Ignore
    var totalWorkplaces: Int = 0
    @Ignore
    var availableWorkplaces: Int = 0

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is AreaEntity -> {
                id == other.id &&
                        name == other.name &&
                        floor_name == other.floor_name &&
                        floor_id == other.floor_id
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + floor_name.hashCode()
        result = 31 * result + floor_id.hashCode()
        return result
    }


}
