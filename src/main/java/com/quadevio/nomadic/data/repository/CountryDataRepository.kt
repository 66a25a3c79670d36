/*
 * Loads the list of countries with their offices from the API and keeps the latest result in a
 * Countries holder. getCountries fetches again before every return, so each call is a network
 * request. A mock path reads the same Country list from a bundled raw JSON resource with Gson.
 * Both paths end in loadAllOffices, which replaces the holder.
 */
package com.quadevio.nomadic.data.repository

import com.quadevio.nomadic.R
import com.quadevio.nomadic.data.source.remote.NomadicAPI
import com.quadevio.nomadic.data.source.remote.model.Countries
import com.quadevio.nomadic.data.source.remote.model.Country
import com.quadevio.nomadic.domain.repository.CountryRepository
import com.quadevio.nomadic.ui.main.MainActivity
import com.beldenor.library2.data.repository.BaseRepository
import com.beldenor.library2.data.source.remote.ApiClientGenerator
import com.beldenor.library2.domain.exception.ApiServiceException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException

import javax.inject.Inject

class CountryDataRepository @Inject constructor(private val apiClientGenerator: ApiClientGenerator) : BaseRepository(), CountryRepository {

    /**
     * Starts as an empty holder and is only ever replaced as a whole by loadAllOffices.
     */
    private var countries = Countries()

    override fun getCountries(): Countries {
        requestContries()
        return countries
    }

    /**
     * Any exception from building or running the call becomes an ApiServiceException with fixed
     * messages, and the original cause is not kept.
     */
    fun requestContries() {
        try {
            val call = apiClientGenerator.generateApi(NomadicAPI::class.java).getListBuildingAreaFloor()
            loadAllOffices(executeCall(call))
        } catch (e: Exception) {
            throw ApiServiceException("Error Country data", "Error Api Service")
        }
    }

    /**
     * Reads the resource through MainActivity's static instance, so it fails with a null-pointer
     * exception when that instance is null. The use block closes the reader even if Gson throws.
     */
    @Throws(UnsupportedEncodingException::class)
    fun requetCountriesMock() {
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the Country element type, which Gson needs
        // because generic type arguments are erased at runtime.
        val listType = object : TypeToken<ArrayList<Country>>() {}.type

        val resource = MainActivity.instance!!.resources.openRawResource(R.raw.countries)

        val reader = BufferedReader(InputStreamReader(resource, "UTF-8"))

        val list = reader.use { gson.fromJson<List<Country>>(it, listType) }
        loadAllOffices(list)
    }

    fun loadAllOffices(countriesList: List<Country>) {
        countries = Countries()
        countries.setContriesList(countriesList)
    }
}
