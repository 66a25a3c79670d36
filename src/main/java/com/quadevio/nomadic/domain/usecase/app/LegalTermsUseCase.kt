/*
 * Stores whether the legal terms were accepted. legalTermsAccepted only writes true, so nothing
 * here withdraws an acceptance once it is given.
 */
package com.quadevio.nomadic.domain.usecase.app

import com.quadevio.nomadic.domain.repository.NomadicAppRepository

import javax.inject.Inject

class LegalTermsUseCase @Inject constructor(
    private val nomadicAppRepository: NomadicAppRepository
) {

    fun isLegalTermsAccepted(): Boolean {
        return nomadicAppRepository.isLegalWasAccepted()
    }

    fun legalTermsAccepted() {
        nomadicAppRepository.setLegalWasAccepted(true)
    }

}
