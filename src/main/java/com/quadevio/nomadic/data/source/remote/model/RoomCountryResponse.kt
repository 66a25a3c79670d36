/*
 * Top of the room catalogue: a country whose offices come from the listOficina key.
 */
package com.quadevio.nomadic.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class RoomCountryResponse(
    @SerializedName("name") val name:String,
    @SerializedName("listOficina") val offices:List<RoomOfficeResponse>
)
