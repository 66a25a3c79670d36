/*
 * Backs the reservations screen: the use case's reservation stream is filtered, sorted and mapped
 * into UI items, and button handlers turn a UI item back into its domain Reservation and post
 * one-shot events for the view. Handlers store the looked-up reservation in selectedReservation,
 * and deleteSelectedReservation and onMapButtonClicked act on that stored value, so they only do
 * something after a lookup has run. Each time the list is mapped, a Handler timer is rescheduled
 * to refetch when the tracked room reservation starts or ends. The app-level cancel listener is
 * registered at construction and removed in onCleared.
 */
package com.quadevio.nomadic.ui.myreservations

import android.app.Application
import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.quadevio.nomadic.R
import com.quadevio.nomadic.core.NomadicApp
import com.quadevio.nomadic.domain.model.Reservation
import com.quadevio.nomadic.domain.usecase.country.CountryUseCase
import com.quadevio.nomadic.domain.usecase.office.OfficeListUseCase
import com.quadevio.nomadic.domain.usecase.reservations.CancelReservationUseCase
import com.quadevio.nomadic.domain.usecase.reservations.MakeReservationCalendarUseCase
import com.quadevio.nomadic.domain.usecase.reservations.MyReservationsUseCase
import com.quadevio.nomadic.domain.usecase.util.getStartDateFromToday
import com.quadevio.nomadic.ui.base.ParentViewModel
import com.quadevio.nomadic.ui.base.SingleLiveEvent
import com.quadevio.nomadic.ui.main.MainActivity
import com.quadevio.nomadic.ui.myreservations.mapper.RoomReserveListMapper
import com.quadevio.nomadic.ui.myreservations.mapper.WorkplaceReserveListMapper
import com.quadevio.nomadic.ui.myreservations.model.ReservationUI
import com.quadevio.nomadic.ui.myreservations.model.WorkplaceReserveUI
import com.beldenor.library2.domain.model.Resource
import com.google.android.gms.maps.model.LatLng
import java.util.Date
import javax.inject.Inject

