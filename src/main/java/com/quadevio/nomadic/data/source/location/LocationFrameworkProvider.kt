/*
 * Fetches a single device location by wrapping the fused location client's callback API in a
 * suspend function. getCurrentLocation builds a fresh LocationCallback bound to the waiting
 * continuation, registers it for updates, and suspends. The first result that has a last location,
 * or a report that location is unavailable, removes the updates and resumes the caller. When the
 * registration task fails, the failure is mapped to a domain exception: SecurityException becomes
 * a permission exception, ApiException becomes a services exception, and anything else becomes a
 * LocationException.
 */
package com.quadevio.nomadic.data.source.location

import com.quadevio.nomadic.data.source.location.model.DataLocation
import com.quadevio.nomadic.domain.exception.GoogleServicesException
import com.quadevio.nomadic.domain.exception.LocationException
import com.quadevio.nomadic.domain.exception.LocationPermissionException
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class LocationFrameworkProvider @Inject constructor(
    private val fusedLocation: FusedLocationProviderClient,
    private val locationRequest: LocationRequest
) : LocationProvider {

    /**
     * Holds the callback from the latest call so that removeLocationUpdates targets the same
     * instance that was registered.
     */
    private var callback: LocationCallback? = null

    override suspend fun getCurrentLocation(): DataLocation =
        suspendCoroutine { cont ->
            try {
                // Has to run first, because requestLocationUpdates reads the callback field it
                // sets.
                recreateCallback(cont)
                fusedLocation.requestLocationUpdates(locationRequest, callback, null)
                    .addOnCompleteListener {
                        // Only failure is handled here; on success the result arrives later
                        // through the callback.
                        if (!it.isSuccessful) {
                            try {
                                // Updates are removed before resuming, so the callback stops
                                // firing for a coroutine that has already ended.
                                fusedLocation.removeLocationUpdates(callback)
                                cont.resumeWithException(
                                    when(it.exception) {
                                        is SecurityException -> LocationPermissionException()
                                        is ApiException -> GoogleServicesException()
                                        else -> LocationException("An error recovering location occurred")
                                    }
                                )
                            } catch (e: java.lang.Exception) {}
                        }
                    }
            } catch (ex: Exception) {
                // Covers exceptions thrown synchronously while registering; the message falls back
                // to a generic one when it is null.
                try {
                    fusedLocation.removeLocationUpdates(callback)
                    cont.resumeWithException(LocationException(ex.message ?: "An error recovering location occurred"))
                } catch (e: java.lang.Exception) {}
            }
        }

    private fun recreateCallback(cont: Continuation<DataLocation>) {
        if (callback != null) callback = null
        callback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                super.onLocationResult(locationResult)
                // Results without a last location are ignored, and the coroutine stays suspended
                // until one arrives.
                locationResult?.lastLocation?.let { lastLocation ->
                    try {
                        fusedLocation.removeLocationUpdates(this)
                        // The empty catch absorbs exceptions from this block, such as resuming a
                        // continuation that has already been resumed.
                        cont.resume(
                            DataLocation(
                                lastLocation.latitude,
                                lastLocation.longitude
                            )
                        )
                    } catch (e: java.lang.Exception) {}
                }
            }

            override fun onLocationAvailability(locationAvailability: LocationAvailability?) {
                super.onLocationAvailability(locationAvailability)
                // A null availability is ignored; only an explicit "not available" ends the wait
                // with an exception.
                if (locationAvailability != null && !locationAvailability.isLocationAvailable) {
                    try {
                        fusedLocation.removeLocationUpdates(this)
                        cont.resumeWithException(
                            LocationException(
                                "No location available. Try connecting your gps and network."
                            )
                        )
                    } catch (e: java.lang.Exception) {}
                }
            }
        }
    }

}
