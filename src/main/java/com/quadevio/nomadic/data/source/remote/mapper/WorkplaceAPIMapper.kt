/*
 * Copies workplace status fields between the remote FreeSeatingStatusResponse and the domain
 * Workplace in both directions. Both constructors take their ten arguments by position in the same
 * order. A change to either class's parameter order must be mirrored here, or fields of the same
 * type, such as latitude and longitude or the text descriptions, would be silently swapped.
 */
package com.quadevio.nomadic.data.source.remote.mapper

import com.quadevio.nomadic.data.source.remote.model.FreeSeatingStatusResponse
import com.quadevio.nomadic.domain.model.Workplace

object WorkplaceAPIMapper {
    /**
     * Keeps the list's order and size.
     */
    fun mapToDomain(response: List<FreeSeatingStatusResponse>): List<Workplace> =
        response.map(::mapToDomain)

    fun mapToDomain(freeSeatingStatusResponse: FreeSeatingStatusResponse) = Workplace(
        freeSeatingStatusResponse.isAvailable,
        freeSeatingStatusResponse.descCity,
        freeSeatingStatusResponse.floorDesc,
        freeSeatingStatusResponse.buildingName,
        freeSeatingStatusResponse.descAddress,
        freeSeatingStatusResponse.buildingLatitude,
        freeSeatingStatusResponse.buildingLongitude,
        freeSeatingStatusResponse.code,
        freeSeatingStatusResponse.descArea,
        freeSeatingStatusResponse.buildingPhoto
    )

    fun mapToData(workplace: Workplace) = FreeSeatingStatusResponse(
        workplace.isAvailable,
        workplace.descCity,
        workplace.floorDesc,
        workplace.buildingName,
        workplace.descAddress,
        workplace.buildingLatitude,
        workplace.buildingLongitude,
        workplace.code,
        workplace.descArea,
        workplace.buildingPhoto
    )
}
