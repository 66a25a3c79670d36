/*
 * Tracks one-time onboarding steps in NomadicAppRepository. It keeps a device-wide first-start
 * flag plus per-user collections of names that have passed the legal screen and the tutorial.
 */
package com.quadevio.nomadic.domain.usecase.app

import com.quadevio.nomadic.domain.repository.NomadicAppRepository

import javax.inject.Inject

class FirstStartUseCase @Inject constructor(
    private val nomadicAppRepository: NomadicAppRepository
) {

    /**
     * Returns the stored first-start flag and clears it, so only the first call ever gets true.
     */
    fun isFirstStart(): Boolean {
        val firstStart = nomadicAppRepository.isFirstStart()
        nomadicAppRepository.setFirstStart(false)
        return firstStart
    }

    /**
     * Stays true until saveLegalUser or saveTutorialUser stores this exact name.
     */
    fun isFirstLegal(userName: String) =
        !nomadicAppRepository.getLegalUsers().contains(userName)

    fun isFirstTutorial(userName: String) =
        !nomadicAppRepository.getTutorialUsers().contains(userName)

    fun saveLegalUser(userName: String) {
        nomadicAppRepository.setLegalUser(userName)
    }

    /**
     * Finishing the tutorial also records the legal step, so isFirstLegal turns false for the same
     * name.
     */
    fun saveTutorialUser(userName: String) {
        nomadicAppRepository.setTutorialUser(userName)
        nomadicAppRepository.setLegalUser(userName)
    }

}
