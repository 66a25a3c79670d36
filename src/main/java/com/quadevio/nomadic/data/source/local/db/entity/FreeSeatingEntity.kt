/*
 * Maps the free_seatings table, whose only column is the primary key code; equals and hashCode
 * both rest on that code alone, so they stay consistent.
 */
package com.quadevio.nomadic.data.source.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "free_seatings")
data class FreeSeatingEntity(
        @PrimaryKey val code: String
) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is FreeSeatingEntity -> code == other.code
            else -> false
        }
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }

}
