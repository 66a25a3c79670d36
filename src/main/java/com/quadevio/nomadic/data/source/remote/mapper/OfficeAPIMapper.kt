/*
 * Builds the domain office hierarchy from building responses. Each Office gets its floors, and
 * each floor gets its areas, and every child keeps a back-reference to its parent. Single
 * buildings map through mapToDomain, while floors and areas map through FloorAPIMapper and
 * AreaAPIMapper. mapToData goes the other way but carries only the first floor and that floor's
 * first area into the response.
 */
package com.quadevio.nomadic.data.source.remote.mapper

import com.quadevio.nomadic.data.source.remote.model.AreaResponse
import com.quadevio.nomadic.data.source.remote.model.BuildingResponse
import com.quadevio.nomadic.data.source.remote.model.FloorResponse
import com.quadevio.nomadic.domain.model.Office
import com.beldenor.library2.domain.exception.RepositoryException

object OfficeAPIMapper {

    fun mapToDomain(response: List<BuildingResponse>): List<Office> = response.map { building ->
        val office = mapToDomain(building)
        // The office is created before its floors so that each floor can point back to it, and
        // floors and their areas follow the same order.
        office.buildingFloors = building.floorResponse.map { floor ->
            val buildingFloor = FloorAPIMapper.mapToDomain(floor)
            buildingFloor.office = office
            buildingFloor.areas = floor.areaResponseService.map { area ->
                val workplace = AreaAPIMapper.mapToDomain(area)
                workplace.buildingFloor = buildingFloor
                workplace
            }
            buildingFloor
        }
        office
    }

    fun mapToDomain(buildingResponse: BuildingResponse): Office {
        buildingResponse.id
        // A missing building name stops the mapping with RepositoryException, while the other
        // nullable fields pass through unchanged.
        val name = buildingResponse.descName ?: throw RepositoryException("name not found")

        return Office(
            buildingResponse.id,
            name,
            buildingResponse.descAddress,
            buildingResponse.descCity,
            buildingResponse.latitude,
            buildingResponse.longitude,
            buildingResponse.photo
        )
    }

    /**
     * Each !! throws NullPointerException when the office has no address, city or image URL, when
     * there are no floors, when the first floor has no areas, or when the first area has no name.
     * Every floor after the first, and every area after the first, is left out.
     */
    fun mapToData(office: Office): BuildingResponse {
        return BuildingResponse(
            office.id,
            office.name,
            office.address!!,
            office.descCity!!,
            listOf(
                FloorResponse(office.buildingFloors?.firstOrNull()!!.name,
                    listOf(
                        AreaResponse(
                            office.buildingFloors?.firstOrNull()!!.areas?.firstOrNull()!!.id,
                            office.buildingFloors?.firstOrNull()!!.areas?.firstOrNull()!!.name!!
                        )
                    )
                )
            ),
            office.latitude,
            office.longitude,
            office.imageUrl!!
        )
    }
}
