package com.quadevio.nomadic.domain.repository

import com.quadevio.nomadic.domain.model.DomainLocation
import com.beldenor.library2.domain.model.Resource

/**
 * LocationRepository
 */
interface LocationRepository {
    /**
     * get current data location
     */
    suspend fun getCurrentLocation(): Resource<DomainLocation?>
}
