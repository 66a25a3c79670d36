/*
 * Exposes the repository's building-and-room list as LiveData and starts a background reload of
 * it. Callers observe liveData() and call fetchBuildingList(); the reload result reaches them only
 * through the observed data, not through a return value.
 */
package com.quadevio.nomadic.domain.usecase.roombuilding

import androidx.lifecycle.LiveData
import com.quadevio.nomadic.domain.model.RoomBuilding
import com.quadevio.nomadic.domain.repository.RoomBuildingRepository
import com.beldenor.library2.domain.model.Resource
import com.beldenor.library2.domain.usecase.UseCaseLive
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RoomBuildingUseCase @Inject constructor(
    private val roomBuildingRepository: RoomBuildingRepository
) : UseCaseLive<List<RoomBuilding>>() {

    override fun liveData(): LiveData<Resource<List<RoomBuilding>>> {
        return roomBuildingRepository.getBuildingsWithRooms()
    }

    fun fetchBuildingList() {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // The repository fetch runs on the IO dispatcher while the coroutine starts on
                // Main, and any exception is caught and dropped, so the caller never hears of a
                // failed fetch.
                withContext(Dispatchers.IO) {
                    roomBuildingRepository.fetchBuildings()
                }
            } catch (e: Exception) {
                // Fetch errors are ignored
            }
        }
    }

}
