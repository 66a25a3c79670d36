/*
 * Supplies subclasses with the app language stored in preferences, or a fixed locale string when
 * none is stored.
 */
package com.quadevio.nomadic.data.repository

import com.beldenor.library2.data.repository.BaseRepository
import com.beldenor.library2.data.source.local.preferences.EPreferences

abstract class MyBaseRepository(
    private val preferences: EPreferences
) : BaseRepository() {

    protected val myLanguage: String
        get() = preferences.languageApp ?: "es_ES"

}
