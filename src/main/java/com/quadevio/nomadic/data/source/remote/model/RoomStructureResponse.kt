/*
 * Wraps the list of countries that Gson reads from the "listPaises" key of a room-structure
 * response.
 */
package com.quadevio.nomadic.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class RoomStructureResponse(
    @SerializedName("listPaises")
    val countries: List<RoomCountryResponse>
)
