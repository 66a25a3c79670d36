/*
 * Exposes workplace search operations on top of three repositories: live data streams from the
 * workplace repository, the date limits for a search, and the shared search state kept by
 * nomadicAppRepository. The SearchWorkplace object returned by getSearchWorkplace holds the
 * selected start dates and the building floor areas. setSelectedDate writes to it, and
 * getSelectedDate and getAreasAvailable read from it. The fetch methods launch coroutines that run
 * repository calls on the IO dispatcher and return to the caller at once.
 */
package com.quadevio.nomadic.domain.usecase.search

import androidx.lifecycle.LiveData
import com.quadevio.nomadic.data.source.remote.model.Area
import com.quadevio.nomadic.domain.model.FreeSeating
import com.quadevio.nomadic.domain.model.SearchWorkplace
import com.quadevio.nomadic.domain.model.Workplace
import com.quadevio.nomadic.domain.repository.NomadicAppRepository
import com.quadevio.nomadic.domain.repository.WorkplaceRepository
import com.quadevio.nomadic.domain.usecase.util.getMaxDateToMakeAReservation
import com.quadevio.nomadic.domain.usecase.util.getMinDateToMakeAReservation
import com.quadevio.nomadic.domain.usecase.util.getStartDateFromDate
import com.beldenor.library2.domain.model.Resource
import com.beldenor.library2.domain.repository.QuadevioUserRepository
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchWorkplaceUseCase @Inject constructor(
    private val quadevioUserRepository: QuadevioUserRepository,
    private val nomadicAppRepository: NomadicAppRepository,
    private val workplaceRepository: WorkplaceRepository
){
    fun liveData(): LiveData<Resource<List<FreeSeating>>> = workplaceRepository.freeSeatingListLive()
    fun WorkplacesLiveData(): LiveData<Resource<List<Workplace>>> = workplaceRepository.workplaceListLive()
    fun WorkplacesByCodeLiveData(): LiveData<Workplace> = workplaceRepository.workplaceByCodeListLive()

    fun getSearch(): SearchWorkplace {
        return nomadicAppRepository.getSearchWorkplace()
    }

    fun getMinDateToSearch(): Date {
        return getMinDateToMakeAReservation()
    }

    fun getMaxDateToSearch(): Date {
        return getMaxDateToMakeAReservation()
    }

    fun getSelectedDate(): ArrayList<Date>? {
        return nomadicAppRepository.getSearchWorkplace().startDate
    }

    /**
     * Replaces any earlier selection with a new list, so an empty input leaves startDate empty but
     * not null.
     */
    fun setSelectedDate(calendars: List<Calendar>) {
        nomadicAppRepository.getSearchWorkplace().startDate = ArrayList()
        calendars.forEach{
            // Starts from the current moment so that only year, month and day are copied from the
            // input, while every other field keeps today's time values before getStartDateFromDate
            // is applied.
            val calendar = Calendar.getInstance()	// fecha hoy
            calendar.set(Calendar.YEAR, it[Calendar.YEAR])
            calendar.set(Calendar.MONTH, it[Calendar.MONTH])
            calendar.set(Calendar.DAY_OF_MONTH, it[Calendar.DAY_OF_MONTH])

            // startDate was just assigned a new list, so the safe call always appends, and the
            // dates keep the input order.
            nomadicAppRepository.getSearchWorkplace().startDate?.add(getStartDateFromDate(calendar.time))
            println("fechafinalwiii: ${calendar.time}")
        }
    }


    /**
     * Returns before the repository call runs, and the caller gets no result from it.
     */
    fun fetchFreeSeatingForOffice(idBuilding: Int){
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                workplaceRepository.fetchFreeSeatingByOffice(idBuilding)
            }
        }
    }

    /**
     * Like fetchFreeSeatingForOffice, this only starts the repository call on the IO dispatcher
     * and gives the caller no result.
     */
    fun fetchWorkplaceSelected(code: String) {
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                workplaceRepository.fetchWorkplaceSelected(code)
            }
        }

    }

    fun getWorkplaceByCode(code: String): Workplace? {
        var search: Workplace? = null
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                search = workplaceRepository.loadWorkplaceByCode(code)

            }
        }
        return search
    }

    /**
     * Copies the repository's free seating into a new list on the caller's thread.
     */
    fun getFreeSeating(): List<FreeSeating> {
        val free = arrayListOf<FreeSeating>()
        for (item in workplaceRepository.loadFreeSeating()) {
            free.add(item)
        }
        return free
    }

    /**
     * The callback gets the areas stored in the current search, or an empty list when none are
     * stored. It runs inside withContext(Dispatchers.IO), so it is called on an IO thread rather
     * than the main thread.
     */
    fun getAreasAvailable(areas: ((List<Area>) -> Unit)) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                withContext(Dispatchers.IO) {
                    val area: List<Area> =  nomadicAppRepository.getSearchWorkplace().buildingFloorAreas?.area ?: emptyList()

                    areas(area.filterAreaByEmployeeSubgroup())
                }
            } catch (e: Exception) {
                // failures while loading the areas are ignored
            }
        }

    }

    private fun List<Area>.filterAreaByEmployeeSubgroup() : List<Area> {
        return this
    }
}
