/*
 * Pairs a floor and its office with every areas row whose floor_id equals the floor id; areas
 * starts as an empty list.
 */
package com.quadevio.nomadic.data.source.local.db.entity

import androidx.room.Embedded
import androidx.room.Relation
import java.util.ArrayList

class FloorAndAreas {

    @Embedded
    var floorOffice: FloorOffice? = null

    @Relation(parentColumn = "id",
            entityColumn = "floor_id",
            entity = AreaEntity::class)
    var areas: List<AreaEntity> = ArrayList()

}
