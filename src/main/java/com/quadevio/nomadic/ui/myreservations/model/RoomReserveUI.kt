/*
 * Room reservation row. Its showStatus means the booking was in progress when it was mapped.
 */
package com.quadevio.nomadic.ui.myreservations.model

data class RoomReserveUI(
    override val id: String,
    override val name: String,
    override val isCancelledBySystem: Boolean,
    override val date: String,
    override val showStatus: Boolean
): ReservationUI
