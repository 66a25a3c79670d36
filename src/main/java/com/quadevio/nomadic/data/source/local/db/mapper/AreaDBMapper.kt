/*
 * Converts areas between the domain Area and its database forms. Saving needs the area's floor,
 * and that floor's office, because the stored row records the floor's derived id. On loading, only
 * the AreaFloor form restores the floor link.
 */
package com.quadevio.nomadic.data.source.local.db.mapper

import com.quadevio.nomadic.data.source.local.db.entity.AreaEntity
import com.quadevio.nomadic.data.source.local.db.entity.AreaFloor
import com.quadevio.nomadic.domain.model.Area
import com.beldenor.library2.domain.exception.RepositoryException

object AreaDBMapper {
	fun mapToData(area: Area): AreaFloor {
		if (area.buildingFloor == null) {
			throw RepositoryException("Area has no floor")
		}
		// A floor without an office makes FloorDBMapper throw a RepositoryException here.
		val areaEntity = AreaEntity(area.id, area.name, area.buildingFloor!!.name, FloorDBMapper.mapToData(area.buildingFloor!!).floor.id)
		return AreaFloor(areaEntity, FloorDBMapper.mapToData(area.buildingFloor!!))
	}

	/**
	 * The floor name and floor id columns are not read, so the area comes back with no floor.
	 */
	fun mapToDomain(areaEntity: AreaEntity): Area {
		return Area(areaEntity.id, areaEntity.name)
	}

	fun mapToDomain(areaFloor: AreaFloor): Area {
		val area = mapToDomain(areaFloor.area)
		area.buildingFloor = FloorDBMapper.mapToDomain(areaFloor.floorOffice)
		return area
	}
}
