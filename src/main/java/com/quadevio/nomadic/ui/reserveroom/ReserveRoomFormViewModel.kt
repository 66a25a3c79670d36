/*
 * Drives a cascading room-reservation form where the user picks a country, office, building, floor
 * and participant count, then reserves one of the rooms found. Each choice is stored in
 * searchRoomUseCase.search, clears the deeper choices and their labels, and most choices end in
 * onRefreshRooms. That method builds a time window starting now and fetches available rooms once
 * an office is set. Results come back through availableRooms, which also collects room capacities
 * per floor to offer as participant options. onItemSelected depends on selector having been set by
 * the matching onXSelectionClicked call, and each handler turns the picker position into a list
 * index with its own fixed offset.
 */
package com.quadevio.nomadic.ui.reserveroom

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.quadevio.nomadic.R
import com.quadevio.nomadic.data.source.remote.model.rooms.Oficina
import com.quadevio.nomadic.data.source.remote.model.rooms.Pais
import com.quadevio.nomadic.domain.model.RoomBuilding
import com.quadevio.nomadic.domain.usecase.CountryRooms.CountryRoomsUseCase
import com.quadevio.nomadic.domain.usecase.country.CountryUseCase
import com.quadevio.nomadic.domain.usecase.location.LocationUseCase
import com.quadevio.nomadic.domain.usecase.roombuilding.RoomBuildingUseCase
import com.quadevio.nomadic.domain.usecase.search.SearchRoomUseCase
import com.quadevio.nomadic.domain.usecase.search.TryToReserveRoomUseCase
import com.quadevio.nomadic.ui.base.ParentViewModel
import com.quadevio.nomadic.ui.base.SingleLiveEvent
import com.quadevio.nomadic.ui.main.MainActivity
import com.quadevio.nomadic.ui.reserveroom.mapper.FloorsMapper
import com.quadevio.nomadic.ui.reserveroom.mapper.RoomMapper
import com.quadevio.nomadic.ui.reserveroom.mapper.SpinnerBuildingMapper
import com.quadevio.nomadic.ui.reserveroom.mapper.SpinnerCountryMapper
import com.quadevio.nomadic.ui.reserveroom.mapper.SpinnerOfficeMapper
import com.quadevio.nomadic.ui.reserveroom.mapper.SpinnerParticipantsMapper
import com.quadevio.nomadic.ui.reserveroom.model.RoomUI
import com.quadevio.nomadic.ui.reserveroom.model.SpinnerUI
import com.beldenor.library2.domain.model.Resource
import com.beldenor.library2.domain.usecase.UseCase
import java.util.Calendar
import javax.inject.Inject

class ReserveRoomFormViewModel(private val mApp: Application) : ParentViewModel(mApp) {

    enum class SELECTOR {
        COUNTRY, OFFICE, BUILDING, FLOOR, PARTICIPANTS
    }

    /**
     * All six lateinit use cases are filled by viewModelComponent.inject in init, so none of them
     * can be read before that call.
     */
    @Inject
    lateinit var roomBuildingUseCase: RoomBuildingUseCase

    @Inject
    lateinit var countryUseCase: CountryUseCase

    @Inject
    lateinit var locationUseCase: LocationUseCase

    @Inject
    lateinit var searchRoomUseCase: SearchRoomUseCase

    @Inject
    lateinit var tryToReserveRoomUseCase: TryToReserveRoomUseCase

    @Inject
    lateinit var countryRoomsUseCase: CountryRoomsUseCase

    /**
     * Posted true when a reservation starts, and posted false by searchRoomsFromNow when no office
     * is selected.
     */
    val loading = SingleLiveEvent<Boolean>()
    val showSelector: SingleLiveEvent<SpinnerUI> = SingleLiveEvent()
    /**
     * Fired by reserveRoom when it is called with no room.
     */
    val noRoomSelected: SingleLiveEvent<Void> = SingleLiveEvent()
    /**
     * Carries the message to show: a selection-order error from the onXSelectionClicked methods,
     * or the reservation failure text.
     */
    val showModal: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * Fired only when the reservation call succeeds and setSelectedRoom accepts the room id.
     */
    val showResponse: SingleLiveEvent<Void> = SingleLiveEvent()

