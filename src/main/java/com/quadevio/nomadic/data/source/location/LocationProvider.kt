/*
 * Returns the device's current location from a suspending call.
 */
package com.quadevio.nomadic.data.source.location

import com.quadevio.nomadic.data.source.location.model.DataLocation

interface LocationProvider {
    suspend fun getCurrentLocation(): DataLocation
}
