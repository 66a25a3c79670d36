/*
 * A building in the room catalogue, with its floors read from the "plantas" key.
 */
package com.quadevio.nomadic.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class RoomBuildingResponse (
    @SerializedName("name") val name:String,
    @SerializedName("plantas") val floors:List<RoomFloorResponse>
)
