/*
 * fetchAvailableRooms returns nothing, so its results are read through getAvailableRooms LiveData,
 * or one at a time with getRoomById, which may return null.
 */
package com.quadevio.nomadic.domain.repository

import androidx.lifecycle.LiveData
import com.quadevio.nomadic.domain.model.Room
import com.quadevio.nomadic.domain.model.SearchRoom
import com.beldenor.library2.domain.model.Resource

interface RoomRepository {
    fun getAvailableRooms(): LiveData<Resource<List<Room>>>
    fun getRoomById(roomId: String): Room?

    fun fetchAvailableRooms(
        searchRoom: SearchRoom
    )

    fun clearAvailableRooms()
    fun getParticipants(): List<Int>
}
