/*
 * Fetches the room-booking country structure from the API and keeps it in a CountriesRooms holder.
 * getCountriesRooms fetches again on every call, but getOffice only searches the held data. If
 * getOffice runs before a successful getCountriesRooms, it searches the empty initial holder.
 */
package com.quadevio.nomadic.data.repository

import com.quadevio.nomadic.data.source.remote.NomadicAPI
import com.quadevio.nomadic.data.source.remote.model.rooms.CountriesRooms
import com.quadevio.nomadic.data.source.remote.model.rooms.Oficina
import com.quadevio.nomadic.data.source.remote.model.rooms.Pais
import com.quadevio.nomadic.domain.repository.CountryRoomsRepository
import com.beldenor.library2.data.repository.BaseRepository
import com.beldenor.library2.data.source.remote.ApiClientGenerator
import com.beldenor.library2.domain.exception.ApiServiceException

import javax.inject.Inject

class CountryRoomsDataRepository @Inject constructor(private val apiClientGenerator: ApiClientGenerator) : BaseRepository(), CountryRoomsRepository {

    private var countriesRooms = CountriesRooms()

    override fun getCountriesRooms(): CountriesRooms {
        requestCountries()
        return countriesRooms
    }

    /**
     * The stack trace is printed before the failure is wrapped in an ApiServiceException with
     * fixed messages. The list of countries comes from the response's countries field.
     */
    fun requestCountries() {
        try {
            val call = apiClientGenerator.generateApi(NomadicAPI::class.java).getRoomCountriesStructure()
            loadAllOffices(executeCall(call).countries)
        } catch (e: Exception) {
            e.printStackTrace()
            throw ApiServiceException("Error Country data", "Error Api Service")
        }
    }

    fun loadAllOffices(countriesList: List<Pais>) {
        countriesRooms = CountriesRooms()
        countriesRooms.setContriesList(countriesList)
    }

    /**
     * Reads only the held data and makes no network call.
     */
    override fun getOffice(id: String): Oficina = countriesRooms.getOffice(id)
}
