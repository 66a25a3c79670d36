/*
 * Holds a meeting room booking with capacity, times and contact details, plus helpers that show
 * its start as Madrid wall-clock time. Identity rests on id alone, so equal ids mean equal rooms
 * whatever the other fields hold.
 */
package com.quadevio.nomadic.domain.model

import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class Room(val id: String,
                val name: String,
                val capacity: Int,
                val floor: String,
                val duration: Int,
                val startDate: Date,
                val endDate: Date,
                val resources: String,
                val email: String,
                val officeName: String,
                val buildingName: String,
                val buildingAddress: String,
                var code: String) : Serializable {
    /**
     * This is not a constructor property, so copy() leaves it null and equals ignores it.
     */
    var items: List<RoomItems>? = null

    override fun equals(other: Any?): Boolean {
        return (other as? Room)?.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    fun getStartStringDateInMadridTimeZone(): String {
        val madridTimeZone: TimeZone = TimeZone.getTimeZone("Europe/Madrid")
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        simpleDateFormat.timeZone = madridTimeZone
        // startDate is written as Madrid local time, so the text moves with that zone's offset and
        // daylight saving.
        return simpleDateFormat.format(startDate)
    }

    @Throws(ParseException::class)
    fun getStartDateInMadridTimeZone(): Date {
        // The shared formatter reads that text back in the device's default zone, so the returned
        // Date shows Madrid's clock reading there; a null parse falls back to now.
        return DATE_FORMATTER.parse(getStartStringDateInMadridTimeZone()) ?: Date()
    }

    companion object {
        val DATE_FORMATTER = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    }
}
