/*
 * Loads blueprint streams for a building or a single workstation and delivers them through
 * callbacks. Each method launches a coroutine on the main dispatcher, makes the repository call
 * under the IO dispatcher and sends any Exception to onError.
 */
package com.quadevio.nomadic.domain.usecase.blueprint

import com.quadevio.nomadic.domain.repository.BlueprintRepository
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetBuildingBlueprintUseCase @Inject constructor(private val blueprintRepository: BlueprintRepository) {

    fun getBlueprint(buildingId: Int, dates: ArrayList<String>, onSuccess: (InputStream) -> Unit, onError: (Throwable) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                withContext(Dispatchers.IO) {
                    // onSuccess runs here on an IO thread, not the main one, and an exception it
                    // throws is also caught below and passed to onError.
                    onSuccess(blueprintRepository.getBuildingBlueprint(buildingId, dates))
                }
            } catch (exception: Exception) {
                onError(exception)
            }
        }
    }

    fun getWorkstationBlueprint(buildingId: Int, floor: String, areaId: Int, workstationCode: String, reserveDate: String, onSuccess: (InputStream) -> Unit, onError: (Throwable) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                withContext(Dispatchers.IO) {
                    onSuccess(blueprintRepository.getBuildingBlueprintOfWorkstation(buildingId, floor, areaId, workstationCode, reserveDate))
                }
            } catch (exception: Exception) {
                // withContext rethrows on the main dispatcher, so onError runs there in both
                // methods.
                onError(exception)
            }
        }
    }
}