    /**
     * Building list from roomBuildingUseCase, sorted by officeName in every resource state; a null
     * list becomes an empty one.
     */
    val mOffices: LiveData<Resource<List<RoomBuilding>>>

    /**
     * Posted by loadCountrysRooms with the same list that is stored in search.countryList.
     */
    val countryRoomsList = SingleLiveEvent<List<Pais>>()
    val cityRoomsList = SingleLiveEvent<List<Oficina>>()

    val countryTextView: SingleLiveEvent<String> = SingleLiveEvent()
    val officeTextView: SingleLiveEvent<String> = SingleLiveEvent()
    val buildingTextView: SingleLiveEvent<String> = SingleLiveEvent()
    val floorTextView: SingleLiveEvent<String> = SingleLiveEvent()
    val participantsTextView: SingleLiveEvent<String> = SingleLiveEvent()
    /**
     * Available rooms mapped for display; in its Success branch the first result after a building
     * change also rebuilds roomSizesByFloor.
     */
    val availableRooms: LiveData<Resource<List<RoomUI>>>

    val any = MainActivity.instance!!.getString(R.string.any_option)
    private var roomSizes: List<Int> = emptyList() // Participants values currently offered
    private var roomSizesByFloor: MutableMap<String, List<Int>> = mutableMapOf() // Rooms capacity indexed by floor name

    /**
     * Flag to determine if it's time to update the list of room sizes
     * from the next list of rooms received from SearchRoomUseCase
     */
    private var updateRoomSizes = false

    /**
     * Remembers which picker was opened last so onItemSelected can route the chosen position; it
     * is not cleared after a selection.
     */
    private var selector: SELECTOR? = null

    init {
        // Must run first: the transformations and calls below read the injected use cases.
        this.viewModelComponent.inject(this)

        mOffices = Transformations.map(roomBuildingUseCase.liveData()) { resource ->
            when (resource) {
                is Resource.Loading -> Resource.Loading(this.sortList(resource.data))
                is Resource.Success -> Resource.Success(this.sortList(resource.data))
                is Resource.Error -> Resource.Error(resource.throwable, this.sortList(resource.lastData))

            }

        }

        // Loading passes mapped rooms through, Success may refresh capacity data and gate on the
        // selection, and Error always yields an empty room list.
        availableRooms = Transformations.map(searchRoomUseCase.getLiveRooms()) { resource ->
            when (resource) {
                is Resource.Loading -> Resource.Loading(RoomMapper.mapFrom(mApp, resource.data))
                is Resource.Success -> try {
                    val theRooms: List<RoomUI>
                    // Rooms are shown only when both a country and an office are chosen; otherwise
                    // Success carries an empty list.
                    if (searchRoomUseCase.search.countrySelected != null && searchRoomUseCase.search.officeSelected != null) {
                        // updateRoomSizes is set by onBuildingSelected, so capacities are gathered
                        // only from the first successful result after a building change. Later
                        // searches filtered by participants therefore do not shrink the offered
                        // sizes. For example, floor "1" rooms with capacities 8, 4, 4 store [4,
                        // 8].
                        if (updateRoomSizes) {
                            updateRoomSizes = false
                            resource.data
                                    .groupBy { room -> room.floor } // Get lists of rooms indexed by floor
                                    .forEach { (floorName, roomList) ->
                                        roomSizesByFloor[floorName] = roomList.map { it.capacity }.sorted().distinct()
                                    }
                        }
                        theRooms = RoomMapper.mapFrom(mApp, resource.data)
                    } else {
                        theRooms = emptyList()
                    }
                    Resource.Success(theRooms)
                } catch (e: Exception) {
                    // Any exception while mapping makes this emission null instead of a Resource.
                    null
                }
                is Resource.Error -> {
                    // Recomputes roomSizes from the stored capacities; the returned list is not
                    // used here.
                    this.getParticipantsToShow()
                    Resource.Error(resource.throwable, emptyList<RoomUI>())
                }
            }
        }

        // Startup order: reset the labels and selections, request buildings, load countries, then
        // reset the search with no offices.
        this.clearFilters()
        this.roomBuildingUseCase.fetchBuildingList()
        this.loadCountrysRooms()
        this.refreshOffices(emptyList())
    }

