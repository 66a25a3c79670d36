/*
 * Holds one booking of a workplace or room together with its building and place details, and
 * builds display text for its location from string resources. It is Serializable, so it can be
 * passed around whole. Equality and hashing look only at id, so two bookings with the same id but
 * different dates count as one in sets and maps.
 */
package com.quadevio.nomadic.domain.model

import android.content.Context
import com.quadevio.nomadic.R
import com.quadevio.nomadic.domain.ReservationUtil
import java.io.Serializable
import java.util.Date

data class Reservation(val id: String,
                       val startDate: Date,
                       val endDate: Date,
                       val freeSeatingCode: String,
                       var isChecked:Boolean,
                       var isCanceledBySytem:Boolean,
                       val descCity: String,
                       val floorDesc: String,
                       val buildingName: String,
                       val descAddress: String,
                       val name: String,
                       val buildingLatitude: Double,
                       val buildingLongitude: Double,
                       val buildingPhoto: String,
                       val descArea: String,
                       val isRoom: Boolean = false,
                       val isReserveToday: Boolean = false) : Serializable {

    /**
     * This is not a constructor property, so the generated copy() leaves it null and toString()
     * leaves it out.
     */
    var workplace: Workplace? = null

    fun getReservationLocation(context: Context, withFloor: Boolean = true): String {
        val floor = context.resources.getString(R.string.general_floor, floorDesc)
        val city = "$descCity, $buildingName"
        // When withFloor is false the result is just "city, building"; otherwise the localized
        // floor text is added after another comma.
        return city + if (withFloor) ", $floor" else ""
    }

    fun getReservationLocationComplete(context: Context): String {
        val location = context.resources.getString(R.string.my_reservations_location_office, descCity)
        val building = context.resources.getString(R.string.my_reservations_location_building, buildingName)
        val floor = context.resources.getString(R.string.my_reservations_location_floor, floorDesc)
        val area = context.resources.getString(R.string.my_reservations_location_area, descArea)

        // The newline splits the text into two lines: office and building on the first, floor and
        // area on the second.
        return "$location, $building\n$floor, $area"
    }

    override fun equals(other: Any?): Boolean {
        // Anything that is not a Reservation, including null, gives false.
        return (other as? Reservation)?.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * This is worked out again from freeSeatingCode each time it is read, not stored.
     */
    val freeSeatingShortCode: String
        get() = ReservationUtil.getShortCode(freeSeatingCode)
}
