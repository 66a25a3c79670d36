/*
 * Turns room responses into domain Room objects and formats dates back to text. Both directions
 * use the pattern yyyy-MM-dd'T'HH:mm:ss with Locale.US.
 */
package com.quadevio.nomadic.data.source.remote.mapper

import com.quadevio.nomadic.data.source.remote.model.RoomResponse
import com.quadevio.nomadic.domain.model.Room
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object RoomMapper {

    fun mapToDomain(response: List<RoomResponse>): List<Room> {
        // Keeps list order. If any dateStart or dateEnd does not match the pattern, parse throws
        // and the whole list fails.
        return response.map {
            Room(
                it.email,
                it.sala,
                it.capacidad,
                it.floor,
                it.duration,
                parseStringToDate(it.dateStart),
                parseStringToDate(it.dateEnd),
                it.resources,
                it.email,
                it.office,
                it.building,
                it.address,
                it.name
            )
        }
    }

    fun parseDateToString(date: Date?): String? =
        try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(date)
        } catch (e: Exception) {
            null
        }

    private fun parseStringToDate(dateString: String): Date =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(dateString)
}
