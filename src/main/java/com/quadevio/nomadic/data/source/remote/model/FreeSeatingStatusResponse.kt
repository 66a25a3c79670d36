/*
 * Gson model describing a free-seating spot: whether it is available, plus its building, floor,
 * area, address, photo URL string and code.
 */
package com.quadevio.nomadic.data.source.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Latitude and longitude arrive as JSON numbers and map to Double, while every other field is a
 * string or flag.
 */
data class FreeSeatingStatusResponse(
    @SerializedName("isAvailable") val isAvailable: Boolean,
    @SerializedName("descCity") val descCity: String,
    @SerializedName("floorDesc") val floorDesc: String,
    @SerializedName("buildingName") val buildingName: String,
    @SerializedName("descAddress") val descAddress: String,
    @SerializedName("buildingLatitude") val buildingLatitude: Double,
    @SerializedName("buildingLongitude") val buildingLongitude: Double,
    @SerializedName("buildingPhoto") val buildingPhoto: String,
    @SerializedName("descArea") val descArea: String,
    @SerializedName("code") val code: String
)
