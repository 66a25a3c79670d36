/*
 * Fields shared by room and workplace reservation rows, so the screen can treat both alike.
 */
package com.quadevio.nomadic.ui.myreservations.model

interface ReservationUI {
    val id: String
    val name: String
    val isCancelledBySystem: Boolean
    val date: String
    val showStatus: Boolean
}
