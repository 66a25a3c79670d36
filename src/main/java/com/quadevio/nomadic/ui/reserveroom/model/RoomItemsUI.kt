/*
 * Pairs a room feature's id and name with a drawable icon.
 */
package com.quadevio.nomadic.ui.reserveroom.model

import androidx.annotation.DrawableRes

data class RoomItemsUI(
    val id: String,
    val name: String,
    @DrawableRes val icon: Int
)
