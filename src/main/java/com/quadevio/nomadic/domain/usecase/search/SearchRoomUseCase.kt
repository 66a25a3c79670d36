/*
 * Keeps the room-search state in one injected SearchRoom object and forwards room queries to the
 * room repository. The setters write the country list, chosen country and chosen office into that
 * object, and setSelectedRoom stores a repository lookup there. Available rooms are loaded by
 * fetchAvailableRooms and observed through getLiveRooms.
 */
package com.quadevio.nomadic.domain.usecase.search

import androidx.lifecycle.LiveData
import com.quadevio.nomadic.data.source.remote.model.rooms.Oficina
import com.quadevio.nomadic.data.source.remote.model.rooms.Pais
import com.quadevio.nomadic.domain.model.Room
import com.quadevio.nomadic.domain.model.SearchRoom
import com.quadevio.nomadic.domain.repository.RoomRepository
import com.beldenor.library2.domain.model.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchRoomUseCase @Inject constructor(
    private val searchRoom: SearchRoom,
    private val roomRepository: RoomRepository
) {

    val search: SearchRoom
        get() = searchRoom

    val selectedRoom: Room?
        get() = searchRoom.room

    /**
     * The stored room is overwritten even when the lookup finds nothing, so an unknown id clears
     * the earlier selection and returns false.
     */
    fun setSelectedRoom(roomId: String) : Boolean {
        val selected = roomRepository.getRoomById(roomId)
        searchRoom.room = selected
        return selected != null
    }

    fun getLiveRooms(): LiveData<Resource<List<Room>>> {
        return roomRepository.getAvailableRooms()
    }

    /**
     * The parameter shadows the injected searchRoom, so the fetch uses whatever object the caller
     * passes. Failures are swallowed, and results arrive only through getLiveRooms.
     */
    fun fetchAvailableRooms(searchRoom: SearchRoom) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                withContext(Dispatchers.IO) {
                    roomRepository.fetchAvailableRooms(searchRoom)
                }
            } catch (e: Exception) {
                // Fetch errors are ignored
            }
        }
    }

    fun clearAvailableRooms() {
        roomRepository.clearAvailableRooms()
    }

    fun getParticipantsList(): List<Int> {
        return roomRepository.getParticipants()
    }

    fun setCountryList(countryList: List<Pais>?) {
        searchRoom.countryList = countryList
    }

    fun setCountrySelected(countrySelected: Pais?) {
        searchRoom.countrySelected = countrySelected
    }

    fun setOfficeSelected(officeSelected: Oficina?) {
        searchRoom.officeSelected = officeSelected
    }

}
