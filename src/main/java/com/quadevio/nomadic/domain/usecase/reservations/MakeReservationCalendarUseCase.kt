/*
 * Stores and reads back a calendar event id for each reservation id, passing both calls straight
 * through to the app repository.
 */
package com.quadevio.nomadic.domain.usecase.reservations

import com.quadevio.nomadic.domain.repository.NomadicAppRepository
import javax.inject.Inject

class MakeReservationCalendarUseCase @Inject constructor(private val nomadicAppRepository: NomadicAppRepository) {

    fun setCalendarEventId(reserveId:Int, eventId:Long){
        nomadicAppRepository.setCalendarEventId(reserveId, eventId)
    }
    fun getCalendarEventId(reserveId: Int):Long{
        return nomadicAppRepository.getCalendarEventId(reserveId)
    }
}
