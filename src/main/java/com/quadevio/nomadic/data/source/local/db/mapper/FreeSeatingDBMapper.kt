/*
 * Converts a free-seating place to and from its database row, which stores nothing but the code.
 */
package com.quadevio.nomadic.data.source.local.db.mapper

import com.quadevio.nomadic.data.source.local.db.entity.FreeSeatingEntity
import com.quadevio.nomadic.domain.model.FreeSeating

object FreeSeatingDBMapper {
	fun mapToData(freeSeating: FreeSeating): FreeSeatingEntity {
		return FreeSeatingEntity(freeSeating.code)
	}

	fun mapToDomain(freeSeatingEntity: FreeSeatingEntity): FreeSeating {
		return FreeSeating(freeSeatingEntity.code)
	}
}
