/*
 * Holds a converter from a reservation status string to a Boolean.
 */
package com.quadevio.nomadic.data.source.local.db.converter

class ReservationStatusConverter {
   fun toReservationStatus(status: String): Boolean {
       return true
   }

}
