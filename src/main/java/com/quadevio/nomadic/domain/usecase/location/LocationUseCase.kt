/*
 * Fetches the current location off the caller's path and hands the repository's result to a
 * callback, and reads or stores the user's answer to the location prompt.
 */
package com.quadevio.nomadic.domain.usecase.location

import com.quadevio.nomadic.domain.model.DomainLocation
import com.quadevio.nomadic.domain.repository.LocationRepository
import com.quadevio.nomadic.domain.repository.NomadicAppRepository
import com.beldenor.library2.domain.model.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LocationUseCase @Inject constructor(private val locationRepository: LocationRepository,
                                          private val nomadicAppRepository: NomadicAppRepository) {

    fun getCurrentLocation(location: (resource: Resource<DomainLocation?>) -> Unit) {
        // Runs in GlobalScope on the main dispatcher, so the callback runs on the main thread and
        // the job is not cancelled with any caller.
        GlobalScope.launch(Dispatchers.Main) {
            val result = locationRepository.getCurrentLocation()
            // The repository's Resource is passed on unchanged, and its location may be null.
            location.invoke(result)
        }
    }

    /** True once the user has answered the location prompt, whatever the answer. */
    fun isLocationAccepted() = nomadicAppRepository.getLocationAccepted() != null

    fun setLocationAccepted(isAccepted: Boolean) {
        nomadicAppRepository.setLocationAccepted(isAccepted)
    }
}
