package com.quadevio.nomadic.domain.repository

import com.quadevio.nomadic.data.source.remote.model.Countries

/**
 * CountryRepository
 */
interface CountryRepository {

    /**
     * getCountries
     */
    fun getCountries(): Countries
}
