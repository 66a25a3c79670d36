/*
 * Fetches buildings with their rooms from the remote API and publishes loading, success or error
 * states through one LiveData, which getBuildingsWithRooms returns. There is no local data source;
 * the LiveData holds the latest state.
 */
package com.quadevio.nomadic.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quadevio.nomadic.data.source.remote.NomadicAPI
import com.quadevio.nomadic.data.source.remote.mapper.RoomBuildingMapper
import com.quadevio.nomadic.domain.model.RoomBuilding
import com.quadevio.nomadic.domain.repository.RoomBuildingRepository
import com.beldenor.library2.data.repository.BaseRepository
import com.beldenor.library2.data.source.remote.ApiClientGenerator
import com.beldenor.library2.domain.model.Resource
import javax.inject.Inject

class RoomBuildingDataRepository @Inject constructor(
    private val apiClientGenerator: ApiClientGenerator
): BaseRepository(), RoomBuildingRepository {

    override fun getBuildingsWithRooms(): LiveData<Resource<List<RoomBuilding>>> {
        return liveBuildings
    }

    /**
     * This is initialised at construction, so the getter above never returns an uninitialised
     * value even though it is declared earlier.
     */
    private val liveBuildings = MutableLiveData<Resource<List<RoomBuilding>>>()

    override fun fetchBuildings() {
        try {
            // postValue lets this run off the main thread; the loading state carries an empty
            // list.
            liveBuildings.postValue(Resource.Loading(emptyList()))
            val response = executeCall(
                apiClientGenerator.generateApi(NomadicAPI::class.java).getRoomCountries()
            )
            val mappedList = RoomBuildingMapper.mapToDomain(response)
            liveBuildings.postValue(Resource.Success(mappedList))
        } catch (e: Exception) {
            // The error is not rethrown, so callers learn of it only through the LiveData, which
            // then carries an empty list.
            liveBuildings.postValue(Resource.Error(e, emptyList()))
        }
    }

}
