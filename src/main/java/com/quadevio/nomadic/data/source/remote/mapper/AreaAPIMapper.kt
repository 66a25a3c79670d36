package com.quadevio.nomadic.data.source.remote.mapper

import com.quadevio.nomadic.data.source.remote.model.AreaResponse
import com.quadevio.nomadic.data.source.remote.model.BuildingResponse
import com.quadevio.nomadic.data.source.remote.model.FloorResponse
import com.quadevio.nomadic.domain.model.Area
import com.beldenor.library2.domain.exception.RepositoryException

/**
 * Class For mapping Area with different model
 */
object AreaAPIMapper {

    /**
     * [mapToDomain] Mapper for convert from{@link AreaResponse} to {@link Area}
     * @param areaService {@link AreaResponse} used for convert
     * @return {@link Area} domain object
     */
    fun mapToDomain(areaService: AreaResponse): Area {
        // A missing name fails the whole mapping with RepositoryException instead of producing an
        // unnamed area.
        return Area(
            id = areaService.id,
            name = areaService.name ?: throw RepositoryException("area has no name")
        )
    }


    /**
     * [mapToData] Mapper for convert from{@link Area} to {@link BuildingResponse}
     * @param area {@link Area} used for convert
     * @return {@link BuildingResponse}
     */
    fun mapToData(area: Area): BuildingResponse {
        // The floor, the office and every office field used here must be non-null, or this
        // throws. The floor name comes from the area's own floor, and the result holds only
        // this one area.
        return BuildingResponse(
            id = area.buildingFloor?.office?.id!!,
            descName = area.buildingFloor?.office?.name!!,
            descAddress = area.buildingFloor?.office?.address!!,
            descCity = area.buildingFloor?.office?.descCity!!,
            floorResponse = listOf(
                FloorResponse(
                    descFloor = area.buildingFloor!!.name,
                    areaResponseService = listOf(
                        AreaResponse(
                            id = area.id,
                            name = area.name
                        )
                    )
                )
            ),
            latitude = area.buildingFloor?.office?.latitude!!,
            longitude = area.buildingFloor?.office?.longitude!!,
            photo = area.buildingFloor?.office?.imageUrl!!
        )
    }


}
