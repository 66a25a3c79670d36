/*
 * Serves workplace and free-seating data by combining remote API calls with a
 * FreeSeatingDataSource that exposes LiveData and a local database. The fetch methods mark the
 * data source as updating, call the API, map the response to domain models, save the result into
 * the data source and return it. The load methods mark the data source as updating and then read
 * from the database. getWorkplaceInfoFromCodeInDate maps a workplace without saving it. Failures
 * are rethrown to the caller.
 */
package com.quadevio.nomadic.data.repository

import androidx.lifecycle.LiveData

import com.quadevio.nomadic.data.source.FreeSeatingDataSource
import com.quadevio.nomadic.data.source.remote.NomadicAPI
import com.quadevio.nomadic.data.source.remote.mapper.FreeSeatingAPIMapper
import com.quadevio.nomadic.data.source.remote.mapper.WorkplaceAPIMapper
import com.quadevio.nomadic.domain.model.FreeSeating
import com.quadevio.nomadic.domain.model.Workplace
import com.quadevio.nomadic.domain.repository.WorkplaceRepository
import com.beldenor.library2.data.source.local.preferences.EPreferences
import com.beldenor.library2.data.source.remote.ApiClientGenerator
import com.beldenor.library2.data.source.remote.util.ECredentials
import com.beldenor.library2.domain.exception.ApiServiceException
import com.beldenor.library2.domain.model.Resource

import java.util.Date

import javax.inject.Inject

import timber.log.Timber

/**
 * Implementación de 'WorkplaceRepository'
 */
class WorkplaceDataRepository @Inject constructor(
    private val apiClientGenerator: ApiClientGenerator,
    private val credentials: ECredentials,
    private val preferences: EPreferences,
    private val dataSource: FreeSeatingDataSource
) : MyBaseRepository(preferences), WorkplaceRepository {

    /**
     * Returns the data source's LiveData as it is. This class only feeds the data source through
     * its updating and save calls.
     */
    override fun freeSeatingListLive(): LiveData<Resource<List<FreeSeating>>> {
        return dataSource.getLive()
    }

    override fun workplaceListLive(): LiveData<Resource<List<Workplace>>> {
        return dataSource.getWorkplaceLive()
    }

    /**
     * Observers see the workplace that fetchWorkplaceSelected saves into the data source.
     */
    override fun workplaceByCodeListLive(): LiveData<Workplace> {
        return dataSource.getWorkplaceByCodeLive()
    }

    override fun getWorkplaceInfoFromCodeInDate(
        code: String,
        startDate: Date,
        endDate: Date
    ): Workplace{
        var today : Workplace
        try {
            val service = apiClientGenerator.generateApi(NomadicAPI::class.java)
            val response =
                executeCall(
                    service.getFreeSeatingStatus(
                        code
                        ))
            // A null response is turned into an ApiServiceException. That exception is logged and
            // rethrown by the catch below.
            if (response != null) {
                // The mapped workplace is returned to the caller but never saved into the data
                // source, unlike in fetchWorkplaceSelected.
                today = WorkplaceAPIMapper.mapToDomain(response)
            } else {
                throw ApiServiceException(null, "Error Api Checking Reservation Service")
            }
            return today
        }catch (e : Exception){
            // The error is logged and then rethrown, so the caller still sees the failure.
            Timber.e(e)
            throw e
        }
    }

    override fun fetchFreeSeatingByOffice(idBuilding: Int): List<FreeSeating> {
        // updating runs before the request, so it is called even when the request later fails and
        // saveData is never reached.
        dataSource.updating()
        try {
            val api = apiClientGenerator.generateApi(NomadicAPI::class.java)
            val response =
                executeCall(
                    api.getWorkplacesByOffice(
                        idBuilding
                    )
                )

            if (response != null) {
                // The saved list and the returned list come from two separate mapping calls on the
                // same response.
                dataSource.saveData(FreeSeatingAPIMapper.mapToDomain(response))
                return FreeSeatingAPIMapper.mapToDomain(response)
            } else {
                throw ApiServiceException(null, "Error Api Checking Reservation Service")
            }
        } catch (e: Exception) {
            // Exceptions pass through unchanged and are not logged here.
            throw e
        }
    }

    override fun fetchWorkplaceSelected(code: String): Workplace{
        // workplaceUpdating is paired with saveWorkplaceData once the response is mapped.
        dataSource.workplaceUpdating()
        try {
            val service = apiClientGenerator.generateApi(NomadicAPI::class.java)
            val response =
                executeCall(
                    service.getFreeSeatingStatus(
                        code
                    )
                )
            if (response != null) {
                dataSource.saveWorkplaceData(WorkplaceAPIMapper.mapToDomain(response))
                return WorkplaceAPIMapper.mapToDomain(response)
            } else
                throw ApiServiceException(null, "Error Api Checking Reservation Service")
        }catch (e : Exception){
            throw e
        }
    }

    /**
     * Reads only the local database. The result may be null when no workplace is stored for this
     * code.
     */
    override fun loadWorkplaceByCode(code: String): Workplace?{
        dataSource.workplaceUpdating()
        return dataSource.loadWorkplaceByCodeInDB(code)
    }

    /**
     * Marks the data source as updating and returns whatever free seating the database holds,
     * without calling the API.
     */
    override fun loadFreeSeating(): List<FreeSeating>{
        dataSource.updating()
        return dataSource.loadFreeSeatingsInDB()
    }

}
