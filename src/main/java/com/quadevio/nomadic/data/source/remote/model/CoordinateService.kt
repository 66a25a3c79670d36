/*
 * Latitude/longitude pair where each coordinate defaults to 0.0 when omitted.
 */
package com.quadevio.nomadic.data.source.remote.model

import com.google.gson.annotations.SerializedName

class CoordinateService(
    @SerializedName("latitude") val latitude: Double = 0.0,
    @SerializedName("longitude") val longitude: Double = 0.0
)
