package com.beldenor.library2.core.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import com.beldenor.library2.core.Quadevio
import com.beldenor.library2.data.repository.app.AppDataRepository
import com.beldenor.library2.data.repository.language.AppLanguageDataRepository
import com.beldenor.library2.data.repository.photo.PhotoDataRepository
import com.beldenor.library2.data.repository.search.SearchDataRepository
import com.beldenor.library2.data.repository.user.QuadevioUserDataRepository
import com.beldenor.library2.data.source.credentials.ESecCredentials
import com.beldenor.library2.data.source.credentials.SecCredentialsImpl
import com.beldenor.library2.data.source.local.ProfileDataSource
import com.beldenor.library2.data.source.local.db.QuadevioDatabase
import com.beldenor.library2.data.source.local.preferences.EPreferences
import com.beldenor.library2.data.source.local.preferences.EPreferencesImpl
import com.beldenor.library2.data.source.remote.ApiClientGenerator
import com.beldenor.library2.data.source.remote.RetrofitApiClientGenerator
import com.beldenor.library2.data.source.remote.util.CredentialsImpl
import com.beldenor.library2.data.source.remote.util.ECredentials
import com.beldenor.library2.data.source.user.ESecUser
import com.beldenor.library2.data.source.user.SecUserImpl
import com.beldenor.library2.data.util.CipherImpl
import com.beldenor.library2.data.util.ECipher
import com.beldenor.library2.domain.repository.AppLanguagesRepository
import com.beldenor.library2.domain.repository.EAppRepository
import com.beldenor.library2.domain.repository.QuadevioUserRepository
import com.beldenor.library2.domain.repository.PhotoRepository
import com.beldenor.library2.domain.repository.SearchRepository
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Singleton

@Module
class EApplicationModule(private val mApplication: Application){

    @Provides
    @Singleton
    fun provideApplication(): Application {
        return mApplication
    }

    /**
     * User database provider to communicate the database
     */
    @Provides
    @Singleton
    fun provideAppDatabase(): QuadevioDatabase {
        // A schema version change without a matching migration drops and recreates all tables,
        // losing stored rows instead of failing at open. Renaming the file starts an empty
        // database.
        return Room.databaseBuilder(mApplication.applicationContext,
            QuadevioDatabase::class.java, "beldeNor")
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * Provider to shared preferences
     */
    @Singleton
    @Provides
    fun provideSharedPreferences(): SharedPreferences {
        // Private to this app. Changing the file name leaves earlier values in the old file,
        // unread.
        return mApplication.getSharedPreferences("beldenor_preference_file", Context.MODE_PRIVATE)
    }

    /**
     * Preferences provider
     * @param sharedPreferences provided by [provideSharedPreferences]
     * @param cipher provided by [provideCipher]
     * @return Preferences implementation
     */
    @Singleton
    @Provides
    fun provideEPreferences(sharedPreferences : SharedPreferences, cipher: ECipher): EPreferences{
        // The cipher is the same singleton handed to SecUserImpl and SecCredentialsImpl.
        return EPreferencesImpl(sharedPreferences, cipher)
    }

    /**
     * API client provider
     * @param quadevio provided by [QuadevioBuild]
     * @param preferences provided by [provideEPreferences]
     * @return Api Client Generator implementation
     */
    @Singleton
    @Provides
    fun provideApiClientGenerator(quadevio: Quadevio, preferences: EPreferences): ApiClientGenerator {
        // All repositories receive this one generator instance.
        return RetrofitApiClientGenerator(quadevio, preferences)
    }

    @Singleton
    @Provides
    fun provideSecUser(database: QuadevioDatabase, cipher: ECipher): ESecUser {
        // Shares the singleton database with the language and photo repositories.
        return SecUserImpl(database, cipher)
    }

    @Singleton
    @Provides
    fun provideSecCredentials(preferences: EPreferences, cipher: ECipher): ESecCredentials {
        // Built from preferences and cipher, both of which trace back to Quadevio.
        return SecCredentialsImpl(preferences, cipher)
    }

    @Singleton
    @Provides
    fun provideECredentials(quadevio: Quadevio, secCredentials: ESecCredentials): ECredentials {
        return CredentialsImpl(quadevio, secCredentials)
    }

    @Singleton
    @Provides
    fun provideCipher(quadevio: Quadevio): ECipher {
        // Built from Quadevio, so every provider needing a cipher (preferences, user, credentials)
        // also needs Quadevio bound.
        return CipherImpl(quadevio)
    }

    @Singleton
    @Provides
    fun provideDataSource(secUser: ESecUser): ProfileDataSource {
        // This executor runs its tasks one at a time, in submission order. Only one instance
        // exists because the data source is a singleton.
        val executor: Executor = Executors.newSingleThreadExecutor()
        return ProfileDataSource(secUser, executor)
    }

    /**
     * User repository provider
     * @param api provided by [provideApiClientGenerator]
     * @param credentials provided by [provideECredentials]
     * @param secUser provided by [provideSecUser]
     * @param secCredentials provided by [provideSecCredentials]
     * @param dataSource provided by [provideDataSource]
     * @param preferences provided by [provideEPreferences]
     * @return User Data Repository implementation
     */
    @Singleton
    @Provides
    fun provideQuadevioUserRepository(api: ApiClientGenerator,
                                    credentials: ECredentials,
                                    secUser: ESecUser,
                                    secCredentials: ESecCredentials,
                                    dataSource: ProfileDataSource,
                                    preferences: EPreferences): QuadevioUserRepository {
        // A single instance is shared by all injectors. The same api, credentials and preferences
        // singletons also go to the other repositories.
        return QuadevioUserDataRepository(api,
            credentials,
            secUser,
            secCredentials,
            dataSource,
            preferences)
    }

    /**
     * Apps repository provider
     * @param api provided by [provideApiClientGenerator]
     * @param credentials provided by [provideECredentials]
     * @return Apps Data Repository implementation
     */
    @Singleton
    @Provides
    fun provideAppRepository(api: ApiClientGenerator, credentials: ECredentials): EAppRepository {
        return AppDataRepository(api, credentials)
    }

    /**
     * App Languages repository provider
     * @param api provided by [provideApiClientGenerator]
     * @param credentials provided by [provideECredentials]
     * @param database provided by [provideAppDatabase]
     * @param preferences provided by [provideEPreferences]
     * @return App Languages Data Repository implementation
     */
    @Singleton
    @Provides
    fun provideAppLanguageRepository(api: ApiClientGenerator,
                                     credentials: ECredentials,
                                     database: QuadevioDatabase,
                                     preferences: EPreferences) : AppLanguagesRepository {
        return AppLanguageDataRepository(api, credentials, database, preferences)
    }

    /**
     * Photo repository provider
     * @param api provided by [provideApiClientGenerator]
     * @param credentials provided by [provideECredentials]
     * @param database provided by [provideAppDatabase]
     * @return Photos Data Repository implementation
     */
    @Singleton
    @Provides
    fun providePhotoRepository(api: ApiClientGenerator,
                               credentials: ECredentials,
                               database: QuadevioDatabase): PhotoRepository {
        return PhotoDataRepository(api, credentials, database)
    }

    /**
     * Search repository provider
     * @param api provided by [provideApiClientGenerator]
     * @param credentials provided by [provideECredentials]
     * @return Search Data Repository implementation
     */
    @Singleton
    @Provides
    fun provideSearchRepository(api: ApiClientGenerator, credentials: ECredentials): SearchRepository {
        return SearchDataRepository(api, credentials)
    }

}
