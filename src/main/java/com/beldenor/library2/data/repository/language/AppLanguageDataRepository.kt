/*
 * Supplies the list of languages the app can show and the user's chosen one, caching the list in
 * the local database and the choice in preferences. Reads go to the database first and fall back
 * to the remote API. Every API fetch replaces the whole cached list and then re-checks the stored
 * choice against it. After a fetch, the preference therefore names an available language or the
 * default.
 */
package com.beldenor.library2.data.repository.language

import com.beldenor.library2.data.repository.BaseRepository
import com.beldenor.library2.data.source.local.db.QuadevioDatabase
import com.beldenor.library2.data.source.local.db.entity.AppLanguageEntity
import com.beldenor.library2.data.source.local.db.mapper.AppLanguageDBMapper
import com.beldenor.library2.data.source.local.preferences.EPreferences
import com.beldenor.library2.data.source.remote.ApiClientGenerator
import com.beldenor.library2.data.source.remote.QuadevioApi
import com.beldenor.library2.data.source.remote.mapper.AppLanguageApiMapper
import com.beldenor.library2.data.source.remote.model.ServiceResponse
import com.beldenor.library2.data.source.remote.model.appLanguage.AppLanguageRequest
import com.beldenor.library2.data.source.remote.util.ECredentials
import com.beldenor.library2.domain.exception.ApiServiceException
import com.beldenor.library2.domain.exception.RepositoryException
import com.beldenor.library2.domain.model.AppLanguage
import com.beldenor.library2.domain.repository.AppLanguagesRepository
import java.util.Locale
import javax.inject.Inject

internal class AppLanguageDataRepository @Inject constructor(
    private val apiClientGenerator: ApiClientGenerator,
    private val credentials: ECredentials,
    private val database: QuadevioDatabase,
    private val preferences: EPreferences
) : BaseRepository(),
    AppLanguagesRepository {

    /**
     * Falls back to "es_ES" only when nothing has been stored yet. The stored value is not checked
     * against the available list here.
     */
    override fun getMyLanguage() = AppLanguage(preferences.languageApp ?: Constants.default)

    /**
     * An empty table is the only trigger for a network fetch, and that fetch also fills the table
     * for later calls.
     */
    override fun getLanguageAvailable(): List<AppLanguage> {
        val languages = getLanguagesFromDB().map { AppLanguageDBMapper.mapToDomain(it) }

        return when {
            languages.isNotEmpty() -> languages
            else -> getLanguagesFromApi()
        }
    }

    /**
     * Always hits the API, refreshing the cache and possibly changing the stored language as a
     * side effect.
     */
    override fun fetchLanguages(): List<AppLanguage> = getLanguagesFromApi()

    /**
     * Stores the name without checking that it is available and always reports true.
     */
    override fun saveLanguage(appLanguage: AppLanguage): Boolean {
        preferences.languageApp = appLanguage.name
        return true
    }

    private fun getLanguagesFromApi(): List<AppLanguage> {
        val call =
            apiClientGenerator.generateApi(QuadevioApi::class.java).getAppLanguageAvailable(
                AppLanguageRequest(
                    listOf(ServiceResponse(credentials.applicationId))
                )
            )
        val response = executeCall(call)
        if (response.error.isNullOrEmpty()) throw RepositoryException("Error message: No JSONArray Error")
        if (response.error!![0].errorCode != "0") throw ApiServiceException(
            response.error!![0].errorCode,
            response.error!![0].errorMessage
        )
        val listLanguage = AppLanguageApiMapper.mapToDomain(response)
        // Deleting before inserting makes the table mirror the latest reply, dropping languages
        // the server no longer lists. The preference check must come after the insert so it sees
        // the new rows.
        removeAllLanguagesFromDB()
        saveLanguagesInDB(listLanguage.map { AppLanguageDBMapper.mapToData(it) })
        setAppLanguageFromAvailableLanguages()
        return AppLanguageApiMapper.mapToDomain(response)
    }

    private fun saveLanguagesInDB(languageEntities: List<AppLanguageEntity>) {
        database.appLanguageDao().insertLanguages(languageEntities)
    }

    private fun getLanguagesFromDB(): List<AppLanguageEntity> = database.appLanguageDao().loadLanguages()

    private fun removeAllLanguagesFromDB() = database.appLanguageDao().deleteAll()

    // Prefers the device locale; otherwise keeps the stored language if still available, else falls back to the default
    private fun setAppLanguageFromAvailableLanguages() {
        val availableLanguage = getLanguagesFromDB().map { AppLanguageDBMapper.mapToDomain(it) }
        if (availableLanguage.isNotEmpty()) {
            // Matches on Locale.toString(), i.e. language_COUNTRY such as "en_US". With rows
            // [es_ES, en_US] and device locale en_US, the preference becomes en_US. With device
            // fr_FR and stored de_DE, it becomes es_ES.
            val myLocale = availableLanguage.firstOrNull { it.name == Locale.getDefault().toString() }

            when {
                myLocale != null -> preferences.languageApp = myLocale.name
                availableLanguage.firstOrNull { it.name == preferences.languageApp } == null -> preferences.languageApp =
                    Constants.default
            }
        } else {
            preferences.languageApp = Constants.default
        }
    }

    private object Constants {
        const val default = "es_ES"
    }
}
