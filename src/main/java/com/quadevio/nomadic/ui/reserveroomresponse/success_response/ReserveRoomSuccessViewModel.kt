/*
 * Supplies the success screen with the room currently selected in SearchRoomUseCase, mapped to a
 * RoomUI. The init block injects first, because obtainRoomInfo reads the injected use case. It
 * then posts the result to roomInfo. A missing selection or an empty mapping yields null, and the
 * fragment closes on null.
 */
package com.quadevio.nomadic.ui.reserveroomresponse.success_response

import android.app.Application

import com.quadevio.nomadic.domain.model.Room
import com.quadevio.nomadic.domain.usecase.search.SearchRoomUseCase
import com.quadevio.nomadic.ui.base.ParentViewModel
import com.quadevio.nomadic.ui.base.SingleLiveEvent
import com.quadevio.nomadic.ui.reserveroom.mapper.RoomMapper
import com.quadevio.nomadic.ui.reserveroom.model.RoomUI

import javax.inject.Inject

class ReserveRoomSuccessViewModel(val mApp: Application) : ParentViewModel(mApp) {

    @Inject
    lateinit var searchRoomUseCase: SearchRoomUseCase

    val roomInfo = SingleLiveEvent<RoomUI?>()

    init {
        viewModelComponent.inject(this)

        // Runs only once, when the view model is constructed.
        roomInfo.postValue(obtainRoomInfo())
    }

    /**
     * Wraps the single room in a list for RoomMapper and keeps only the first mapped element. Any
     * mapping failure that returns an empty list gives null.
     */
    private fun obtainRoomInfo(): RoomUI? {
        val selectedRoom: Room? = searchRoomUseCase.selectedRoom
        var roomUI: RoomUI? = null
        selectedRoom?.let {
            val roomMapped = RoomMapper.mapFrom(mApp, listOf(it))
            if (roomMapped.isEmpty().not()) {
                roomUI = roomMapped[0]
            }
        }
        return roomUI
    }
}
