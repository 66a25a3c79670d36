/*
 * Downloads building floor-plan images from the remote API as raw byte streams. Each call builds a
 * new NomadicAPI client through ApiClientGenerator, runs the request with executeCall inherited
 * from MyBaseRepository, and returns the response body's byte stream for the caller to read.
 */
package com.quadevio.nomadic.data.repository

import com.quadevio.nomadic.data.source.remote.NomadicAPI
import com.quadevio.nomadic.data.source.remote.model.BlueprintRequest
import com.quadevio.nomadic.domain.repository.BlueprintRepository
import com.beldenor.library2.data.source.local.preferences.EPreferences
import com.beldenor.library2.data.source.remote.ApiClientGenerator

import java.io.InputStream

import javax.inject.Inject

/**
 * EPreferences is not kept as a field here; it is passed only to the MyBaseRepository constructor.
 */
class BlueprintDataRepository @Inject constructor(
        private val apiClientGenerator: ApiClientGenerator,
        preferences: EPreferences) : MyBaseRepository(preferences), BlueprintRepository {

    /**
     * Several dates for one building go together in a single BlueprintRequest body. The
     * workstation variant sends each field as a separate argument to the API method.
     */
    override fun getBuildingBlueprint(buildingId: Int, dates: ArrayList<String>): InputStream {
        val call = apiClientGenerator.generateApi(NomadicAPI::class.java).getBuildingBlueprint(BlueprintRequest(buildingId, dates))
        return executeCall(call).byteStream()
    }

    override fun getBuildingBlueprintOfWorkstation(buildingId: Int, floor: String, areaId: Int, workstationCode: String, reserveDate: String): InputStream {
        val call = apiClientGenerator.generateApi(NomadicAPI::class.java)
                .getBuildingWorkStationBlueprint(buildingId, floor, areaId, workstationCode, reserveDate)
        return executeCall(call).byteStream()
    }
}
