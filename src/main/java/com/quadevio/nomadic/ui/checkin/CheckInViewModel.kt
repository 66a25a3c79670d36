/*
 * Looks up the reservation whose id the check-in screen passes in and reports it through
 * reservationCheckIn: first as Loading, then after a fixed two-second pause as Success or Error.
 * goBackScreen carries the request to leave the screen.
 */
package com.quadevio.nomadic.ui.checkin

import android.app.Application
import com.quadevio.nomadic.domain.model.Reservation
import com.quadevio.nomadic.domain.usecase.reservations.MyReservationsUseCase
import com.quadevio.nomadic.ui.base.ParentViewModel
import com.quadevio.nomadic.ui.base.SingleLiveEvent
import com.beldenor.library2.domain.model.Resource
import javax.inject.Inject

class CheckInViewModel(mApp: Application) : ParentViewModel(mApp) {

    @Inject
    lateinit var myReservationsUseCase: MyReservationsUseCase

    val reservationCheckIn = SingleLiveEvent<Resource<Reservation?>>()
    val goBackScreen = SingleLiveEvent<Void>()

    init {
        // Injection must happen before onCreate uses myReservationsUseCase.
        viewModelComponent.inject(this)
    }

    fun onCreate(id: String?) {
        if (id != null) {
            myReservationsUseCase.getReservationById(id) { reservation ->
                reservationCheckIn.postValue(Resource.Loading(reservation))
                // The pause runs on its own thread, and postValue is used because it may be called
                // off the main thread. Only a non-null reservation with isChecked set gives
                // Success; anything else is an Error that still carries the reservation.
                Thread(Runnable {
                    Thread.sleep(2000)
                    if (reservation != null && reservation.isChecked) {
                        reservationCheckIn.postValue(Resource.Success(reservation))
                    } else {
                        reservationCheckIn.postValue(Resource.Error(RuntimeException(), reservation))
                    }
                }).start()
            }
        } else {
            reservationCheckIn.postValue(Resource.Error(RuntimeException(), null))
        }
    }

    fun onButtonClicked() {
        goBackScreen.call()
    }

}
