/*
 * Supplies the country-to-office tree used for room booking, and single offices looked up by
 * string id.
 */
package com.quadevio.nomadic.domain.repository

import com.quadevio.nomadic.data.source.remote.model.rooms.CountriesRooms
import com.quadevio.nomadic.data.source.remote.model.rooms.Oficina

/**
 * CountryRoomsRepository
 */
interface CountryRoomsRepository {

    /**
     * getCountriesRooms
     */
    fun getCountriesRooms(): CountriesRooms

    fun getOffice(id: String): Oficina
}