    override fun onCleared() {
        super.onCleared()
        clearAllData()
    }

    /**
     * Reapplies the offices already held in the search, which also resets its data and labels, and
     * drops any rooms shown before.
     */
    fun onResume() {
        refreshOffices(searchRoomUseCase.search.offices)
        searchRoomUseCase.clearAvailableRooms()
    }

    fun clearAllData() {
        searchRoomUseCase.clearAvailableRooms()
        searchRoomUseCase.search.cleanData()
    }

    /**
     * cleanData runs first, so the office, floor and participants read below are whatever
     * cleanData leaves; the labels fall back to placeholder strings when those values are null.
     */
    fun refreshOffices(offices: List<RoomBuilding>?) {
        searchRoomUseCase.search.cleanData()
        searchRoomUseCase.search.offices = offices

        val buildingName = searchRoomUseCase.search.office?.buildingName ?: mApp.applicationContext.getString(R.string.reserve_room_building)

        this.buildingTextView.postValue(buildingName)
        this.floorTextView.postValue(this.getFloorsText(searchRoomUseCase.search.floor))
        this.participantsTextView.postValue(this.getParticipantsText(searchRoomUseCase.search.participants))
    }

    /**
     * Resets every label to its placeholder and every selection in the search, and forgets the
     * offered room sizes.
     */
    fun clearFilters() {
        this.countryTextView.postValue(mApp.applicationContext.getString(R.string.reserve_room_country))
        this.officeTextView.postValue(mApp.applicationContext.getString(R.string.reserve_room_office))
        this.buildingTextView.postValue(mApp.applicationContext.getString(R.string.reserve_room_building))
        this.floorTextView.postValue(mApp.applicationContext.getString(R.string.reserve_room_floor))
        this.participantsTextView.postValue(mApp.applicationContext.getString(R.string.reserve_room_select_participants))

        searchRoomUseCase.search.countrySelected = null
        searchRoomUseCase.search.officeSelected = null
        searchRoomUseCase.search.buildingSelected = null
        searchRoomUseCase.search.floorSelected = null
        searchRoomUseCase.search.participants = null

        roomSizes = emptyList()
        roomSizesByFloor.clear()
    }

    private fun loadCountrysRooms() {
        // On success the countries go into the search, so onCountrySelected can index
        // search.countryList; errors are ignored.
        countryRoomsUseCase.getCountryAndCityRooms(object : CountryRoomsUseCase.OnCountryRoomsReceived {
            override fun onSuccess(paises: List<Pais>) {
                searchRoomUseCase.setCountryList(paises)
                countryRoomsList.postValue(paises)
            }

            override fun onError() {

            }
        })
    }

    fun onCountrySelectionClicked() {
        selector = SELECTOR.COUNTRY
        // The country picker has no precondition.
        this.showSelector.postValue(SpinnerCountryMapper.mapFrom(MainActivity.instance!!, searchRoomUseCase.search))
    }

    fun onOfficeSelectionClicked() {
        // The office picker requires a country.
        if (searchRoomUseCase.search.countrySelected == null) {
            showModal.value = MainActivity.instance!!.getString(R.string.modal_select_country_error)
        } else {
            selector = SELECTOR.OFFICE
            this.showSelector.postValue(SpinnerOfficeMapper.mapFrom(MainActivity.instance!!, searchRoomUseCase.search))
        }
    }

