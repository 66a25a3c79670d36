/*
 * Abstract Room database base. Room generates the implementing class, and each accessor hands out
 * a DAO for one group of tables: offices, workspaces, rooms, areas, cities, floors, room items,
 * reservations and free seating. OfficesDataSource reads and writes through the office, floor and
 * area DAOs, and it holds a method that writes through the city DAO.
 */
package com.quadevio.nomadic.data.source.local.db

import androidx.room.RoomDatabase

import com.quadevio.nomadic.data.source.local.db.dao.AreaDao
import com.quadevio.nomadic.data.source.local.db.dao.CityDao
import com.quadevio.nomadic.data.source.local.db.dao.FloorDao
import com.quadevio.nomadic.data.source.local.db.dao.FreeSeatingDao
import com.quadevio.nomadic.data.source.local.db.dao.OfficeDao
import com.quadevio.nomadic.data.source.local.db.dao.ReservationDao
import com.quadevio.nomadic.data.source.local.db.dao.RoomDao
import com.quadevio.nomadic.data.source.local.db.dao.RoomItemsDao
import com.quadevio.nomadic.data.source.local.db.dao.RoomWithItemsDao
import com.quadevio.nomadic.data.source.local.db.dao.WorkspaceDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun officeDao(): OfficeDao
    abstract fun workplaceDao(): WorkspaceDao
    abstract fun roomDao(): RoomDao
    abstract fun areaDao(): AreaDao
    abstract fun cityDao(): CityDao
    abstract fun floorDao(): FloorDao
    abstract fun roomItemsDao(): RoomItemsDao
    abstract fun roomWithItemsDao(): RoomWithItemsDao
    abstract fun reservationDao(): ReservationDao
    abstract fun freeSeatingDao(): FreeSeatingDao
}
