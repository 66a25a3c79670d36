/*
 * Joins an office to the floors whose office_id matches its id, each loaded as FloorAndAreas;
 * @JvmSuppressWildcards keeps the list type exact for Room.
 */
package com.quadevio.nomadic.data.source.local.db.entity

import androidx.room.Embedded
import androidx.room.Relation

class OfficeAndFloors(

        @Embedded
        val officeCity: OfficeEntity,

        @Relation(parentColumn = "id",
                entityColumn = "office_id",
                entity = FloorEntity::class)
        val floors: @JvmSuppressWildcards List<FloorAndAreas>
)
