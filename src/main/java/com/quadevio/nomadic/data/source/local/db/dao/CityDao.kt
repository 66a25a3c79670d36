/*
 * Room data access for the cities table, keyed by the string id; inserts replace any row with the
 * same id, and updates and deletes match rows by id.
 */
package com.quadevio.nomadic.data.source.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.quadevio.nomadic.data.source.local.db.entity.CityEntity

@Dao
interface CityDao {

    @Query("SELECT * FROM cities")
    fun loadCities(): List<CityEntity>

    @Query("SELECT * FROM cities WHERE id = :cityId")
    fun loadCityById(cityId: String): CityEntity

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCities(cities: List<CityEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCity(city: CityEntity)

    @Update
    fun updateCities(cities: List<CityEntity>)

    @Update
    fun updateCity(city: CityEntity)

    @Delete
    fun deleteCities(cities: List<CityEntity>)

    /**
     * Unlike deleteCities, this empties the table without needing the rows in hand.
     */
    @Query("DELETE FROM cities")
    fun deleteAll()
}
