/*
 * Keeps an observable list of offices that is always rebuilt from the local database, and writes
 * incoming office, floor and area data into that database. Every read and write runs on the
 * injected executor. Each public method posts a Resource state to the LiveData (Loading, Success
 * or Error) carrying the offices stored at that moment. saveData first marks every stored office
 * as not shown and then re-saves the given offices as shown, so offices missing from a new list
 * stay hidden.
 */
package com.quadevio.nomadic.data.source

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quadevio.nomadic.data.source.local.db.AppDatabase
import com.quadevio.nomadic.data.source.local.db.entity.CityEntity
import com.quadevio.nomadic.data.source.local.db.entity.FloorOffice
import com.quadevio.nomadic.data.source.local.db.entity.OfficeAndFloors
import com.quadevio.nomadic.data.source.local.db.mapper.AreaDBMapper
import com.quadevio.nomadic.data.source.local.db.mapper.FloorDBMapper
import com.quadevio.nomadic.data.source.local.db.mapper.OfficeDBMapper
import com.quadevio.nomadic.domain.model.Area
import com.quadevio.nomadic.domain.model.BuildingFloor
import com.quadevio.nomadic.domain.model.Office
import com.beldenor.library2.domain.model.Resource

import java.util.concurrent.Executor

import javax.inject.Inject

class OfficesDataSource @Inject constructor(
    private val database: AppDatabase, private val executor: Executor
) {

    /**
     * Backing holder that only this class writes to; values are sent with postValue because they
     * are produced on executor threads, not the main thread.
     */
    private val mutableLive: MutableLiveData<Resource<List<Office>>> = MutableLiveData()

    val live: LiveData<Resource<List<Office>>>
        get() = mutableLive

    /**
     * Blocking read that must be called from the executor, not the main thread. For each office to
     * show, it loads the floors with their areas, sorts the areas and then maps the whole office
     * to the domain model.
     */
    fun getCurrentDataSync(): List<Office> {
        val officesInDB: MutableList<OfficeAndFloors> = mutableListOf()

        database.officeDao().loadOfficesToShow().forEach { office ->
            val officeAndFloors =
                database.floorDao().loadFloorsWithAreasByOffice(office.id)
            // Areas are sorted by name so observers get them in the same order every time,
            // whatever order the query returns.
            officeAndFloors.forEach { floor ->
                floor.areas = floor.areas.sortedBy { it.name }
            }

            officesInDB.add(OfficeAndFloors(office, officeAndFloors))

        }

        return officesInDB.map {
            OfficeDBMapper.mapToDomain(it)
        }
    }

    /**
     * Runs the snapshot on the executor and calls the callback on that same background thread.
     */
    private fun getCurrentData(data: (List<Office>) -> Unit) {
        executor.execute {
            val offices = getCurrentDataSync()
            data(offices)
        }
    }

    /**
     * Posts Loading with the offices already stored, so the screen can show cached data while a
     * refresh runs.
     */
    fun updating() {
        getCurrentData {
            mutableLive.postValue(Resource.Loading(it))
        }
    }

    fun saveData(newData: List<Office>) {
        executor.execute {
            updateOfficesInDB(newData)

            // The snapshot is read in the same executor task, after the write, so it always
            // includes newData.
            mutableLive.postValue(Resource.Success(getCurrentDataSync()))
        }
    }

    fun updateData(newData: Office) {
        executor.execute {
            updateOfficeInDB(newData)
            mutableLive.postValue(Resource.Success(getCurrentDataSync()))
        }
    }

    /**
     * The error state still carries the last stored offices, so observers keep data to display
     * next to the throwable.
     */
    fun error(throwable: Throwable) {
        getCurrentData {
            mutableLive.postValue(
                Resource.Error(
                    throwable,
                    it
                )
            )
        }
    }

    private fun updateOfficesInDB(offices: List<Office>?) {
        database.officeDao().loadOffices().forEach {
            // Every stored office is hidden first; only offices passed in below are set back to
            // shown. A null list leaves all offices hidden.
            it.show = false
            database.officeDao().insertOffice(it)
            database.officeDao().updateOffice(it)
        }

        offices?.forEach {
            updateOfficeInDB(it)
        }
    }

    private fun updateOfficeInDB(office: Office) {
        val newData = OfficeDBMapper.mapToData(office)
        val currentData = database.officeDao().loadOffice(office.id)
        // Set after mapping, so an office hidden by updateOfficesInDB becomes visible again.
        newData.show = true

        // An incoming office without an image keeps the URL already stored for the same id; if
        // there is no stored row either, it stays null.
        newData.imageUrl = if (newData.imageUrl == null) currentData?.imageUrl else newData.imageUrl

        database.officeDao().insertOffice(newData)
        database.officeDao().updateOffice(newData)

        saveFloorsInDB(office.buildingFloors)
    }

    private fun saveCityInDB(city: CityEntity) {
        database.cityDao().insertCity(city)
        database.cityDao().updateCity(city)
    }

    private fun saveFloorsInDB(buildingFloors: List<BuildingFloor>?) {
        buildingFloors?.forEach {
            val floorOffice = FloorDBMapper.mapToData(it)

            saveFloorInDB(floorOffice)
            val areas = it.areas

            // A floor whose area list is null is saved without touching its areas.
            areas?.let { area -> saveAreasInDB(area) }
        }
    }

    private fun saveFloorInDB(floorOffice: FloorOffice) {
        database.floorDao().insertFloor(floorOffice.floor)
        database.floorDao().updateFloor(floorOffice.floor)
    }

    private fun saveAreasInDB(areas: List<Area>) {
        // Each area is mapped once for the insert and again for the update.
        database.areaDao().insertAreas(areas.map {
            AreaDBMapper.mapToData(it).area
        })

        database.areaDao().updateAreas(areas.map {
            AreaDBMapper.mapToData(it).area
        })
    }
}
