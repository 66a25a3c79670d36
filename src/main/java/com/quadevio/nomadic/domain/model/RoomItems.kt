/*
 * Pairs an id with a display name for one room item.
 */
package com.quadevio.nomadic.domain.model

data class RoomItems(
        val id: String,
        val name: String)
