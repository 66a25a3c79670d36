/*
 * Reads the stored first-run help flag. setFirstStartHelp only ever writes false, so after it is
 * called the help counts as shown.
 */
package com.quadevio.nomadic.domain.usecase.app

import com.quadevio.nomadic.domain.repository.NomadicAppRepository

import javax.inject.Inject

class HelpUseCase @Inject constructor(
    private val nomadicAppRepository: NomadicAppRepository
) {

    fun isFirstStartHelp(): Boolean {
        return nomadicAppRepository.isFirstStartHelp()
    }

    fun setFirstStartHelp() {
        nomadicAppRepository.setFirstStartHelp(false)
    }

}
