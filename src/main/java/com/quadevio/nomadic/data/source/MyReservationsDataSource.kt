/*
 * Stores reservations and publishes them as LiveData Resource states. Every read through
 * getCurrentDataSync also schedules or cancels the room notification, so reading has a side
 * effect. updating, saveData, error and delete run on the executor. addNewReservation,
 * updateReservation, removeReservation and saveDataSynchrnus do their database work on the calling
 * thread. The save helpers write parent rows before their children, in the order office, floor,
 * area.
 */
package com.quadevio.nomadic.data.source

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quadevio.nomadic.data.source.local.db.AppDatabase
import com.quadevio.nomadic.data.source.local.db.entity.AreaFloor
import com.quadevio.nomadic.data.source.local.db.entity.CityEntity
import com.quadevio.nomadic.data.source.local.db.entity.FloorOffice
import com.quadevio.nomadic.data.source.local.db.entity.OfficeEntity
import com.quadevio.nomadic.data.source.local.db.entity.ReservationWorkplace
import com.quadevio.nomadic.data.source.local.db.entity.WorkplaceEntity
import com.quadevio.nomadic.data.source.local.db.mapper.ReservationDBMapper
import com.quadevio.nomadic.data.source.notification.NotificationProvider
import com.quadevio.nomadic.domain.model.Reservation
import com.quadevio.nomadic.core.MINUTES_TO_ROOM_NOTIFICATION
import com.beldenor.library2.domain.model.Resource

import java.util.Calendar
import java.util.concurrent.Executor

import javax.inject.Inject

