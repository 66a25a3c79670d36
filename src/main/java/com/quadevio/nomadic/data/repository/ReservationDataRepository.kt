/*
 * Loads the user's workplace and room reservations from the remote API, merges them into a local
 * data source exposed as LiveData, and creates, checks in and cancels reservations, mirroring each
 * change into that source. The two list fetches share a companion-object flag and monitor: the
 * non-blocking fetch returns at once while the flag is set, while the synchronous one waits for
 * the monitor. Mutating calls record any failure in the data source before rethrowing it. Dates
 * are normalised by processDates before being formatted and sent.
 */
package com.quadevio.nomadic.data.repository

import androidx.lifecycle.LiveData
import com.applandeo.materialcalendarview.utils.DateUtils
import com.quadevio.nomadic.data.source.MyReservationsDataSource
import com.quadevio.nomadic.data.source.remote.NomadicAPI
import com.quadevio.nomadic.data.source.remote.mapper.MyReservationListAPIMapper
import com.quadevio.nomadic.data.source.remote.mapper.RoomReservationMapper
import com.quadevio.nomadic.data.source.remote.model.Area
import com.quadevio.nomadic.data.source.remote.model.ReserveByAreaRequest
import com.quadevio.nomadic.data.source.remote.model.ReserveByCodeRequest
import com.quadevio.nomadic.data.source.remote.model.ReserveResponse
import com.quadevio.nomadic.data.source.remote.model.injectInfo
import com.quadevio.nomadic.data.source.remote.util.getFormattedDateForWS
import com.quadevio.nomadic.domain.model.Reservation
import com.quadevio.nomadic.domain.model.Room
import com.quadevio.nomadic.domain.repository.ReservationRepository
import com.quadevio.nomadic.core.START_HOUR_FOR_RESERVATION
import com.beldenor.library2.data.source.local.preferences.EPreferences
import com.beldenor.library2.data.source.remote.ApiClientGenerator
import com.beldenor.library2.data.source.remote.util.ECredentials
import com.beldenor.library2.domain.exception.ApiServiceException
import com.beldenor.library2.domain.model.Resource
import java.util.Date
import java.util.GregorianCalendar
import javax.inject.Inject

