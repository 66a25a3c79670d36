/*
 * Fetches the rooms available for a search from the remote API and publishes the outcome through a
 * LiveData of Resource states, keeping the latest result in an in-memory list. fetchAvailableRooms
 * posts Loading, then either Success with a copy of the list or Error. getRoomById and
 * clearAvailableRooms work on that same list, so lookups see only rooms from the last successful
 * fetch, or nothing after a clear.
 */
package com.quadevio.nomadic.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quadevio.nomadic.data.source.remote.NomadicAPI
import com.quadevio.nomadic.data.source.remote.mapper.RoomMapper
import com.quadevio.nomadic.domain.model.Room
import com.quadevio.nomadic.domain.model.SearchRoom
import com.quadevio.nomadic.domain.repository.RoomRepository
import com.beldenor.library2.data.repository.BaseRepository
import com.beldenor.library2.data.source.remote.ApiClientGenerator
import com.beldenor.library2.domain.model.Resource

import javax.inject.Inject

/**
 * Implementación de [RoomRepository]
 */
class RoomDataRepository @Inject constructor(
    private val apiClientGenerator: ApiClientGenerator
) : BaseRepository(), RoomRepository {

    /**
     * Cache replaced by reloadRooms and emptied by clearAvailableRooms; getRoomById searches only
     * this list.
     */
    private val rooms = ArrayList<Room>()

    private val liveRooms = MutableLiveData<Resource<List<Room>>>()
    override fun getAvailableRooms(): LiveData<Resource<List<Room>>> = liveRooms

    override fun fetchAvailableRooms(searchRoom: SearchRoom) {
        try {
            // postValue can be called from a worker thread, and observers receive the value on the
            // main thread.
            liveRooms.postValue(Resource.Loading(emptyList()))
            val nomadicApi = apiClientGenerator.generateApi(NomadicAPI::class.java)
            // officeSelected!! throws when no office is chosen, and that failure is posted as
            // Error below. Building and floor may be null.
            val response =
                executeCall(
                    nomadicApi.getAvailableRooms(
                        searchRoom.officeSelected!!.idOficina,
                        searchRoom.buildingSelected?.name,
                        searchRoom.floorSelected?.name,
                        searchRoom.participants,
                        RoomMapper.parseDateToString(searchRoom.startDate),
                        RoomMapper.parseDateToString(searchRoom.endDate)
                    )
                )
            reloadRooms(RoomMapper.mapToDomain(response))
            // toList posts a snapshot, so a later clear or reload of the cache does not change a
            // list that observers already hold.
            liveRooms.postValue(Resource.Success(rooms.toList()))
        } catch (e: Exception) {
            // Any failure, including a missing office, posts Error with an empty list. The cache
            // keeps its earlier rooms unless the failure happens after reloadRooms.
            liveRooms.postValue(Resource.Error(e, emptyList()))
        }
    }

    override fun getRoomById(roomId: String): Room? {
        return rooms.firstOrNull { it.id == roomId}
    }

    override fun clearAvailableRooms() {
        rooms.clear()
        liveRooms.postValue(Resource.Success(rooms.toList()))
    }

    override fun getParticipants(): List<Int> {
        val list = ArrayList<Int>()
        var numPart = 2
        // Produces the even counts 2, 4, … 28, which is 14 values. The loop stops before 30.
        while (numPart < 30) {
            list.add(numPart)
            numPart = numPart.plus(2)
        }
        return list
    }

    /**
     * Clearing first makes the cache match the new response exactly, with no rooms carried over
     * from an earlier search.
     */
    private fun reloadRooms(newList: List<Room>) {
        rooms.clear()
        rooms.addAll(newList)
    }
}
