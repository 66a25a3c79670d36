package com.quadevio.nomadic.data.source.remote.mapper

import com.quadevio.nomadic.data.source.remote.model.FreeSeatingResponse
import com.quadevio.nomadic.domain.model.FreeSeating

object FreeSeatingAPIMapper {

    /**
     * [mapToData] Mapper for convert from{@link FreeSeating} to {@link FreeSeatingResponse}
     * @param freeSeating {@link FreeSeating} used for convert
     * @return {@link FreeSeatingResponse}
     */
    fun mapToData(freeSeating: FreeSeating): FreeSeatingResponse {
        // Only code is carried over. Every other response field keeps its constructor default.
        return FreeSeatingResponse(
            code = freeSeating.code
        )
    }

    /**
     * [mapToDomain] Mapper for convert from{@link List<FreeSeatingResponse>} to {@link List<FreeSeating>}
     * @param response List<{@link FreeSeatingResponse}> used for convert
     * @return List<{@link FreeSeating}> domain object
     */
    fun mapToDomain(response: List<FreeSeatingResponse>) : List<FreeSeating>{
        // The result keeps the input order and length, so an empty response gives an empty list.
        val list= mutableListOf<FreeSeating>()
        response.forEach {
            list.add(mapToDomain(it))
        }
        return list
    }

    /**
     * [mapToDomain] Mapper for convert from{@link FreeSeatingResponse} to {@link FreeSeating}
     * @param freeSeatingResponse {@link FreeSeatingResponse} used for convert
     * @return {@link FreeSeating} domain object
     */
    fun mapToDomain(freeSeatingResponse: FreeSeatingResponse): FreeSeating {
        // Only code is copied into the domain object.
        return FreeSeating(
            code = freeSeatingResponse.code
        )
    }
}
