/*
 * Wraps the server's reply to a reservation request: the reservations plus lists of dates that
 * succeeded and failed. Gson fills the private fields, and the getters expose them.
 */
package com.quadevio.nomadic.data.source.remote.model

import com.google.gson.annotations.SerializedName

class ReserveResponse(
    @SerializedName(value="reserveList") private var reserveList:List<ReserveList>,
    @SerializedName(value="reserveDates") private var reserveDates:List<String>,
    @SerializedName(value="reserveFailDates") private var reserveFailDates:List<String>
){
    fun getReserveList() = reserveList

    fun getReserveDateList() = reserveDates

    fun getReserveFailDateList() = reserveFailDates
}
