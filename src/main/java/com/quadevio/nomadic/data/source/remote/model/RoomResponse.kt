/*
 * Carries one room's booking details as Gson maps them from a JSON response, with each property
 * bound to its JSON key by @SerializedName.
 */
package com.quadevio.nomadic.data.source.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Two property names differ from their keys: "addressBuilding" fills address and "address" fills
 * email, so a key change must follow the JSON, not the property name.
 */
data class RoomResponse(
    @SerializedName("sala")
    val sala: String,
    @SerializedName("office")
    val office: String,
    @SerializedName("building")
    val building: String,
    @SerializedName("floor")
    val floor: String,
    @SerializedName("capacidad")
    val capacidad: Int,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("addressBuilding")
    val address: String,
    @SerializedName("dateStart")
    val dateStart: String,
    @SerializedName("dateEnd")
    val dateEnd: String,
    @SerializedName("resources")
    val resources: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("address")
    val email: String
)
