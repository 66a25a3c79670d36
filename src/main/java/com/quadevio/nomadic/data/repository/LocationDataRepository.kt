/*
 * Adapts the location provider for the domain layer. getCurrentLocation maps the provider's result
 * through LocationMapper and returns Resource.Success. An exception from either step is caught and
 * returned as Resource.Error with null data.
 */
package com.quadevio.nomadic.data.repository

import com.quadevio.nomadic.data.source.location.LocationProvider
import com.quadevio.nomadic.data.source.location.mapper.LocationMapper
import com.quadevio.nomadic.domain.model.DomainLocation
import com.quadevio.nomadic.domain.repository.LocationRepository
import com.beldenor.library2.domain.model.Resource

import javax.inject.Inject

class LocationDataRepository @Inject constructor(
    private val locationProvider: LocationProvider
): LocationRepository {

    override suspend fun getCurrentLocation(): Resource<DomainLocation?> {
        return try {
            val location = LocationMapper.mapToDomain(locationProvider.getCurrentLocation())
            Resource.Success(location)
        } catch (e: Exception) {
            Resource.Error(e, null)
        }
    }
}
