/*
 * Requests one user's personal data from the remote API and returns it only when the first address
 * has both a country id and a description. In every other case it returns null, including when the
 * call fails.
 */
package com.quadevio.nomadic.data.repository

import com.quadevio.nomadic.data.source.remote.NomadicAPI
import com.quadevio.nomadic.data.source.remote.model.DatosEmpleadoRequest
import com.quadevio.nomadic.data.source.remote.model.DatosPersonales
import com.quadevio.nomadic.data.source.remote.model.DatosPersonalesRequest
import com.quadevio.nomadic.domain.repository.UserRepository
import com.beldenor.library2.data.repository.BaseRepository
import com.beldenor.library2.data.source.remote.ApiClientGenerator

import javax.inject.Inject

/**
 * Implementación de [UserRepository]
 */
class UserDataRepository @Inject constructor(
        private val apiClientGenerator: ApiClientGenerator
) : BaseRepository(), UserRepository {

    override fun getUserData(user: String): DatosPersonales? {
        try {
            val nomadicApp = apiClientGenerator.generateApi(NomadicAPI::class.java)
            // Only the user value changes between calls. Every other field of the request is a
            // fixed literal.
            val response = nomadicApp.getUserData(
                    DatosPersonalesRequest(
                            user,
                            "",
                            "",
                            "1000",
                            "true",
                            "ES",
                            DatosEmpleadoRequest(user)
                    )
            )
            val datosPersonales = executeCall(response)
            // firstOrNull()!! throws when the address list is empty. The catch below turns that
            // into null, the same result as a missing country id or description.
            return if (datosPersonales.datosPersonales.direccion.firstOrNull()!!.countryid != null &&
                    datosPersonales.datosPersonales.direccion.firstOrNull()!!.addressdesc != null) {
                 datosPersonales
            } else{
                null
            }
        } catch (e: Exception) {
            // Network errors and incomplete data both end here as null, so callers cannot tell
            // them apart.
            return null
        }
    }
}
