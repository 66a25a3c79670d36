/*
 * Gson model for a reservation with check-in and system-cancellation flags and the spot's building
 * details. Start and end stay raw Madrid-time strings, and the two derived properties convert them
 * on each read to the device's default zone through getDateInLocalTimeZone, which may throw
 * ParseException.
 */
package com.quadevio.nomadic.data.source.remote.model

import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.TimeZone
import timber.log.Timber

class ReservaResponseGet(
    @SerializedName("id") val id: Int,
    @SerializedName("startDate") val startDate: String,
    @SerializedName("endDate") val endDate: String,
    @SerializedName("freeseatingCode") val freeSeatingCode: String,
    @SerializedName("isChecked") val isChecked: Boolean,
    @SerializedName("isCanceledBySystem") val isCanceledBySystem: Boolean,
    @SerializedName("descCity") val descCity: String,
    @SerializedName("floorDesc") val floorDesc: String,
    @SerializedName("buildingName") val buildingName: String,
    @SerializedName("descAddress") val descAddress: String,
    @SerializedName("buildingLatitude") val buildingLatitude: Double,
    @SerializedName("buildingLongitude") val buildingLongitude: Double,
    @SerializedName("buildingPhoto") val buildingPhoto: String,
    @SerializedName("descArea") val descArea: String
    ) {


    /**
     * This is recomputed on every access, so a malformed endDate throws here and not during
     * deserialization.
     */
    @get:Throws(ParseException::class)
    val endDateInLocalTimeZone: String
        get() = getDateInLocalTimeZone(endDate)

    @get:Throws(ParseException::class)
    val startDateInLocalTimeZone: String
        get() = getDateInLocalTimeZone(startDate)

    /**
     * Parses the string in Europe/Madrid and reformats the same instant in the default zone with
     * an identical pattern. For example, 10:00:00 in Madrid winter (UTC+1) becomes 09:00:00 on a
     * device set to UTC. Input must begin with the yyyy-MM-dd'T'HH:mm:ss layout, or parse throws.
     */
    @Throws(ParseException::class)
    private fun getDateInLocalTimeZone(date: String): String {
        val originFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        originFormat.timeZone = TimeZone.getTimeZone("Europe/Madrid")
        val parsedDate = originFormat.parse(date)

        val localFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        localFormat.timeZone = TimeZone.getDefault()
        val localDateString = localFormat.format(parsedDate)

        Timber.d("ReservaResponseGet.getDateInLocalTimeZone() originalDate------: $date")
        Timber.d("ReservaResponseGet.getDateInLocalTimeZone() localDateString: $localDateString")
        return localDateString
    }
}
