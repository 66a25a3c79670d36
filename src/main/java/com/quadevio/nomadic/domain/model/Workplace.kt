/*
 * Describes one bookable workplace from its building, floor, area and location data, and builds
 * display text and a short code from it. Equality and hashing both rest on code, which is a var,
 * so changing it while the object is in a set or is a map key breaks lookups.
 */
package com.quadevio.nomadic.domain.model

import android.content.Context

import com.quadevio.nomadic.R
import com.quadevio.nomadic.domain.ReservationUtil

import java.io.Serializable

data class Workplace(val isAvailable: Boolean,
                     val descCity: String,
                     val floorDesc: String,
                     val buildingName: String,
                     val descAddress: String,
                     val buildingLatitude: Double,
                     val buildingLongitude: Double,
                     var code: String,
                     val descArea: String,
                     val buildingPhoto: String) : Serializable {
    val shortCode: String
        get() = ReservationUtil.getShortCode(code)

    fun getBuildingFullText(context: Context, includeArea: Boolean): String {
        if (buildingName.isEmpty() && (floorDesc.isEmpty() && descArea.isEmpty())) return ""
        // Joins the building name with the formatted floor text, then appends the area only when
        // includeArea is set and the area is non-empty.
        return context.resources.getString(R.string.general_floor, floorDesc).let { floor ->
            "$buildingName, $floor"
        }.let {
            "$it${
                if (includeArea && descArea != "") {
                    ", $descArea"
                } else {
                    ""
                }
            }"
        }
    }

    // Workplaces are identified by their code only
    override fun equals(other: Any?): Boolean {
        if (other as? Workplace == null) {
            return false
        }

        return other.code == code
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }
}
