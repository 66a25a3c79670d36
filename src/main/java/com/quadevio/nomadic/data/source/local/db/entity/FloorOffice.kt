/*
 * Pairs a floor row with its office row, both embedded as flat columns.
 */
package com.quadevio.nomadic.data.source.local.db.entity

import androidx.room.Embedded

class FloorOffice(
        @Embedded val floor: FloorEntity,
        @Embedded val officeEntity: OfficeEntity
)
