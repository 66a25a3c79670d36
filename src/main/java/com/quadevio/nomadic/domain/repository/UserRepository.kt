package com.quadevio.nomadic.domain.repository

import com.quadevio.nomadic.data.source.remote.model.DatosPersonales

/**
 * UserRepository
 */
interface UserRepository {
    /**
     * get User Data
     */
    fun getUserData(user: String): DatosPersonales?
}
