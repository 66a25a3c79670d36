/*
 * Converts a data-layer location into a domain location by copying its latitude and longitude, in
 * that order.
 */
package com.quadevio.nomadic.data.source.location.mapper

import com.quadevio.nomadic.data.source.location.model.DataLocation
import com.quadevio.nomadic.domain.model.DomainLocation

object LocationMapper {
    fun mapToDomain(dataLocation: DataLocation): DomainLocation {
        return DomainLocation(dataLocation.latitude,dataLocation.longitude)
    }
}
