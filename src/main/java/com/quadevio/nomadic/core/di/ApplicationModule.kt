/*
 * Supplies the application-wide objects built from the Application passed to the constructor,
 * which is the module's only outside state. These are the Quadevio client, three database-backed
 * data sources, preferences, the location stack and the notification provider. Several providers
 * feed each other through Dagger. The fused client and location request build the
 * LocationProvider, and the notification provider is handed to MyReservationsDataSource. The
 * security provider pulls NomadicAppRepository from RepositoryModule.
 */
package com.quadevio.nomadic.core.di

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.quadevio.nomadic.BuildConfig
import com.quadevio.nomadic.data.source.FreeSeatingDataSource
import com.quadevio.nomadic.data.source.MyReservationsDataSource
import com.quadevio.nomadic.data.source.OfficesDataSource
import com.quadevio.nomadic.data.source.local.NomadicLocalData
import com.quadevio.nomadic.data.source.local.db.AppDatabase
import com.quadevio.nomadic.data.source.local.preferences.NomadicPreferences
import com.quadevio.nomadic.data.source.location.LocationFrameworkProvider
import com.quadevio.nomadic.data.source.location.LocationProvider
import com.quadevio.nomadic.data.source.notification.NotificationFrameworkProvider
import com.quadevio.nomadic.data.source.notification.NotificationProvider
import com.quadevio.nomadic.data.source.security.SecurityFrameworkProvider
import com.quadevio.nomadic.data.source.security.SecurityProvider
import com.quadevio.nomadic.domain.repository.NomadicAppRepository
import com.quadevio.nomadic.ui.util.ModalFactory
import com.beldenor.library2.core.Quadevio
import com.beldenor.library2.data.source.credentials.ESecCredentials
import com.beldenor.library2.data.util.ECipher
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest

import dagger.Module
import dagger.Provides

import java.util.concurrent.Executors

import javax.inject.Singleton

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Esta clase es siempre necesaria para que Dagger pueda proveer objetos de clases que se definan
 * y que serán usados por el framework. Con esto se puede crear un componente específico para la
 * aplicación y necesitará clases y "providers".
 */

@Module
class ApplicationModule(private val mApplication: Application) {

    /**
     * This provider is unscoped, but it always returns the same Application, so every injection
     * sees one instance.
     */
    @ApplicationContext
    @Provides
    fun provideContext(): Context {
        return mApplication
    }

    @Provides
    @Singleton
    fun provideQuadevio(): Quadevio {
        // @Singleton means this is built once per component. HttpLoggingInterceptor at Level.NONE
        // logs nothing, so HTTP traffic goes unlogged unless the level is raised.
        return Quadevio.getInstance(mApplication, "APP_ID_PLACEHOLDER", BuildConfig.ENVIRONMENT)
                .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
    }

    @Provides
    @Singleton
    fun provideMyReservationsDataSource(database: AppDatabase, notificationProvider: NotificationProvider): MyReservationsDataSource {
        // Each data source gets its own single-thread executor, so its tasks run one at a time in
        // submission order. @Singleton limits this to one executor per source for the component's
        // lifetime.
        val executor = Executors.newSingleThreadExecutor()
        return MyReservationsDataSource(database,executor,notificationProvider)
    }

    @Provides
    @Singleton
    fun provideOfficesDataSource(database: AppDatabase): OfficesDataSource {
        val executor = Executors.newSingleThreadExecutor()
        return OfficesDataSource(database, executor)
    }

    @Provides
    @Singleton
    fun provideFreeSeatingDataSource(database: AppDatabase): FreeSeatingDataSource {
        // Same pattern as the other two sources: a separate executor, so free-seating work never
        // queues behind office or reservation work.
        val executor = Executors.newSingleThreadExecutor()
        return FreeSeatingDataSource(database, executor)
    }

    @ApplicationContext
    @Provides
    fun provideNomadicLocalData(): NomadicLocalData {
        return NomadicLocalData()
    }

    @ApplicationContext
    @Provides
    fun provideSharedPreferences(): SharedPreferences {
        // Android returns the same SharedPreferences object for a given name within a process, so
        // repeated calls share the private_preferences file and its cached values.
        return mApplication.getSharedPreferences("private_preferences", Context.MODE_PRIVATE)
    }

    @Provides
    fun provideNomadicPreferences(cipher: ECipher): NomadicPreferences {
        // This calls provideSharedPreferences directly instead of taking it as a parameter.
        // Because the provider is unscoped, each injection point gets a new NomadicPreferences
        // wrapper over the same file.
        return NomadicPreferences(provideSharedPreferences(), cipher)

    }

    @ApplicationContext
    @Provides
    fun provideModalFactory(): ModalFactory {
        return ModalFactory()
    }

    /*
    Providers start
     */

    @Provides
    @Singleton
    fun provideSecurityProvider(appDataRepository: NomadicAppRepository, secCredentials: ESecCredentials): SecurityProvider {
        // NomadicAppRepository comes from RepositoryModule, so this provider ties the two modules
        // together inside ApplicationComponent.
        return SecurityFrameworkProvider(appDataRepository, secCredentials)
    }

    @Provides
    @Singleton
    fun provideFusedClient(): FusedLocationProviderClient {
        return FusedLocationProviderClient(mApplication)
    }

    @Provides
    @Singleton
    fun provideLocationRequest(): LocationRequest {
        // High accuracy is requested with a normal update interval of 10000 ms (10 s). The app may
        // also accept updates as often as every 1000 ms (1 s) when they are available sooner.
        return LocationRequest().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = 10000L
            fastestInterval = 1000L
        }
    }

    @Provides
    @Singleton
    fun provideLocationProvider(fusedLocationProviderClient: FusedLocationProviderClient, locationRequest: LocationRequest): LocationProvider {
        // Both arguments are singletons, so every location consumer shares one fused client and
        // one request configuration.
        return LocationFrameworkProvider(fusedLocationProviderClient, locationRequest)
    }

    @Provides
    @Singleton
    fun provideNotificationProvider(): NotificationProvider {
        // The cast is non-null, so it throws if the system returns no alarm service.
        val alarm = mApplication.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        return NotificationFrameworkProvider(mApplication, alarm)

    }
    /*
    Providers end
     */
}
