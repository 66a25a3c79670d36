/*
 * Builds the Room database and exposes it and its six DAOs to the application graph.
 */
package com.quadevio.nomadic.core.di

import android.app.Application

import androidx.room.Room

import com.quadevio.nomadic.data.source.local.db.AppDatabase
import com.quadevio.nomadic.data.source.local.db.dao.AreaDao
import com.quadevio.nomadic.data.source.local.db.dao.CityDao
import com.quadevio.nomadic.data.source.local.db.dao.FloorDao
import com.quadevio.nomadic.data.source.local.db.dao.OfficeDao
import com.quadevio.nomadic.data.source.local.db.dao.ReservationDao
import com.quadevio.nomadic.data.source.local.db.dao.WorkspaceDao

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DatabaseModule(private val app: Application) {
    /**
     * The database is built eagerly when the module is constructed, not on first injection, and
     * this field holds the single instance. With fallbackToDestructiveMigration, a schema version
     * change that has no migration drops and recreates the tables, discarding local data instead
     * of failing.
     */
    private val appDatabase = Room.databaseBuilder(app.applicationContext, AppDatabase::class.java, "nomadic-db")
                .fallbackToDestructiveMigration()
                .build()

    @Provides
    @Singleton
    fun provideAppDatabase(): AppDatabase{
        return appDatabase
    }

    /**
     * Every DAO comes from the one shared database instance, so all of them read and write the
     * same nomadic-db file.
     */
    @Provides
    @Singleton
    fun provideCityDao(appDatabase: AppDatabase): CityDao{
        return appDatabase.cityDao()
    }

    @Provides
    @Singleton
    fun provideOfficeDao(appDatabase: AppDatabase): OfficeDao{
        return appDatabase.officeDao()
    }

    @Provides
    @Singleton
    fun provideFloorDao(appDatabase: AppDatabase): FloorDao{
        return appDatabase.floorDao()
    }

    @Provides
    @Singleton
    fun provideAreaDao(appDatabase: AppDatabase): AreaDao{
        return appDatabase.areaDao()
    }

    @Provides
    @Singleton
    fun provideReservationDao(appDatabase: AppDatabase): ReservationDao{
        return appDatabase.reservationDao()
    }

    @Provides
    @Singleton
    fun provideWorkplaceDao(appDatabase: AppDatabase): WorkspaceDao{
        // The binding type is WorkspaceDao even though the accessor and method say workplace.
        // Dagger matches by return type only.
        return appDatabase.workplaceDao()
    }
}
