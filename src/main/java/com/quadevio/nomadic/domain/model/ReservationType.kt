/*
 * Kinds of booking, with UNKNOWN for anything neither workplace nor room.
 */
package com.quadevio.nomadic.domain.model

enum class ReservationType {
    WORKPLACE,
    ROOM,
    UNKNOWN
}
