/*
 * Converts offices between the domain Office and Room's OfficeEntity and OfficeAndFloors forms,
 * copying field for field. The domain name is stored as the row's descName. Only the
 * OfficeAndFloors form restores the office's floors.
 */
package com.quadevio.nomadic.data.source.local.db.mapper

import com.quadevio.nomadic.data.source.local.db.entity.OfficeAndFloors
import com.quadevio.nomadic.data.source.local.db.entity.OfficeEntity
import com.quadevio.nomadic.domain.model.Office

object OfficeDBMapper {
	fun mapToData(office: Office): OfficeEntity {
		return OfficeEntity(office.id, office.name, office.address, office.descCity, office.latitude, office.longitude, office.imageUrl)
	}

	fun mapToDomain(officeEntity: OfficeEntity): Office {
		return Office(officeEntity.id, officeEntity.descName, officeEntity.descAddress, officeEntity.descCity, officeEntity.latitude, officeEntity.longitude, officeEntity.imageUrl)
	}

	fun mapToDomain(officeAndFloors: OfficeAndFloors): Office {
		val office = mapToDomain(officeAndFloors.officeCity)

		// Each floor is rebuilt with its own new Office object, not this office instance.
		office.buildingFloors = officeAndFloors.floors.map{ f ->  FloorDBMapper.mapToDomain(f)}
		return office
	}
}
