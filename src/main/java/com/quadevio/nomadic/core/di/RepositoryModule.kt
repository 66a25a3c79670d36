/*
 * Binds each domain repository interface to its data-layer implementation, all as application-wide
 * singletons. The implementations are assembled from lower layers resolved elsewhere in
 * ApplicationComponent. These are the data sources and providers from ApplicationModule, plus
 * ApiClientGenerator, ECredentials, EPreferences and AppLanguagesRepository, which no module here
 * provides. Since every binding is @Singleton, each repository is created once and shared by every
 * consumer of its interface, so any state it holds is shared too.
 */
package com.quadevio.nomadic.core.di

import com.quadevio.nomadic.data.repository.AppDataRepository
import com.quadevio.nomadic.data.repository.BlueprintDataRepository
import com.quadevio.nomadic.data.repository.CountryDataRepository
import com.quadevio.nomadic.data.repository.CountryRoomsDataRepository
import com.quadevio.nomadic.data.repository.LocationDataRepository
import com.quadevio.nomadic.data.repository.OfficeDataRepository
import com.quadevio.nomadic.data.repository.ReservationDataRepository
import com.quadevio.nomadic.data.repository.RoomBuildingDataRepository
import com.quadevio.nomadic.data.repository.RoomDataRepository
import com.quadevio.nomadic.data.repository.SecurityDataRepository
import com.quadevio.nomadic.data.repository.UserDataRepository
import com.quadevio.nomadic.data.repository.WorkplaceDataRepository
import com.quadevio.nomadic.data.source.FreeSeatingDataSource
import com.quadevio.nomadic.data.source.MyReservationsDataSource
import com.quadevio.nomadic.data.source.OfficesDataSource
import com.quadevio.nomadic.data.source.local.NomadicLocalData
import com.quadevio.nomadic.data.source.local.preferences.NomadicPreferences
import com.quadevio.nomadic.data.source.location.LocationProvider
import com.quadevio.nomadic.data.source.security.SecurityProvider
import com.quadevio.nomadic.domain.repository.BlueprintRepository
import com.quadevio.nomadic.domain.repository.CountryRepository
import com.quadevio.nomadic.domain.repository.CountryRoomsRepository
import com.quadevio.nomadic.domain.repository.LocationRepository
import com.quadevio.nomadic.domain.repository.NomadicAppRepository
import com.quadevio.nomadic.domain.repository.OfficeRepository
import com.quadevio.nomadic.domain.repository.ReservationRepository
import com.quadevio.nomadic.domain.repository.RoomBuildingRepository
import com.quadevio.nomadic.domain.repository.RoomRepository
import com.quadevio.nomadic.domain.repository.SecurityRepository
import com.quadevio.nomadic.domain.repository.UserRepository
import com.quadevio.nomadic.domain.repository.WorkplaceRepository
import com.beldenor.library2.data.source.local.preferences.EPreferences
import com.beldenor.library2.data.source.remote.ApiClientGenerator
import com.beldenor.library2.data.source.remote.util.ECredentials
import com.beldenor.library2.domain.repository.AppLanguagesRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * The module has no constructor state, so Dagger can instantiate it itself.
 */
@Module
class RepositoryModule {

    @Provides
    @Singleton
    fun provideAppRepository(nomadicPreferences: NomadicPreferences, ePreferences: EPreferences,
                             appLanguagesRepository: AppLanguagesRepository, localData: NomadicLocalData): NomadicAppRepository {
        // Combines app-specific NomadicPreferences with EPreferences, the language repository and
        // the local data holder. provideSecurityProvider in ApplicationModule consumes this
        // binding.
        return AppDataRepository(nomadicPreferences, ePreferences, appLanguagesRepository, localData)
    }

    @Provides
    @Singleton
    fun provideReservationRepository(apiClientGenerator: ApiClientGenerator,
                                     credentials: ECredentials, dataSource: MyReservationsDataSource,
                                     ePreferences: EPreferences): ReservationRepository {
        // MyReservationsDataSource itself requires NotificationProvider, so building this
        // repository also builds the notification provider and the database.
        return ReservationDataRepository(apiClientGenerator, credentials, dataSource, ePreferences)
    }

    @Provides
    @Singleton
    fun provideWorkplaceRepository(apiClientGenerator: ApiClientGenerator,
                                   credentials: ECredentials, freeSeatingDataSource: FreeSeatingDataSource,
                                   ePreferences: EPreferences): WorkplaceRepository {
        // The constructor takes EPreferences before the data source, unlike the office and
        // reservation repositories, so check the argument order when editing.
        return WorkplaceDataRepository(apiClientGenerator, credentials, ePreferences,freeSeatingDataSource)
    }

    @Provides
    @Singleton
    fun provideOfficeRepository(apiClientGenerator: ApiClientGenerator,
                                credentials: ECredentials, officesDataSource: OfficesDataSource,
                                ePreferences: EPreferences): OfficeRepository {
        return OfficeDataRepository(apiClientGenerator, credentials, officesDataSource, ePreferences)
    }

    @Provides
    @Singleton
    fun provideSecurityRepository(securityProvider: SecurityProvider): SecurityRepository {
        // SecurityRepository needs SecurityProvider, which needs NomadicAppRepository. Requesting
        // this builds all three once.
        return SecurityDataRepository(securityProvider)
    }

    @Provides
    @Singleton
    fun provideLocationRepository(locationProvider: LocationProvider): LocationRepository {
        // Wraps the LocationProvider built from the fused client and the 10 s / 1 s request in
        // ApplicationModule.
        return LocationDataRepository(locationProvider)
    }

    /**
     * The room, room-building, user and country repositories receive only the API client
     * generator, with no credentials, preferences or local data source.
     */
    @Provides
    @Singleton
    fun provideRoomRepository(apiClientGenerator: ApiClientGenerator): RoomRepository {
        return RoomDataRepository(apiClientGenerator)
    }

    @Provides
    @Singleton
    fun provideRoomBuildingRepository(apiClientGenerator: ApiClientGenerator): RoomBuildingRepository {
        return RoomBuildingDataRepository(apiClientGenerator)
    }

    @Provides
    @Singleton
    fun provideUserRepository(apiClientGenerator: ApiClientGenerator): UserRepository {
        return UserDataRepository(apiClientGenerator)
    }

    @Provides
    @Singleton
    fun provideCountryRepository(apiClientGenerator: ApiClientGenerator): CountryRepository {
        return CountryDataRepository(apiClientGenerator)
    }

    @Provides
    @Singleton
    fun provideBlueprintRepository(apiClientGenerator: ApiClientGenerator, ePreferences: EPreferences): BlueprintRepository {
        // Unlike the other API-only repositories, the blueprint repository also receives
        // EPreferences.
        return BlueprintDataRepository(apiClientGenerator, ePreferences)
    }

    @Provides
    @Singleton
    fun provideCountryRoomRepository(apiClientGenerator: ApiClientGenerator): CountryRoomsRepository {
        // The method name is singular while the interface is CountryRoomsRepository. Dagger
        // matches by return type, so the name has no effect.
        return CountryRoomsDataRepository(apiClientGenerator)
    }
}
