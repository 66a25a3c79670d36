/*
 * Pairs a workplace row with every reservation whose freeSeatingCode equals that workplace's code,
 * as loaded by a Room relation query.
 */
package com.quadevio.nomadic.data.source.local.db.entity

import androidx.room.Embedded
import androidx.room.Relation

class WorkplaceOfficeReservations(@Embedded val workplace: WorkplaceEntity) {
	/**
	 * Room fills this list itself; it stays empty when no reservation matches.
	 */
	@Relation(parentColumn = "code",
			  entityColumn = "freeSeatingCode",
			  entity = ReservationEntity::class) var reservations: List<ReservationEntity> = ArrayList()
}
