/*
 * Gson model for a reservation summary: id, status, and start and end times, all nullable strings.
 */
package com.quadevio.nomadic.data.source.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Plantilla para la información de una reserva
 *
 */
class ReservationService(@SerializedName("reservationID") val id: String?, @SerializedName("Status") val status: String?, @SerializedName("dateTimeIni") val startDate: String?, @SerializedName("dateTimeFin") val endDate: String?) {

    /**
     * Reservation known only by id; status and both times stay null.
     */
    constructor(id: String) : this(id,null,null,null) {
    }
}