    fun onBuildingSelectionClicked() {
        // The building picker requires a country and then an office, and reports the first one
        // missing.
        if (searchRoomUseCase.search.countrySelected == null) {
            showModal.value = MainActivity.instance!!.getString(R.string.modal_select_country_error)
        } else if (searchRoomUseCase.search.officeSelected == null) {
            showModal.value = MainActivity.instance!!.getString(R.string.modal_select_office_error)
        } else {
            selector = SELECTOR.BUILDING
            this.showSelector.postValue(SpinnerBuildingMapper.mapFrom(mApp.applicationContext, searchRoomUseCase.search))
        }
    }

    fun onFloorSelectionClicked() {
        // The floor picker requires country, office and building, checked in that order.
        if (searchRoomUseCase.search.countrySelected == null) {
            showModal.value = MainActivity.instance!!.getString(R.string.modal_select_country_error)
        } else if (searchRoomUseCase.search.officeSelected == null) {
            showModal.value = MainActivity.instance!!.getString(R.string.modal_select_office_error)
        } else if (searchRoomUseCase.search.buildingSelected == null) {
            showModal.value = MainActivity.instance!!.getString(R.string.modal_select_building_error)
        } else {
            selector = SELECTOR.FLOOR
            this.showSelector.postValue(FloorsMapper.mapFrom(MainActivity.instance!!, searchRoomUseCase.search))
        }
    }

    fun onParticipantsSelectionClicked() {
        // The participants picker uses the same three checks as the floor picker.
        if (searchRoomUseCase.search.countrySelected == null) {
            showModal.value = MainActivity.instance!!.getString(R.string.modal_select_country_error)
        } else if (searchRoomUseCase.search.officeSelected == null) {
            showModal.value = MainActivity.instance!!.getString(R.string.modal_select_office_error)
        } else if (searchRoomUseCase.search.buildingSelected == null) {
            showModal.value = MainActivity.instance!!.getString(R.string.modal_select_building_error)
        } else {
            selector = SELECTOR.PARTICIPANTS
            // getParticipantsToShow also stores the list in roomSizes, so the options shown match
            // the list that onParticipantsSelected indexes later.
            this.showSelector.postValue(SpinnerParticipantsMapper.mapFrom(mApp.applicationContext, searchRoomUseCase.search, getParticipantsToShow()))
        }
    }

    /**
     * Update room sizes (participants) value, to get all, or for a given floor, and return that value
     */
    private fun getParticipantsToShow() : List<Int> {
        // With a floor chosen, this uses that floor's sizes, or an empty list if the floor has no
        // entry. Without a floor, it merges every floor's sizes, removes duplicates and sorts
        // them. For example, {"1": [4, 8], "2": [6, 8]} gives [4, 6, 8].
        val newRoomSizes = searchRoomUseCase.search.floorSelected?.let { selectedFloor ->
            roomSizesByFloor[selectedFloor.name] ?: emptyList()
        } ?: roomSizesByFloor.values.flatten().distinct().sorted()

        roomSizes = newRoomSizes

        return newRoomSizes
    }


    fun onItemSelected(position: Int) {
        if (selector != null) {
            // Country and office receive position - 1, so position 0 becomes -1 and is ignored.
            // Building, floor and participants receive the raw position and apply their own
            // offsets.
            when (selector!!) {
                SELECTOR.COUNTRY -> onCountrySelected(position - 1)
                SELECTOR.OFFICE -> onOfficeSelected(position - 1)
                SELECTOR.BUILDING -> onBuildingSelected(position)
                SELECTOR.FLOOR -> onFloorSelected(position)
                SELECTOR.PARTICIPANTS -> onParticipantsSelected(position)
            }
        }
    }

    fun onDurationSelected(duration: Int) {
        // A new duration takes effect right away by running a new search from now.
        searchRoomUseCase.search.duration = duration
        onRefreshRooms()
    }

