/*
 * Starts the room reservation use case and turns its outcome into events. showLoading fires first,
 * then showFragment posts 0 from the first callback or 1 from the second.
 */
package com.quadevio.nomadic.ui.reserveroomresponse

import android.app.Application
import com.quadevio.nomadic.domain.usecase.reservations.MakeRoomReservationUseCase
import com.quadevio.nomadic.ui.base.ParentViewModel
import com.quadevio.nomadic.ui.base.SingleLiveEvent
import javax.inject.Inject

class RoomResponseViewModel(mApp: Application) : ParentViewModel(mApp) {

    @Inject
    lateinit var roomReservation: MakeRoomReservationUseCase
    val showFragment = SingleLiveEvent<Int>()
    val showLoading = SingleLiveEvent<Void>()


    init {
        // Injection runs at construction, so roomReservation is set before startProcess can be
        // called.
        viewModelComponent.inject(this)
    }

    fun startProcess(){
        showLoading.call()
        roomReservation.makeRoomReservation(
            {
            showFragment.postValue(0)
            },
            {
                showFragment.postValue(1)

        })
    }
}
