/*
 * Body sent to book a room, serialized by Gson under the annotated keys. The body and subject
 * default to fixed texts, so callers only pass the location, room and time fields.
 */
package com.quadevio.nomadic.data.source.remote.model

import com.google.gson.annotations.SerializedName

class ReserveRoomRequest (
    @SerializedName("office") val officeName:String,
    @SerializedName("building") val buildingName:String,
    @SerializedName("floor") val floor:String,
    @SerializedName("address") val address:String,
    @SerializedName("sala") val roomName:String,
    @SerializedName("location") val roomMail:String,
    @SerializedName("start") val startDate:String,
    @SerializedName("end") val endDate:String,
    @SerializedName("body") val body:String="Express Meeting created from Nomadic App",
    @SerializedName("subject") val subject:String="[Reserva_Sala-NomadicApp]"
)
