@file:JvmName("ReserveRoomResponseKt")

package com.quadevio.nomadic.data.source.remote.model

/**
 * Useful method to inject data of the reservation to the response received from the server.
 */
fun ReserveRoomResponse.injectInfo(injectedRoom:String, injectedOffice:String, injectedBuilding:String, injectedFloor:String, injectedAddress:String ):ReserveRoomResponse {
    // The arguments are positional. injectedRoom fills both roomName and room, location is kept,
    // and capacity is always "".
    return ReserveRoomResponse(
        this.meetingId,
        injectedRoom,
        this.organizer,
        this.body,
        this.subject,
        this.location,
        this.start,
        this.end,
        this.duration,
        injectedRoom,
        injectedOffice,
        injectedBuilding,
        injectedFloor,
        "",
        injectedAddress
    )
}
