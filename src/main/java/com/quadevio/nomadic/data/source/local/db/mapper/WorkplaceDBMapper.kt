/*
 * Copies workplaces between the domain Workplace and the Room row WorkplaceEntity, field for field
 * in the same order in both directions. Nothing is derived or checked, so a field added to one
 * type must be added to the other and to both calls here.
 */
package com.quadevio.nomadic.data.source.local.db.mapper

import com.quadevio.nomadic.data.source.local.db.entity.WorkplaceEntity
import com.quadevio.nomadic.domain.model.Workplace

object WorkplaceDBMapper {
	/**
	 * Arguments are positional, so code must stay eighth to land in the entity's key column.
	 */
	fun mapToData(workplace: Workplace): WorkplaceEntity {
		return WorkplaceEntity(workplace.isAvailable,
				workplace.descCity,
				workplace.floorDesc,
				workplace.buildingName,
				workplace.descAddress,
				workplace.buildingLatitude,
				workplace.buildingLongitude,
				workplace.code,
				workplace.descArea,
				workplace.buildingPhoto)
	}

	fun mapToDomain(workplaceEntity: WorkplaceEntity): Workplace {
		return Workplace(workplaceEntity.isAvailable,
				workplaceEntity.descCity,
				workplaceEntity.floorDesc,
				workplaceEntity.buildingName,
				workplaceEntity.descAddress,
				workplaceEntity.buildingLatitude,
				workplaceEntity.buildingLongitude,
				workplaceEntity.code,
				workplaceEntity.descArea,
				workplaceEntity.buildingPhoto)
	}
}
