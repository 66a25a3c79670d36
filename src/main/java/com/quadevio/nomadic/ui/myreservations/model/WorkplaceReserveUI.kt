/*
 * Workplace reservation row. Its showStatus means the booking starts today, and isChecked is
 * copied from the reservation.
 */
package com.quadevio.nomadic.ui.myreservations.model

data class WorkplaceReserveUI(
    override val id: String,
    override val name: String,
    override val isCancelledBySystem: Boolean,
    override val date: String,
    override val showStatus: Boolean,
    val isChecked: Boolean
) : ReservationUI
