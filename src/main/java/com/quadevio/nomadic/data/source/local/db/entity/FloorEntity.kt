/*
 * Maps the floors table, linked to an office by office_id; the two @Ignore workplace counts are
 * not stored and take no part in equals or hashCode.
 */
package com.quadevio.nomadic.data.source.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "floors")
data class FloorEntity(
        @PrimaryKey val id: String,
        val name: String,
        @ColumnInfo(name = "office_id") val officeId: Int
) {
    @Ignore
    var totalWorkplaces: Int = 0
    @Ignore
    var availableWorkplaces: Int = 0

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is FloorEntity -> {
                id == other.id &&
                        name == other.name &&
                        officeId == other.officeId
            }
            else -> false
        }
    }

    /**
     * officeId is an Int, so it is added to the running hash as is, without a hashCode call.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + officeId
        return result
    }

}