class MyReservationViewModel constructor(private val mApp: Application) :
    ParentViewModel(mApp), NomadicApp.OnCancelReservationListener {

    val showLoading = SingleLiveEvent<Boolean>()
    val showDeleteReservationModal = SingleLiveEvent<Boolean>()
    val showQRView = SingleLiveEvent<Void>()
    /**
     * First is true when the UI item is a workplace; second is the location text, which can be
     * null.
     */
    val showLocationModal = SingleLiveEvent<Pair<Boolean, String?>>()
    /**
     * Carries the building id, the area id and the reservation for the blueprint screen.
     */
    val goToBlueprint = SingleLiveEvent<Triple<Int, Int, Reservation>>()
    /**
     * Carries the address label and the building coordinates.
     */
    val goToMap = SingleLiveEvent<Pair<String, LatLng>>()
    val showCheckInNotAvailableModal = SingleLiveEvent<Void>()
    val version = SingleLiveEvent<String>()

    val selectedReservationLiveData = MutableLiveData<Reservation>()

    @Inject
    lateinit var cancelReservationUseCase: CancelReservationUseCase
    @Inject
    lateinit var countryUseCase: CountryUseCase
    @Inject
    lateinit var makeReservationCalendarUseCase: MakeReservationCalendarUseCase
    @Inject
    lateinit var officeListUseCase: OfficeListUseCase
    @Inject
    lateinit var myReservationsUseCase: MyReservationsUseCase

    /**
     * Each Resource keeps its state. Only the list is replaced by the mapped UI list, and Error
     * uses lastData.
     */
    var myReservations: LiveData<Resource<List<ReservationUI>>>
    private var selectedReservation: Reservation? = null
    /**
     * Id of the reservation last picked for deletion, read by getCalendarEvent. It is 0 until one
     * is picked.
     */
    private var eventId = 0

    private var currentRoomReservation: Reservation? = null

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the ViewModel.
     */
    private val roomReservationHandler = Handler()

    init {
        viewModelComponent.inject(this)
        (mApp as NomadicApp).setOnCancelReservationListener(this)
        myReservations = Transformations.map(myReservationsUseCase.liveData()) { reservationListResource ->
            when (reservationListResource) {
                is Resource.Loading -> Resource.Loading(sortFilterAndMap(reservationListResource.data))
                is Resource.Success -> Resource.Success(sortFilterAndMap(reservationListResource.data))
                is Resource.Error -> Resource.Error(
                    reservationListResource.throwable,
                    sortFilterAndMap(reservationListResource.lastData)
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        (mApp as NomadicApp).setOnCancelReservationListener(null)
        roomReservationHandler.removeCallbacks(updateRoomUI)
    }

    fun onRefresh(){
        myReservationsUseCase.fetchMyReservationList()
    }

    /**
     * Does nothing if no reservation has been selected. The loading event is ended on both success
     * and error.
     */
    fun deleteSelectedReservation() {
        selectedReservation?.let {
            showLoading.postValue(true)
            cancelReservationUseCase.executeAsync(
                params = it,
                onSuccess = { showLoading.call() },
                onError = { showLoading.call() },
                context = mApp.baseContext
            )
        }
    }

    fun onDeleteReservationButtonClicked(reservation: ReservationUI) {
        // A null lookup result leaves the previous selection in place and posts no modal.
        myReservationsUseCase.getReservationById(reservation.id) {
            it?.let { foundReservation ->
                selectedReservation = foundReservation
                // The modal is told whether the reservation is checked in, and null counts as
                // false.
                showDeleteReservationModal.postValue(selectedReservation?.isChecked ?: false)
                eventId = reservation.id.toInt()
            }
        }
    }

    fun onQRViewButtonClicked(reservation: ReservationUI) {
        // The first callback gets the in-progress reservation and shows the QR view. Otherwise the
        // check-in-unavailable modal is shown.
        myReservationsUseCase.reservationIsInProgress(reservation.id, {
            selectedReservation = it
            selectedReservationLiveData.postValue(selectedReservation)
            showQRView.call()
        }, {
            showCheckInNotAvailableModal.call()
        })
    }

    fun onLocationButtonClicked(reservation: ReservationUI) {
        myReservationsUseCase.getReservationById(reservation.id) {
            // Unlike the delete handler, a null result here clears selectedReservation and posts a
            // null location.
            selectedReservation = it
            val location = selectedReservation?.let { selRes ->
                if (selRes.isRoom) {
                    // For a room, the text joins the location, a localized room label with the
                    // name, and the address, separated by newlines.
                    selRes.getReservationLocation(getApplication()) + "\n" +
                            MainActivity.instance?.getString(R.string.room_value) + ": " + selectedReservation?.name + "\n" +
                            selectedReservation?.descAddress
                } else {
                     selectedReservation?.getReservationLocationComplete(getApplication())
                }
            }
            // The workplace flag comes from the UI item's type, not from isRoom.
            showLocationModal.postValue(Pair(reservation is WorkplaceReserveUI, location))
        }
    }

    fun onMapButtonClicked(isWorkplace: Boolean) {
        selectedReservation?.let { selReserv ->
            if (isWorkplace) {
                // Looks through the buildings of all offices and takes the first whose name and
                // city both match. The result is null if no offices are loaded.
                val building = countryUseCase.allOffices
                    ?.flatMap { it.buildings }
                    ?.firstOrNull { it.descName == selectedReservation?.buildingName && it.descCity == selectedReservation?.descCity }

                building?.let {
                    val buildingId = it.id
                    // Floor is matched by description and area by name. If either lookup misses,
                    // no blueprint event is posted.
                    val buildingFloor = it.buildingFloor.firstOrNull { it.descFloor == selReserv.floorDesc }
                    val floorArea = buildingFloor?.area?.firstOrNull { it.name == selReserv.descArea }?.id
                    floorArea?.let { areaId ->
                        goToBlueprint.postValue(Triple(buildingId, areaId, selReserv))
                    }
                }
            } else {
                // The stored address is used when it is non-empty; otherwise a location string is
                // built instead.
                val address =
                    if (selReserv.descAddress.isNotEmpty()) selReserv.descAddress else selReserv.getReservationLocation(
                        getApplication(), false
                    )
                goToMap.postValue(
                    Pair(
                        address,
                        LatLng(selReserv.buildingLatitude, selReserv.buildingLongitude)
                    )
                )
            }
        }
    }

    override fun onCancelReservationNotification() {
        myReservationsUseCase.fetchMyReservationList()
    }

    /**
     * Workplaces are non-room items with a free-seating code starting no earlier than
     * getStartDateFromToday(). Rooms have no code and end after now. Both are sorted by start, and
     * workplaces come first in the result.
     */
    private fun sortFilterAndMap(reserveList: List<Reservation>?): List<ReservationUI> {
        val reservations = ArrayList<ReservationUI>()

        val workplaceDates =
            WorkplaceReserveListMapper.mapFrom(getApplication(),
                reserveList?.filter { !it.isRoom && it.freeSeatingCode.isNotEmpty()}?.filter { it.startDate >= getStartDateFromToday() }?.sortedBy { it.startDate }
            )

        val roomDates =
            RoomReserveListMapper.mapFrom(getApplication(),
                reserveList?.filter { it.isRoom && it.freeSeatingCode.isEmpty() }?.filter { it.endDate > Date() }?.sortedBy { it.startDate})

        // The earliest-starting room still running or upcoming becomes the tracked reservation.
        if (roomDates.isNotEmpty()){
            currentRoomReservation = reserveList?.firstOrNull{ it.id == roomDates[0].id }
        }
        // Runs on every mapping, so each list emission reschedules the timer.
        manageRoomUIUpdate()

        reservations.addAll(workplaceDates)
        reservations.addAll(roomDates)

        return reservations
    }

    /**
     * Refetches the list and then schedules again. Past the start, the next wait reaches the end;
     * past the end, nothing is scheduled.
     */
    private val updateRoomUI = Runnable {
        onRefresh() //Reload the reservation list
        manageRoomUIUpdate()
    }

    private fun manageRoomUIUpdate(){
        // Removing the callback first keeps at most one pending timer.
        roomReservationHandler.removeCallbacks(updateRoomUI)
        currentRoomReservation?.let{
            val waitTime = getWaitTime(it)
            if (waitTime >= 0) {
                roomReservationHandler.postDelayed(updateRoomUI, waitTime)
            }
        }
    }

    /**
     * For example, with start 10:30 and end 11:00: at 10:00 it returns 1,800,000 ms; at 10:30 the
     * before-start check fails, so it returns 1,800,000 ms to the end; at 11:00 it returns -1.
     */
    private fun getWaitTime(reservation: Reservation): Long{
        val currentDate = Date()
        val startDate = reservation.startDate
        val endDate = reservation.endDate
        if (currentDate.before(startDate)) {
            return startDate.time - currentDate.time
        } else if (currentDate.before(endDate)) {
            return endDate.time - currentDate.time
        } else {
            return -1
        }
    }

    /**
     * Uses the id stored by onDeleteReservationButtonClicked.
     */
    fun getCalendarEvent(): Long {
        return makeReservationCalendarUseCase.getCalendarEventId(eventId)
    }

    /**
     * Takes the id directly, not the stored eventId.
     */
    fun getCalendarEventCancelled(reserveId: Int): Long {
        return makeReservationCalendarUseCase.getCalendarEventId(reserveId)
    }

}