class ReservationDataRepository @Inject constructor(
    private val apiClientGenerator: ApiClientGenerator,
    private val credentials: ECredentials,
    private val dataSource: MyReservationsDataSource,
    preferences: EPreferences
): MyBaseRepository(preferences), ReservationRepository {

    companion object {
        /**
         * Volatile because fetchMyReservationsList reads the flag outside the lock, while another
         * thread sets and clears it inside the lock.
         */
        @Volatile
        var lockFetchReservations = false

        /**
         * This is shared by all instances. It is written only by makeReservation and
         * makeReservationByCode: it holds their last response, or null after a null response.
         */
        var lastRespone: ReserveResponse? = null
    }

    override fun myReservationListLive(): LiveData<Resource<List<Reservation>>> {
        return dataSource.getLive()
    }

    override fun myReservationList(): List<Reservation> {
        return dataSource.getCurrentDataSync()
    }

    override fun fetchMyReservationsList() {

        // If the flag is set, another fetch is running, so this call returns without fetching.
        if(lockFetchReservations) {
            return
        }

        // The lock is the companion object, so this fetch and fetchMyReservationsListSyncronous
        // never run their bodies at the same time.
        synchronized(ReservationDataRepository) {
        try {

            lockFetchReservations = true
            dataSource.updating()

            val reservations = arrayListOf<Reservation>()

            var workplacesError: Exception? = null
            var roomsError: Exception? = null
            // The two sources are fetched independently, so a failure in one does not drop the
            // other's results. A rooms failure whose message is "Not Found" is treated as having
            // no room reservations rather than as an error.
            try { reservations.addAll(getWorkplaces()) } catch (e: Exception) { e.printStackTrace(); workplacesError = e }
            try { reservations.addAll(getRooms()) } catch (e: Exception) { e.printStackTrace(); roomsError = if (e.message != "Not Found") e else null }
            // Both cached sets are replaced even when one fetch failed. For example, if workplaces
            // throw and rooms return 2 reservations, the cache ends up holding just those 2 room
            // reservations before the error is recorded.
            dataSource.deleteWorkPlacesReservation()
            dataSource.deleteRoomReservation()
            dataSource.saveData(reservations)
            // The workplaces error is reported first, and its throw skips the rooms check. The
            // throw is caught by the outer catch, so the caller never receives it; the data
            // source's error state is the only signal.
            workplacesError?.run { dataSource.error(this); lockFetchReservations = false; throw this}
            roomsError?.run { dataSource.error(this); lockFetchReservations = false; throw this}
        } catch (e: Exception) { e.printStackTrace()
        } finally { lockFetchReservations = false }
        }
    }

    /**
     * This differs from fetchMyReservationsList in waiting for the lock instead of skipping, in
     * deleting rooms before workplaces, and in saving through saveDataSynchrnus. Errors are
     * likewise only recorded in the data source and printed, never thrown to the caller.
     */
    override fun fetchMyReservationsListSyncronous() {

        // Blocks the calling thread until any running fetch has finished.
        synchronized(ReservationDataRepository) {
        try {

            lockFetchReservations = true
            dataSource.updating()

            val reservations = arrayListOf<Reservation>()

            var workplacesError: Exception? = null
            var roomsError: Exception? = null
            try { reservations.addAll(getWorkplaces()) } catch (e: Exception) { e.printStackTrace(); workplacesError = e }
            try { reservations.addAll(getRooms()) } catch (e: Exception) { e.printStackTrace(); roomsError = if (e.message != "Not Found") e else null }
            dataSource.deleteRoomReservation()
            dataSource.deleteWorkPlacesReservation()
            dataSource.saveDataSynchrnus(reservations)
            workplacesError?.run { dataSource.error(this); lockFetchReservations = false; throw this }
            roomsError?.run { dataSource.error(this); lockFetchReservations = false; throw this }
            lockFetchReservations = false
        } catch (e: Exception) {
            lockFetchReservations = false
            e.printStackTrace()
        } finally { lockFetchReservations = false }
        }

    }

    private fun getWorkplaces(): List<Reservation> {
        val response = executeCall(
            apiClientGenerator.generateApi(NomadicAPI::class.java).getReservationUser()
        )
        // The raw response goes straight to the mapper; any failure from executeCall propagates to
        // the fetch methods above.
        return MyReservationListAPIMapper.mapToDomain(response)
    }

    private fun getRooms(): List<Reservation> {
        val response = executeCall(
             apiClientGenerator.generateApi(NomadicAPI::class.java).fetchRoomReservations("[Reserva_Sala-NomadicApp]")
        )
        // Missing addresses are replaced by an empty string before mapping
        response.map {
            if (it.address == null){
                it.address = ""
            }
        }
        return RoomReservationMapper.mapToDomain(response)
    }

    override fun getMyReservationById(id: String): Reservation? {
        // This searches only the cached list and returns null when no cached reservation has this
        // id.
        return dataSource.getCurrentDataSync().find { it.id == id }
    }

    override fun makeRoomReservation(room: Room, userName: String): Reservation {

        try {
            val api = apiClientGenerator.generateApi(NomadicAPI::class.java)
            val reserveApi = RoomReservationMapper.mapToData(room, userName)
            val response = executeCall(
                api.makeRoomReservation(reserveApi)
            )
            // The room's name, office, building, floor (as a string) and building address come
            // from the argument and are passed into the response before mapping, so the mapped
            // reservation carries them.
            val injected = response.injectInfo(room.name, room.officeName, room.buildingName, room.floor.toString(), room.buildingAddress)
            val mapped = RoomReservationMapper.mapToDomain(injected)
            // The new reservation is added to the cache directly, so observers see it without a
            // full refetch.
            dataSource.addNewReservation(mapped)
            return mapped

        } catch (e: Exception) {
            dataSource.error(e)
            throw e
        }
    }

    override fun makeReservation(area: Area, startDate: ArrayList<Date>): Reservation {
        try {
            // The caller's Date objects are modified in place, so both the request and the
            // caller's list hold the normalised times.
            processDates(startDate)

            val api = apiClientGenerator.generateApi(NomadicAPI::class.java)

            val response = executeCall(
                api.makeReservationByArea(ReserveByAreaRequest(area.id, startDate.mapNotNull { dateToSend -> dateToSend.getFormattedDateForWS() })))
            if (response == null) {
                lastRespone = null
                throw ApiServiceException(message = "Error Api Service")
            }
            lastRespone = response
            val mapped = MyReservationListAPIMapper.mapToDomain(response)

            dataSource.addNewReservation(mapped)
            return mapped

        } catch (e: Exception) {
            dataSource.error(e)
            throw e
        }
    }

    override fun makeReservationByCode(code: String, startDate: ArrayList<Date>): Reservation {
        try {

            processDates(startDate)

            val api = apiClientGenerator.generateApi(NomadicAPI::class.java)
            val response = executeCall(
                api.makeReservationByCode(ReserveByCodeRequest(code, startDate.mapNotNull { dateToSend -> dateToSend.getFormattedDateForWS() })))

            if (response == null) {
                // response is null here, so this clears lastRespone just as the by-area path does.
                lastRespone = response
                throw ApiServiceException(message = "Error Api Service")
            }
            lastRespone = response
            val mapped = MyReservationListAPIMapper.mapToDomain(response)

            dataSource.addNewReservation(mapped)
            return mapped

        } catch (e: Exception) {
            dataSource.error(e)
            throw e
        }
    }

    /**
     * For today, the current time is used: an hour before START_HOUR_FOR_RESERVATION becomes that
     * hour, otherwise minutes above 29 round up to the next hour and 29 or below round down. For
     * example, 10:40 becomes 11:00 and 10:15 becomes 10:00, provided 10 is at or after the start
     * hour. For other dates, the date's day is kept and the time is set to the start hour exactly.
     */
    private fun processDates(dateList: ArrayList<Date>) {
        for (it in dateList) {
            val calendar = GregorianCalendar()
            if (DateUtils.isCurrentDay(it)) {
                calendar.timeInMillis = System.currentTimeMillis()
                if (calendar[GregorianCalendar.HOUR_OF_DAY] < START_HOUR_FOR_RESERVATION) {
                    calendar[GregorianCalendar.HOUR_OF_DAY] = START_HOUR_FOR_RESERVATION
                } else if (calendar[GregorianCalendar.MINUTE] > 29) {
                    val pastDay = calendar[GregorianCalendar.DAY_OF_MONTH]
                    // Setting the hour to 24 rolls the lenient calendar into the next day. That
                    // day change is detected below, and the time is then set to the start hour on
                    // that next day; for example, 23:45 today becomes the following day at the
                    // start hour.
                    calendar[GregorianCalendar.HOUR_OF_DAY] = calendar[GregorianCalendar.HOUR_OF_DAY] + 1
                    val actualDay = calendar[GregorianCalendar.DAY_OF_MONTH]
                    if (pastDay != actualDay) {
                        calendar[GregorianCalendar.HOUR_OF_DAY] = START_HOUR_FOR_RESERVATION
                    }
                }
            } else {
                calendar.timeInMillis = it.time
                calendar[GregorianCalendar.HOUR_OF_DAY] = START_HOUR_FOR_RESERVATION
            }

            calendar[GregorianCalendar.MINUTE] = 0
            calendar[GregorianCalendar.SECOND] = 0
            calendar[GregorianCalendar.MILLISECOND] = 0
            // The normalised time is written back into the same Date that is in the list.
            it.time = calendar.timeInMillis
        }
    }

    override fun checkInReservation(reservation: Reservation): Boolean {
        try {
            val api = apiClientGenerator.generateApi(NomadicAPI::class.java)
            // A non-numeric id makes parseInt throw. The outer catch then records that error in
            // the source and rethrows it.
            val call = api.checkinReserve(Integer.parseInt(reservation.id))

            try {
                executeCall(call)
            } catch (e: Exception) {
                when {
                    // An ApiServiceException whose errorCode is "204" counts as success and falls
                    // through to mark the reservation checked; every other failure propagates.
                    e is ApiServiceException && e.errorCode.equals("204") -> { }
                    else -> throw e
                }
            }

            // This marks the passed reservation as checked and writes it back to the cache.
            dataSource.updateReservation(reservation.apply { isChecked = true })

            return true
        } catch (e: Exception) {
            dataSource.error(e)
            throw e
        }
    }

    override fun cancelReservation(reservation: Reservation): Boolean {
        try {
            val api = apiClientGenerator.generateApi(NomadicAPI::class.java)
            val call = api.cancelReserve(Integer.parseInt(reservation.id))

            try {
                executeCall(call)
            } catch (e: Exception) {
                when {
                    // As with check-in, an ApiServiceException with errorCode "204" still leads to
                    // the reservation being removed from the cache.
                    e is ApiServiceException && e.errorCode.equals("204") -> { }
                    else -> throw e
                }
            }

            dataSource.removeReservation(reservation)

            return true
        } catch (e: Exception) {
            dataSource.error(e)
            throw e
        }
    }

    override fun cancelRoomReservation(reservation: Reservation): Boolean {
        try {
            val api = apiClientGenerator.generateApi(NomadicAPI::class.java)
            // The id is sent as a string and no "204" result is tolerated, unlike
            // cancelReservation; any failure skips the local removal.
            executeCall(
                api.cancelRoomReservation(reservation.id)
            )

            dataSource.removeReservation(reservation)

            return true
        } catch (e: Exception) {
            dataSource.error(e)
            throw e
        }
    }

    override fun truncateMyReservationList(): Boolean {
        // This clears only the local source, makes no API call and always returns true.
        dataSource.delete()
        return true
    }

}
