/*
 * Reservation row with an integer id and a check flag. It does not implement ReservationUI.
 */
package com.quadevio.nomadic.ui.myreservations.model

data class ReserveUI(
    val id: Int,
    val name: String,
    val date: String,
    val showStatus: Boolean,
    val isChecked: Boolean
)