class MyReservationsDataSource @Inject constructor(
    private val database: AppDatabase,
    private val executor: Executor,
    private val notificationProvider: NotificationProvider) {
    private val mutableLive = MutableLiveData<Resource<List<Reservation>>>()

    fun getLive() = mutableLive as LiveData<Resource<List<Reservation>>>

    /**
     * The first reservation that is a room and has no free seating code schedules the
     * notification. If there is none, the notification is cancelled, so each read keeps it in step
     * with the stored rows.
     */
    fun getCurrentDataSync(): List<Reservation> {
        val reservations: MutableList<Reservation> = database.reservationDao().loadReservations()
            .map { reservation -> ReservationDBMapper.mapToDomain(ReservationWorkplace(reservation)) }
            .toMutableList()
        val room = reservations.find { it.isRoom && it.freeSeatingCode.isEmpty() }
        if (room != null)
            programRoomNotification(room)
        else
            cancelRoomNotification()
        return reservations
    }

    private fun getCurrentData(data: (List<Reservation>) -> Unit) {
        executor.execute {
            data(getCurrentDataSync())
        }
    }

    fun updating() {
        getCurrentData { data -> mutableLive.postValue(Resource.Loading(data)) }
    }

    /**
     * Blocks the caller. The Success it posts is re-read, so it also reschedules the notification.
     */
    fun addNewReservation(reservation: Reservation) {
        saveReservationInDB(ReservationDBMapper.mapToData(reservation))
        mutableLive.postValue(Resource.Success(getCurrentDataSync()))

    }

    /**
     * Nothing is posted here, so observers only see the change after a later read posts.
     */
    fun deleteRoomReservation() {
        database.reservationDao().deleteRoomReservation()

    }

    fun deleteWorkPlacesReservation() {
        database.reservationDao().deleteWorkPlacesReservation()
    }

    fun updateReservation(reservation: Reservation) {
        saveReservationInDB(ReservationDBMapper.mapToData(reservation))
        mutableLive.postValue(Resource.Success(getCurrentDataSync()))
    }

    /**
     * Posts Loading with the list that still holds the reservation, and then Success without it.
     * If it was the only room reservation, the second read cancels the notification.
     */
    fun removeReservation(reservation: Reservation) {
        mutableLive.postValue(Resource.Loading(getCurrentDataSync()))
        database.reservationDao().deleteReservation(reservation.id)
        mutableLive.postValue(Resource.Success(getCurrentDataSync()))
    }

    fun saveData(newData: List<Reservation>) = executor.execute {
        updateReservationsInDB(newData.map { reservation -> ReservationDBMapper.mapToData(reservation) })
        mutableLive.postValue(Resource.Success(getCurrentDataSync()))
    }
    /**
     * Runs the same steps as saveData, but on the calling thread.
     */
    fun saveDataSynchrnus(newData: List<Reservation>)  {
        updateReservationsInDB(newData.map { reservation -> ReservationDBMapper.mapToData(reservation) })
        mutableLive.postValue(Resource.Success(getCurrentDataSync()))
    }
    /**
     * The rows are read before deleteAll runs, so the Error carries the data as it was before the
     * table was cleared.
     */
    fun error(throwable: Throwable) =
        getCurrentData { currentData ->
            database.reservationDao().deleteAll()
            mutableLive.postValue(Resource.Error(throwable, currentData))
        }

    /**
     * Success is posted as an empty list without re-reading. The notification keeps whatever state
     * the read before the delete gave it.
     */
    fun delete() {
        getCurrentData { currentData ->
            mutableLive.postValue(Resource.Loading(currentData))
            database.reservationDao().deleteAll()
            mutableLive.postValue(Resource.Success(emptyList()))
        }
    }

    /**
     * removeAll drops every stored row equal to an incoming one, using ReservationWorkplace
     * equality, and the leftover rows are deleted by id. For example, with stored A, B, C and
     * incoming B2, C, where B2 has B's id but a changed field, both A and B are deleted, and then
     * B2 and C are saved.
     */
    private fun updateReservationsInDB(reservations: List<ReservationWorkplace>) {
        database.reservationDao().loadReservationsWithWorkplace()
            .toMutableList()
            .apply {
                removeAll(reservations)
                forEach {
                    database.reservationDao().deleteReservation(it.reservation.id)
                }
            }
        reservations.forEach { reservation ->
            saveReservationInDB(reservation)
        }
    }

    /**
     * A null is ignored. Only the reservation part is written: update runs first, then insert.
     */
    private fun saveReservationInDB(reservation: ReservationWorkplace?) {
        reservation?.let {
            database.reservationDao().updateReservation(it.reservation)
            database.reservationDao().insertReservation(it.reservation)
        }
    }

    private fun saveWorkplaceInDB(workplace: WorkplaceEntity) {
        database.workplaceDao().updateWorkplace(workplace)
        database.workplaceDao().insertWorkplace(workplace)
    }

    /**
     * Writing the office and floor first means the area's parent rows exist before it is saved.
     */
    private fun saveAreaInDB(areaFloor: AreaFloor) {
        saveFloorInDB(areaFloor.floorOffice)
        database.areaDao().updateArea(areaFloor.area)
        database.areaDao().insertArea(areaFloor.area)
    }

    private fun saveFloorInDB(floorOffice: FloorOffice) {
        saveOfficeInDB(floorOffice.officeEntity)
        database.floorDao().updateFloor(floorOffice.floor)
        database.floorDao().insertFloor(floorOffice.floor)
    }

    /**
     * A null office is skipped. When both coordinates are 0.0, an extra update runs before the
     * insert and the update.
     */
    private fun saveOfficeInDB(office: OfficeEntity?) {
        office?.let { off ->
            if (off.latitude == 0.0 && off.longitude == 0.0) {
                database.officeDao().updateOffice(off)
            }
            database.officeDao().insertOffice(off)
            database.officeDao().updateOffice(off)
        }
    }

    private fun saveCityInDB(city: CityEntity) {
        database.cityDao().insertCity(city)
        database.cityDao().updateCity(city)
    }

    /**
     * The notification fires MINUTES_TO_ROOM_NOTIFICATION minutes before endDate. For example, if
     * the constant were 15, an 18:00 end would give 17:45.
     */
    private fun programRoomNotification(reservation: Reservation) {
        val calendar = Calendar.getInstance()
        calendar.time = reservation.endDate
        calendar.add(Calendar.MINUTE, -MINUTES_TO_ROOM_NOTIFICATION)
        val time = calendar.time
        notificationProvider.programNotification(time)
    }

    private fun cancelRoomNotification(){
        notificationProvider.cancelNotification()
    }

}
