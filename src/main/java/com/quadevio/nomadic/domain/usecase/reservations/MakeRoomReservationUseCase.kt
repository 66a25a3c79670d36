/*
 * Books the room held in the injected SearchRoom and reports the outcome through callbacks. A
 * coroutine starts on the main dispatcher and switches to IO. There it refreshes the user's
 * reservations, refuses if an active room booking exists, builds a name description, waits two
 * seconds, then books through the repository. Any exception reaches onFailure on the main
 * dispatcher, including one thrown by onSuccess.
 */
package com.quadevio.nomadic.domain.usecase.reservations

import com.quadevio.nomadic.data.source.remote.model.DatosPersonalesSing
import com.quadevio.nomadic.domain.exception.HasAlreadyReservationException
import com.quadevio.nomadic.domain.model.Reservation
import com.quadevio.nomadic.domain.model.SearchRoom
import com.quadevio.nomadic.domain.repository.ReservationRepository
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MakeRoomReservationUseCase @Inject
constructor(private val searchRoom: SearchRoom, private val reservationRepository: ReservationRepository){

    // Being lateinit, this must be injected before makeRoomReservation reads it.
    @Inject
    lateinit var datosPersonalesSing: DatosPersonalesSing

    fun makeRoomReservation(onSuccess : (reservation : Reservation ) -> Unit, onFailure : (exception : Throwable) -> Unit){
        GlobalScope.launch (Dispatchers.Main){
            try {
                withContext(Dispatchers.IO){
                    reservationRepository.fetchMyReservationsListSyncronous()
                    // An active booking is a room reservation with an empty freeSeatingCode, not
                    // canceled by the system, ending now or later; the list is refreshed first so
                    // this check sees current data.
                    if(reservationRepository.myReservationList().firstOrNull { it.isRoom && it.freeSeatingCode.isEmpty() && Date().time <= it.endDate.time && !it.isCanceledBySytem } != null){
                        throw HasAlreadyReservationException("")
                    }

                    var nombre = datosPersonalesSing.datosPersonales?.datosPersonales?.nombre
                    var apellido = datosPersonalesSing.datosPersonales?.datosPersonales?.apellido
                    var apellido2 = datosPersonalesSing.datosPersonales?.datosPersonales?.apellido2
                    // If any one part is null, all three become empty, giving a description of "-"
                    // followed by three spaces.
                    if(nombre == null || apellido == null || apellido2 == null){
                        nombre = ""
                        apellido = ""
                        apellido2 = ""
                    }

                    val room = searchRoom.room
                            ?: throw RuntimeException("No room selected")

                    val description = "- $nombre $apellido $apellido2"
                    delay(2000)

                    // onSuccess runs here, still in the IO context.
                    onSuccess(reservationRepository.makeRoomReservation(room, description))
                }
            } catch (ex : Exception){
                ex.printStackTrace()
                onFailure(ex)
            }
        }
    }
}
