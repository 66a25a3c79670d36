/*
 * Shows the outcome of a reservation attempt and lets the user continue from it. onCreate routes
 * the incoming result into the reservation event, the alternative-buildings event or an error.
 * When a building is tapped, it is written into the shared search and country use cases before
 * navigating to the office screen.
 */
package com.quadevio.nomadic.ui.reserveworkspace.response

import android.app.Application

import com.quadevio.nomadic.data.source.remote.model.Building
import com.quadevio.nomadic.domain.model.Reservation
import com.quadevio.nomadic.domain.usecase.country.CountryUseCase
import com.quadevio.nomadic.domain.usecase.reservations.MakeReservationCalendarUseCase
import com.quadevio.nomadic.domain.usecase.search.SearchWorkplaceUseCase
import com.quadevio.nomadic.ui.base.ParentViewModel
import com.quadevio.nomadic.ui.base.SingleLiveEvent

import javax.inject.Inject

class ReserveResponseViewModel (mApp: Application): ParentViewModel(mApp) {

    @Inject
    lateinit var makeReservationCalendarUseCase: MakeReservationCalendarUseCase

    @Inject
    lateinit var searchWorkplaceUseCase : SearchWorkplaceUseCase

    @Inject
    lateinit var countryUseCase: CountryUseCase

    val mReservation = SingleLiveEvent<Reservation>()
    val mBuilding = SingleLiveEvent<List<Building>>()
    val showError = SingleLiveEvent<Void>()
    val goHome = SingleLiveEvent<Void>()
    val showOffice = SingleLiveEvent<Void>()

    init {
        viewModelComponent.inject(this)
    }

    fun onCreate(reservation: Reservation?, buildings: List<Building>?) {
        // A reservation takes precedence over buildings, and a null reservation with a null or
        // empty list shows the error.
        if (reservation != null) {
            mReservation.postValue(reservation)
        } else if (buildings != null && buildings.isNotEmpty()) {
            mBuilding.postValue(buildings)
        } else {
            showError.call()
        }
    }

    fun onAvailableOfficeClicked(position: Int) {
        // Reads the list that onCreate posted; until that post has been delivered the value is
        // null, so the click does nothing.
        if (mBuilding.value != null && mBuilding.value!!.isNotEmpty()) {
            val building = mBuilding.value!!.get(position)
            searchWorkplaceUseCase.getSearch().building = building
            // The next form reads the building selected in the country use case.
            countryUseCase.setBuildingSelected(building)
            // Clears floor areas so that none from an earlier building stay in the search with the
            // newly chosen one.
            searchWorkplaceUseCase.getSearch().buildingFloorAreas = null

            showOffice.call()
        }
    }

    fun onHomeButtonClicked() {
        goHome.call()
    }

    /**
     * Links a calendar event to a reservation by its id, delegating the work to the calendar use
     * case.
     */
    fun myEventId(reserveId: Int, eventId: Long) {
        makeReservationCalendarUseCase.setCalendarEventId(reserveId,eventId)
    }
}
