/*
 * Passes stored user data to and from NomadicAppRepository. getUserData can return null, so
 * callers must handle a missing record.
 */
package com.quadevio.nomadic.domain.usecase.app

import com.quadevio.nomadic.domain.model.UserData
import com.quadevio.nomadic.domain.repository.NomadicAppRepository

import javax.inject.Inject

class UserDataUseCase @Inject constructor(
    private val nomadicAppRepository: NomadicAppRepository
) {

    fun getUserData(): UserData? =
        nomadicAppRepository.getUserData()

    fun setUserData(userData: UserData) {
        nomadicAppRepository.setUserData(userData)
    }

}
