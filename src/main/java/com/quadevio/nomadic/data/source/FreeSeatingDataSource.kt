/*
 * Keeps free seatings and workplaces in the local database and publishes them to observers as
 * LiveData wrapped in Resource states. Reads go straight to the DAOs on the calling thread. Writes
 * and refreshes are handed to the injected executor, which re-reads the table and posts the
 * result. The "updating" calls post Loading with the rows already stored, and the save calls post
 * Success once the write has finished. Every state change uses postValue, so it can be issued from
 * the executor thread.
 */
package com.quadevio.nomadic.data.source

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quadevio.nomadic.data.source.local.db.AppDatabase
import com.quadevio.nomadic.data.source.local.db.mapper.FreeSeatingDBMapper
import com.quadevio.nomadic.data.source.local.db.mapper.WorkplaceDBMapper
import com.quadevio.nomadic.domain.model.FreeSeating
import com.quadevio.nomadic.domain.model.Workplace
import com.beldenor.library2.domain.model.Resource

import java.util.concurrent.Executor

import javax.inject.Inject

class FreeSeatingDataSource @Inject constructor(
    private val database: AppDatabase,
    private val executor: Executor
) {
    private val mutableLive = MutableLiveData<Resource<List<FreeSeating>>>()
    private val mutableWorkplaceLive = MutableLiveData<Resource<List<Workplace>>>()
    private val mutableWorkplaceByCodeLive = MutableLiveData<Workplace>()

    /**
     * The cast gives callers the same object as a read-only type, so they can observe it but
     * cannot post to it.
     */
    fun getLive() = mutableLive as LiveData<Resource<List<FreeSeating>>>

    /**
     * Blocks on the DAO. Callers must not use it on the main thread unless the database allows
     * that.
     */
    fun getCurrentDataSync(): List<FreeSeating> = database.freeSeatingDao().loadFreeSeating()
        .toMutableList()
        .map { entity -> FreeSeatingDBMapper.mapToDomain(entity) }

    /**
     * The callback runs on the executor's thread, not the main thread, so it should only post
     * values and must not touch views.
     */
    private fun getCurrentData(data: (List<FreeSeating>) -> Unit) {
        executor.execute {
            data(getCurrentDataSync())
        }
    }

    /**
     * Observers can keep showing the stored rows while a refresh is in flight.
     */
    fun updating() {
        getCurrentData { data -> mutableLive.postValue(Resource.Loading(data)) }
    }

    /**
     * The write and the re-read run in one executor task, so the Success list always includes
     * newData. LiveData keeps only the latest posted value, so a Loading posted just before may
     * never be seen.
     */
    fun saveData(newData: List<FreeSeating>) = executor.execute {
        updateFreeSeatingsInDB(newData)
        mutableLive.postValue(Resource.Success(getCurrentDataSync()))
    }

    /**
     * deleteAll comes first, so any seating missing from freeSeatings is dropped. An empty list
     * leaves the table empty. Each item is then inserted and afterwards updated.
     */
    private fun updateFreeSeatingsInDB(freeSeatings: List<FreeSeating>) {
        database.freeSeatingDao().deleteAll()
        freeSeatings.forEach { freeSeating ->
            FreeSeatingDBMapper.mapToData(freeSeating)
            database.freeSeatingDao().insertFreeSeating(FreeSeatingDBMapper.mapToData(freeSeating))
            database.freeSeatingDao().updateFreeSeating(FreeSeatingDBMapper.mapToData(freeSeating))
        }
    }

    /**
     * Gives the same list as getCurrentDataSync, built with an explicit loop. It runs on the
     * calling thread and posts nothing.
     */
    fun loadFreeSeatingsInDB() :List<FreeSeating>{
        val returned = mutableListOf<FreeSeating>()
        val data =  database.freeSeatingDao().loadFreeSeating()
        data.forEach { freeSeating ->
            returned.add(FreeSeatingDBMapper.mapToDomain(freeSeating))
        }
        return returned
    }

    //WORKPLACE

    fun getWorkplaceLive() = mutableWorkplaceLive as LiveData<Resource<List<Workplace>>>
    fun getWorkplaceByCodeLive() = mutableWorkplaceByCodeLive as LiveData<Workplace>
    fun getWorkplaceCurrentDataSync(): List<Workplace> =
        database.workplaceDao().loadWorkplaces().toMutableList()
            .map { entity -> WorkplaceDBMapper.mapToDomain(entity) }

    private fun getWorkplaceCurrentData(data: (List<Workplace>) -> Unit) {
        executor.execute {
            data(getWorkplaceCurrentDataSync())
        }
    }

    fun workplaceUpdating() {
        getWorkplaceCurrentData { data -> mutableWorkplaceLive.postValue(Resource.Loading(data)) }
    }

    /**
     * Only this one workplace is written and the others stay stored. The posted Success, however,
     * carries the full workplace list.
     */
    fun saveWorkplaceData(newData: Workplace) = executor.execute {
        updateWorkplaceInDB(newData)
        mutableWorkplaceLive.postValue(Resource.Success(getWorkplaceCurrentDataSync()))
    }

    private fun updateWorkplaceInDB(workplace: Workplace) {
        database.workplaceDao().insertWorkplace(WorkplaceDBMapper.mapToData(workplace))
        database.workplaceDao().updateWorkplace(WorkplaceDBMapper.mapToData(workplace))
    }

    /**
     * Runs on the calling thread, and the result is both posted to getWorkplaceByCodeLive and
     * returned. A code that is not stored gives null and posts nothing.
     */
    fun loadWorkplaceByCodeInDB(code: String) :Workplace?{
        val data = database.workplaceDao().loadWorkplaceById(code) ?: return null
        mutableWorkplaceByCodeLive.postValue(WorkplaceDBMapper.mapToDomain(data))
        return WorkplaceDBMapper.mapToDomain(data)
    }

}
