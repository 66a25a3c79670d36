/*
 * Describes a workplace and its reservations for Gson, with every field nullable so that absent
 * JSON keys stay null. The secondary constructors build one from a code and reservations, or from
 * reservations alone, and leave the other fields null.
 */
package com.quadevio.nomadic.data.source.remote.model

import com.google.gson.annotations.SerializedName

class WorkplaceService(@SerializedName("workplaceId") val id: String?,
                       @SerializedName("workplaceName") val name: String?,
                       @SerializedName("workplaceCode") val code: String?,
                       @SerializedName("workplaceReservations") val reservations: List<ReservationService>?) {
    constructor(code: String?, reservations: List<ReservationService>) :
            this(null, null, code, reservations)

    constructor(reservations: List<ReservationService>) :
            this(null, null, null, reservations)
}
