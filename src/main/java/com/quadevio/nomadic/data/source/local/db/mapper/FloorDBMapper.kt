/*
 * Converts building floors between the domain BuildingFloor and Room's FloorOffice and
 * FloorAndAreas forms. Saving needs the floor's office, both for the derived floor id and for the
 * office row. Loading rebuilds the office and, from FloorAndAreas, the areas, each pointed back at
 * the same floor object.
 */
package com.quadevio.nomadic.data.source.local.db.mapper

import com.quadevio.nomadic.data.source.local.db.entity.FloorAndAreas
import com.quadevio.nomadic.data.source.local.db.entity.FloorEntity
import com.quadevio.nomadic.data.source.local.db.entity.FloorOffice
import com.quadevio.nomadic.domain.model.BuildingFloor
import com.beldenor.library2.domain.exception.RepositoryException

object FloorDBMapper {
	fun mapToData(buildingFloor: BuildingFloor): FloorOffice {
		if (buildingFloor.office == null) {
			throw RepositoryException("Floor has no office")
		}
		// The floor id is the floor name, a dash and the office id, for example "P1" and 7 give
		// "P1-7".
		return FloorOffice(FloorEntity(buildingFloor.name + "-" + buildingFloor.office!!.id, buildingFloor.name, buildingFloor.office!!.id), OfficeDBMapper.mapToData(buildingFloor.office!!))
	}

	fun mapToDomain(floorOffice: FloorOffice): BuildingFloor {
		// Only the name comes from the floor row; its other columns are not read.
		val buildingFloor = BuildingFloor(floorOffice.floor.name)
		buildingFloor.office = OfficeDBMapper.mapToDomain(floorOffice.officeEntity)
		return buildingFloor
	}

	fun mapToDomain(floorAndAreas: FloorAndAreas): BuildingFloor {
		// floorOffice must be non-null here; a null throws a NullPointerException.
		val buildingFloor = mapToDomain(floorAndAreas.floorOffice!!)
		// Each area gets the rebuilt floor as its parent, so area.buildingFloor.areas leads back
		// to this same list.
		buildingFloor.areas = floorAndAreas.areas.map { e ->  AreaDBMapper.mapToDomain(e).also {it.buildingFloor = buildingFloor} }
		return buildingFloor
	}
}