    /**
     * Choosing a country clears the rooms shown and every deeper choice with its label. It does
     * not start a new room search.
     */
    private fun onCountrySelected(position: Int) {
        if (position >= 0) {
            if (searchRoomUseCase.search.countryList != null) {
                searchRoomUseCase.clearAvailableRooms()
                val pais =  searchRoomUseCase.search.countryList!![position]
                searchRoomUseCase.setCountrySelected(pais)

                this.countryTextView.postValue(pais.toString())
                this.officeTextView.postValue(mApp.applicationContext.getString(R.string.reserve_room_office))
                this.buildingTextView.postValue(mApp.applicationContext.getString(R.string.reserve_room_building))
                this.floorTextView.postValue(mApp.applicationContext.getString(R.string.reserve_room_floor))
                this.participantsTextView.postValue(mApp.applicationContext.getString(R.string.reserve_room_select_participants))

                searchRoomUseCase.search.officeSelected = null
                searchRoomUseCase.search.buildingSelected =null
                searchRoomUseCase.search.floorSelected =null
                searchRoomUseCase.search.participants = null

            }
        }
    }

    private fun onOfficeSelected(position: Int) {
        // Position here is already zero-based.
        if (position >= 0 && searchRoomUseCase.search.countrySelected?.oficinaList != null) {
            val oficina = searchRoomUseCase.search.countrySelected?.oficinaList?.get(position)
            searchRoomUseCase.setOfficeSelected(oficina)

            this.officeTextView.postValue(oficina?.name.toString())
            this.buildingTextView.postValue(mApp.applicationContext.getString(R.string.reserve_room_building))
            this.floorTextView.postValue(mApp.applicationContext.getString(R.string.reserve_room_floor))
            this.participantsTextView.postValue(mApp.applicationContext.getString(R.string.reserve_room_select_participants))

            searchRoomUseCase.search.buildingSelected = null
            searchRoomUseCase.search.floorSelected = null
            searchRoomUseCase.search.participants = null

            if (oficina !=null){
                val buildingList = oficina.buildingList

                if (buildingList != null && buildingList.isNotEmpty()){
                    val buildingListSize = buildingList.size
                    // When an office has exactly one building, it is chosen automatically;
                    // building position 1 maps to index 0.
                    if (buildingListSize == 1){
                        onBuildingSelected(1)
                    }
                }
            }
            this.onRefreshRooms()
        }
    }

    private fun onBuildingSelected(position: Int) {
        // Position 1 maps to buildingList[0]; position 0 is ignored.
        if (position > 0 && searchRoomUseCase.search.officeSelected?.buildingList != null) {
            val building = searchRoomUseCase.search.officeSelected?.buildingList?.get(position - 1)

            searchRoomUseCase.search.buildingSelected = building
            // The floor text and floorSelected are both cleared with the participants, so any
            // earlier filter is dropped.
            searchRoomUseCase.search.floor = null
            searchRoomUseCase.search.floorSelected = null
            searchRoomUseCase.search.participants = null

            this.buildingTextView.postValue(building?.name)
            this.floorTextView.postValue(mApp.applicationContext.getString(R.string.reserve_room_AnyFloor))
            this.participantsTextView.postValue(mApp.applicationContext.getString(R.string.reserve_room_AnyFloor))

            // Capacities are discarded and rebuilt from the next successful room result for this
            // building.
            roomSizesByFloor.clear()
            updateRoomSizes = true

            building?.let {
                // With more than one floor, position 1 selects "any floor". With exactly one
                // floor, position 2 selects plantas[0]. With no floors, onFloorSelected would
                // reject the call, so the rooms are refreshed directly.
                val numFloors = building.plantas?.size ?: 0
                if (numFloors > 1){
                    onFloorSelected(1)
                } else if (numFloors == 1){
                    onFloorSelected(2)
                } else {
                    onRefreshRooms()
                }
            } ?: onRefreshRooms()
        }
    }

    private fun onFloorSelected(position: Int) {
        // Only acts when the chosen building has floors. Position 1 means any floor, and position
        // n of 2 or more maps to plantas[n - 2].
        if (position > 0 && !searchRoomUseCase.search.buildingSelected?.plantas.isNullOrEmpty()) {

            if(position != 1 ) {
                val floor = searchRoomUseCase.search.buildingSelected?.plantas?.get(position - 2)
                searchRoomUseCase.search.floorSelected = floor
                this.floorTextView.postValue("${mApp.applicationContext.getString(R.string.general_floor_string)} ${floor?.name}")
            } else {
                searchRoomUseCase.search.floorSelected = null
                this.floorTextView.postValue(mApp.applicationContext.getString(R.string.reserve_room_AnyFloor))
            }
            onRefreshRooms()
        }
    }

