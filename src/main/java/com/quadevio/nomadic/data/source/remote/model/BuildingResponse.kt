/*
 * Gson model for a building: name, address and city texts, its floors under "buildingFloor", a
 * latitude/longitude pair and a "photo" string.
 */
package com.quadevio.nomadic.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class BuildingResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("descName") val descName: String,
    @SerializedName("descAddress") val descAddress: String,
    @SerializedName("descCity") val descCity: String,
    @SerializedName("buildingFloor") val floorResponse: List<FloorResponse>,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("photo") val photo: String

)
