/*
 * Flattens the tree of countries, offices and buildings into one RoomBuilding per building. Each
 * one is tagged with its office id, office name and country name, and its floors are reduced to
 * their names. Output order follows countries, then offices, then buildings, and empty levels add
 * nothing.
 */
package com.quadevio.nomadic.data.source.remote.mapper

import com.quadevio.nomadic.data.source.remote.model.RoomFloorResponse
import com.quadevio.nomadic.data.source.remote.model.RoomStructureResponse
import com.quadevio.nomadic.domain.model.RoomBuilding

object RoomBuildingMapper {
    fun mapToDomain(response: RoomStructureResponse): List<RoomBuilding> {
        return response.countries.flatMap { country ->
            country.offices.flatMap { office ->
                office.buildings.map { building ->
                    RoomBuilding(
                        building.name,
                        mapFloors(building.floors),
                        office.id,
                        office.name,
                        country.name
                    )
                }
            }
        }
    }

    private fun mapFloors(floors: List<RoomFloorResponse>): List<String> {
        return floors.map { it.name }
    }
}
