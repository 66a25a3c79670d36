/*
 * Room data access for reservations, with reads that join each reservation through its workplace,
 * area and floor to the office holding it, and deletes by id, type value, end date or all rows.
 */
package com.quadevio.nomadic.data.source.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.quadevio.nomadic.data.source.local.db.entity.ReservationEntity
import com.quadevio.nomadic.data.source.local.db.entity.ReservationWorkplace

import java.util.Date

@Dao
interface ReservationDao {

    @Query("SELECT * FROM reservations")
    fun loadReservations(): List<ReservationEntity>

    /**
     * The inner joins follow workplace_id, area_id, floor_id and office_id in turn, so a
     * reservation drops out when any link in that chain is missing.
     */
    @Query(
        "SELECT * FROM reservations r INNER JOIN work_places w ON r.workplace_id = w.id INNER JOIN areas a ON w.area_id = a.id "
            + "INNER JOIN floors f ON f.id = a.floor_id INNER JOIN offices o ON o.id = f.office_id")
    fun loadReservationsWithWorkplace(): List<ReservationWorkplace>

    /**
     * Keeps reservations that start at or before the given date; when several match, the single
     * result is the first row SQLite returns, as the query sets no order.
     */
    @Query(
        "SELECT * FROM reservations r INNER JOIN work_places w ON r.workplace_id = w.id INNER JOIN areas a ON w.area_id = a.id "
            + "INNER JOIN floors f ON f.id = a.floor_id INNER JOIN offices o ON o.id = f.office_id "
            + "WHERE date_start <= :date")
    fun loadReservationByDate(date: Date): ReservationWorkplace

    /**
     * desc_name is matched by prefix: Mad becomes the pattern Mad%, which matches Madrid Centro; %
     * or _ inside the name also act as wildcards.
     */
    @Query(
        "SELECT * FROM reservations r INNER JOIN work_places w ON r.workplace_id = w.id INNER JOIN areas a ON w.area_id = a.id "
            + "INNER JOIN floors f ON f.id = a.floor_id INNER JOIN offices o ON o.id = f.office_id "
            + "WHERE date_start <= :date AND o.desc_name LIKE :workspaceName||'%' AND :workspaceName IS NOT NULL")
    fun loadReservationByNameAndDate(workspaceName: String, date: Date): ReservationWorkplace

    /**
     * Finds a reservation whose span covers the whole given range: one from 9:00 to 18:00 matches
     * 10:00 to 12:00 but not 8:00 to 12:00.
     */
    @Query("SELECT * FROM reservations WHERE date_start <= :startDate AND date_end >= :endDate")
    fun loadReservationBetweenDates(startDate: Date, endDate: Date): ReservationEntity

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReservation(reservation: ReservationEntity)

    @Update
    fun updateReservation(reservation: ReservationEntity)

    @Query("DELETE FROM reservations WHERE id = :reservationId")
    fun deleteReservation(reservationId: String)

    @Query("DELETE FROM reservations WHERE type = 1")
    fun deleteRoomReservation()

    @Query("DELETE FROM reservations WHERE type = 0")
    fun deleteWorkPlacesReservation()

    @Delete
    fun deleteReservations(reservations: List<ReservationEntity>)

    @Query("DELETE FROM reservations")
    fun deleteAll()

    /**
     * Inclusive: a reservation ending exactly at date is removed too.
     */
    @Query("DELETE FROM reservations WHERE date_end <= :date")
    fun deleteReservationsBefore(date: Date)
}