    private fun onParticipantsSelected(position: Int) {
        // Position 1 means any size, and position n of 2 or more maps to roomSizes[n - 2]. For
        // example, with roomSizes [4, 6, 8], position 3 chooses 6. roomSizes must come from the
        // getParticipantsToShow call made when the picker opened.
        if (position > 0) {

            if (position != 1) {
                val participants = roomSizes[position - 2]
                searchRoomUseCase.search.participants = participants
                this.participantsTextView.postValue(getParticipantsText(participants))
            } else {
                searchRoomUseCase.search.participants = null
                this.participantsTextView.postValue(mApp.applicationContext.getString(R.string.reserve_room_AnyFloor))
            }

            onRefreshRooms()
        }
    }

    fun onRefreshRooms() {
        searchRoomsFromNow()
    }

    fun reserveRoom(selectedRoom: RoomUI?) {

        // A null room only fires noRoomSelected; no request is made.
        if (selectedRoom == null) {
            noRoomSelected.call()
        } else {
            this.loading.postValue(true)
            this.tryToReserveRoomUseCase.executeAsync(
                    UseCase.None(),
                    {
                        // The success callback shows the response only if the use case accepts the
                        // selected room id.
                        if (searchRoomUseCase.setSelectedRoom(selectedRoom.id)) {
                            showResponse.call()
                        }
                    },
                    {
                        showModal.postValue(mApp.applicationContext.getString(R.string.modal_user_has_reservation_at_date_message))
                    },
                    mApp.applicationContext)
        }
    }

    private fun searchRoomsFromNow() {
        val search = searchRoomUseCase.search
        // Seconds and milliseconds are zeroed so the window starts on a whole minute.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        val nowMinutes = calendar.get(Calendar.MINUTE)

        // Adds enough minutes to reach the next quarter hour, but the start date stays at the
        // current minute. At 10:37 this gives 8, so the end is 10:45 plus the duration. Exactly
        // :15, :30 and :45 add 0, while :00 adds 15.
        val roundUpMinutes = when {
            nowMinutes > 60 -> 0
            nowMinutes > 45 -> 60 - nowMinutes
            nowMinutes > 30 -> 45 - nowMinutes
            nowMinutes > 15 -> 30 - nowMinutes
            else -> 15 - nowMinutes
        }

        search.startDate = calendar.time

        // The end date is now plus the duration plus the rounding minutes.
        calendar.add(Calendar.MINUTE, search.duration + roundUpMinutes)

        search.endDate = calendar.time

        // Rooms are fetched only once an office is chosen; otherwise the loading indicator is
        // turned off.
        if (search.officeSelected != null) {
            searchRoomUseCase.fetchAvailableRooms(search)
        } else {
            loading.postValue(false)
        }
    }

    private fun sortList(buildingList: List<RoomBuilding>?): List<RoomBuilding> {
        return (buildingList?.sortedBy { roomBuilding -> roomBuilding.officeName } ?: listOf())
    }

    /**
     * A known floor is formatted with the general_floor string; without one, the floor placeholder
     * is shown.
     */
    private fun getFloorsText(floors: String?): String {
        if (floors != null) {
            val sb = mApp.applicationContext.getString(R.string.general_floor, floors)
            return String.format(sb)
        } else {
            return mApp.applicationContext.getString(R.string.reserve_room_floor)
        }
    }

    /**
     * Shows the formatted participant count, or the select-participants placeholder when no count
     * is set.
     */
    private fun getParticipantsText(participants: Int?): String =
            if (participants != null) {
                String.format(mApp.applicationContext.getString(R.string.reserve_room_participants, participants))
            } else {
                mApp.applicationContext.getString(R.string.reserve_room_select_participants)
            }

}
