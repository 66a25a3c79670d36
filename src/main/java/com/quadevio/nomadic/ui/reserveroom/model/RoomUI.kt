/*
 * Carries one room's display data: dates, features, and capacity both as text and as a number.
 */
package com.quadevio.nomadic.ui.reserveroom.model

data class RoomUI(
    val id: String,
    val name: String,
    val date: String,
    val endDate: String,
    val capacity: String,
    val itemsList: MutableList<RoomItemsUI>,
    val capcityInt: Int,
    val resource: String
)
