/*
 * Loads the country and office tree for room booking on a background coroutine, hands its country
 * list to a callback, and forwards single-office lookups to CountryRoomsRepository. The fetched
 * tree, the building LiveData and the selection state live in the companion object, so every
 * instance shares them and they outlive any one caller. indexCountry and indexOffice start at -1,
 * and contruies starts empty until getCountryAndCityRooms succeeds.
 */
package com.quadevio.nomadic.domain.usecase.CountryRooms

import androidx.lifecycle.MutableLiveData
import com.quadevio.nomadic.data.source.remote.model.Area
import com.quadevio.nomadic.data.source.remote.model.Building
import com.quadevio.nomadic.data.source.remote.model.BuildingFloor
import com.quadevio.nomadic.data.source.remote.model.Country
import com.quadevio.nomadic.data.source.remote.model.DatosPersonalesSing
import com.quadevio.nomadic.data.source.remote.model.Office
import com.quadevio.nomadic.data.source.remote.model.rooms.CountriesRooms
import com.quadevio.nomadic.data.source.remote.model.rooms.Oficina
import com.quadevio.nomadic.data.source.remote.model.rooms.Pais
import com.quadevio.nomadic.domain.model.SearchWorkplace
import com.quadevio.nomadic.domain.repository.CountryRoomsRepository
import com.quadevio.nomadic.domain.repository.NomadicAppRepository
import com.quadevio.nomadic.domain.repository.WorkplaceRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CountryRoomsUseCase @Inject constructor(
    private val nomadicAppRepository: NomadicAppRepository,
    private val countryRoomsRepository: CountryRoomsRepository,
    private val workplaceRepository: WorkplaceRepository
) {

    companion object {

        /**
         * Shared across instances. getLiveBuilnd hands out this same object, so anyone holding it
         * can post to it.
         */
        private val liveBuilding = MutableLiveData<List<Building>>()
        private var areaSelected: Area? = null
        private var buildingFloorSelected: BuildingFloor? = null
        private var buildingSelected: Building? = null
        private var officeSelected: Office? = null

        var indexCountry = -1
        var indexOffice = -1

        var contruies = CountriesRooms()
    }

    @Inject
    lateinit var datosPersonalesSing: DatosPersonalesSing

    @Inject
    lateinit var searchWorkplace: SearchWorkplace

    private var countrySelected: Country? = null

    fun getCountryAndCityRooms(callback: OnCountryRoomsReceived) {
        // Runs on Dispatchers.Default, so the callback is called off the main thread; a failed
        // fetch goes to onError.
        GlobalScope.launch(Dispatchers.Default) {
            try {
                // Written to the shared companion field before the callback runs, so other
                // instances see the latest tree. When the call throws, the earlier value stays in
                // place.
                contruies = countryRoomsRepository.getCountriesRooms()
            } catch (e: Exception) {
                callback.onError()
                return@launch
            }
            var result = contruies.countriesList
            callback.onSuccess(result)
        }
    }

    interface OnCountryRoomsReceived {
        fun onSuccess(paises: List<Pais>)
        fun onError()
    }


    fun getLiveBuilnd(): MutableLiveData<List<Building>> {
        return liveBuilding
    }

    fun getOffice(id: String) : Oficina {
      // Runs on the caller's thread, unlike getCountryAndCityRooms, and lets repository exceptions
      // reach the caller.
      return  countryRoomsRepository.getOffice(id)
    }
}
