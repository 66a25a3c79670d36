package com.quadevio.nomadic.data.source.remote.mapper

import com.quadevio.nomadic.data.source.remote.model.AreaResponse
import com.quadevio.nomadic.data.source.remote.model.BuildingResponse
import com.quadevio.nomadic.data.source.remote.model.FloorResponse
import com.quadevio.nomadic.domain.model.BuildingFloor
import com.beldenor.library2.domain.exception.RepositoryException

/**
 * Class For mapping BuildingFloor with different model
 */
object FloorAPIMapper {

    /**
     * [mapToDomain] Mapper for convert from{@link FloorResponse} to {@link BuildingFloor}
     * @param floorResponse {@link FloorResponse} used for convert
     * @return {@link BuildingFloor} domain object
     */
    fun mapToDomain(floorResponse: FloorResponse): BuildingFloor {
        // Only descFloor is kept. A missing one throws RepositoryException and aborts the mapping.
        return BuildingFloor(
            name = floorResponse.descFloor ?: throw RepositoryException("floor has no desFloor")
        )
    }


    /**
     * [mapToData] Mapper for convert from{@link BuildingFloor} to {@link BuildingResponse}
     * @param buildingFloor {@link BuildingFloor} used for convert
     * @return {@link BuildingResponse}
     */
    fun mapToData(buildingFloor: BuildingFloor): BuildingResponse {
        // Every office field used here must be non-null, and this floor's area list must be
        // non-empty, or this throws. Only the first area is written, under this floor's name.
        return BuildingResponse(
            id = buildingFloor.office?.id!!,
            descName = buildingFloor.office?.name!!,
            descAddress = buildingFloor.office?.address!!,
            descCity = buildingFloor.office?.descCity!!,
            floorResponse = listOf(
                FloorResponse(
                    descFloor = buildingFloor.name,
                    areaResponseService = listOf(
                        AreaResponse(
                            id = buildingFloor.areas?.firstOrNull()!!.id,
                            name = buildingFloor.areas?.firstOrNull()!!.name!!
                        )
                    )
                )
            ),
            latitude = buildingFloor.office?.latitude!!,
            longitude = buildingFloor.office?.longitude!!,
            photo = buildingFloor.office?.imageUrl!!
        )
    }

}
