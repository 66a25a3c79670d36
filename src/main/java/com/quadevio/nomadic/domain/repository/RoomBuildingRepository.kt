/*
 * fetchBuildings returns nothing; buildings with rooms are read through getBuildingsWithRooms as
 * LiveData Resource.
 */
package com.quadevio.nomadic.domain.repository

import androidx.lifecycle.LiveData
import com.quadevio.nomadic.domain.model.RoomBuilding
import com.beldenor.library2.domain.model.Resource

interface RoomBuildingRepository {
    fun fetchBuildings()

    fun getBuildingsWithRooms(): LiveData<Resource<List<RoomBuilding>>>
}
