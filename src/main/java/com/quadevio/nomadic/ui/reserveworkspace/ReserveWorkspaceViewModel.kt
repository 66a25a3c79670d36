/*
 * Holds the workspace-reservation state and turns navigation requests into one-shot events for the
 * view. Each screen method sets allowBackButton and then fires its matching SingleLiveEvent. Only
 * onGoToLoading clears the flag, so back presses are ignored from the loading screen until another
 * screen method runs. Events with a payload use postValue, and events without one use call().
 * selectDate only stores the dates and emits nothing.
 */
package com.quadevio.nomadic.ui.reserveworkspace

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.quadevio.nomadic.data.source.remote.model.Building
import com.quadevio.nomadic.domain.model.Reservation
import com.quadevio.nomadic.domain.usecase.country.CountryUseCase
import com.quadevio.nomadic.domain.usecase.search.SearchWorkplaceUseCase
import com.quadevio.nomadic.ui.base.ParentViewModel
import com.quadevio.nomadic.ui.base.SingleLiveEvent

import javax.inject.Inject

class ReserveWorkspaceViewModel(mApp: Application) : ParentViewModel(mApp) {

    @Inject
    lateinit var countryUseCase: CountryUseCase
    @Inject
    lateinit var searchWorkplaceUseCase: SearchWorkplaceUseCase

    val mBuilding: MutableLiveData<Building?> = MutableLiveData()
    var dates: ArrayList<String>? = null

    val showForm: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val showManualForm: SingleLiveEvent<Void> = SingleLiveEvent()
    val showLoading: SingleLiveEvent<Void> = SingleLiveEvent()
    val showOKReservation: SingleLiveEvent<Reservation> = SingleLiveEvent()
    val showKOReservation: SingleLiveEvent<Void> = SingleLiveEvent()
    val showNotFound: SingleLiveEvent<Void> = SingleLiveEvent()
    val showListAvailableBuildings: SingleLiveEvent<List<Building>> = SingleLiveEvent()
    val showMap: SingleLiveEvent<Void> = SingleLiveEvent()
    val showRoute: SingleLiveEvent<Building> = SingleLiveEvent()
    val goBack: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Stays false only between onGoToLoading and the next screen method. onBackButtonClicked reads
     * it to suppress goBack.
     */
    private var allowBackButton = true

    init {
        // Injection must run before countryUseCase is read below, otherwise the lateinit access
        // throws UninitializedPropertyAccessException.
        viewModelComponent.inject(this)

        mBuilding.postValue(countryUseCase.getBuildingSelected())
    }

    fun onBackButtonClicked() {
        if (allowBackButton) {
            goBack.call()
        }
    }

    fun onMapButtonClicked() {
        showMap.call()
    }

    /**
     * The goBack parameter shadows the goBack event field here. It is only the value posted to
     * showForm.
     */
    fun onFormScreen(goBack: Boolean) {
        allowBackButton = true
        showForm.postValue(goBack)
    }

    fun onManualFormScreen() {
        allowBackButton = true
        showManualForm.call()
    }

    fun onGoToLoading() {
        allowBackButton = false
        showLoading.call()
    }

    fun onShowReservation(reservation: Reservation) {
        allowBackButton = true
        showOKReservation.postValue(reservation)
    }

    fun onShowReservationError() {
        allowBackButton = true
        showKOReservation.call()
    }

    fun onShowNotFound() {
        allowBackButton = true
        showNotFound.call()
    }

    fun onShowListBuildingsAvailable(buildings: List<Building>) {
        allowBackButton = true
        showListAvailableBuildings.postValue(buildings)
    }

    /**
     * If the current search has no building, no route event is emitted.
     */
    fun onShowRouteMap() {
        val building = searchWorkplaceUseCase.getSearch().building
        building?.let {
            showRoute.postValue(it)
        }
    }

    fun selectDate(dates: ArrayList<String>) {
        this.dates = dates
    }
}
