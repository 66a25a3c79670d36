/*
 * Describes a booked meeting as returned by the server and converts its start and end strings from
 * Madrid time to the device's time zone for display. Both public getters use one private
 * converter, which builds new formatters on each call.
 */
package com.quadevio.nomadic.data.source.remote.model

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.TimeZone

import timber.log.Timber

class ReserveRoomResponse(
    @SerializedName("meetingId") val meetingId:String,
    @SerializedName("roomName") val roomName:String,
    @SerializedName("organizer") val organizer:String,
    @SerializedName("body") val body:String,
    @SerializedName("subject") val subject:String,
    @SerializedName("location") val location:String,
    @SerializedName("start") val start:String,
    @SerializedName("end") val end:String,
    @SerializedName("duration") val duration:String,
    @SerializedName("sala") val room:String,
    @SerializedName("office") val officeName:String,
    @SerializedName("building") val buildingName:String,
    @SerializedName("floor") val floor:String,
    @SerializedName("capacidad") val capacity:String,
    @SerializedName("address") var address:String
) {
    fun getEndDateInLocalTimeZone():String{
        return getDateInLocalTimeZone(end)
    }

    fun getStartDateInLocalTimeZone():String{
        return getDateInLocalTimeZone(start)
    }

    // Server dates are in Madrid time; convert them to the device's time zone
    private fun getDateInLocalTimeZone(date:String):String{
        // The pattern has no zone or milliseconds, so the zone must be set separately; parse
        // throws ParseException if the text does not match the pattern.
        val originalSDF = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        originalSDF.timeZone = TimeZone.getTimeZone("Europe/Madrid")
        val parsedDate = originalSDF.parse(date)
        val localSDF = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        // Formatting the same instant in the device's zone shifts the clock time: with Madrid at
        // UTC+1 and the device at UTC+0, T10:00:00 becomes T09:00:00.
        localSDF.timeZone = TimeZone.getDefault()
        val localDate= localSDF.format(parsedDate)
        Timber.d("ReserveRoomResponse.getDateInLocalTimeZone() originalDate------: $date")
        Timber.d("ReserveRoomResponse.getDateInLocalTimeZone() localDateString: $localDate")
        return localDate
    }
}
