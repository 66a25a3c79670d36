/*
 * An office in a country, with its id from idOficina and its buildings from listBuilding.
 */
package com.quadevio.nomadic.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class RoomOfficeResponse(
    @SerializedName("idOficina") val id:String,
    @SerializedName("name") val name:String,
    @SerializedName("listBuilding") val buildings:List<RoomBuildingResponse>
)
