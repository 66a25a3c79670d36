/*
 * Leaf of the room catalogue: a floor known only by its name.
 */
package com.quadevio.nomadic.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class RoomFloorResponse (
    @SerializedName("name") val name:String
)
