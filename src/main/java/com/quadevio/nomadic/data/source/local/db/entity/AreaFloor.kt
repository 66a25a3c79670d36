/*
 * Holds an area row together with its floor and office, embedded as flat columns.
 */
package com.quadevio.nomadic.data.source.local.db.entity

import androidx.room.Embedded

class AreaFloor(
        @Embedded val area: AreaEntity,
        @Embedded val floorOffice: FloorOffice
)
