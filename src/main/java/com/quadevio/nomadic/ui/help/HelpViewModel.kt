/*
 * Decides when the tutorial's start button appears and records that the user finished the
 * tutorial, keyed by the signed-in account name. Initial visibility depends on the first-tutorial
 * flag. Page changes and the start button then send updateButtonVisibility and closeView events to
 * the fragment.
 */
package com.quadevio.nomadic.ui.help

import android.app.Application
import com.quadevio.nomadic.domain.model.UserData
import com.quadevio.nomadic.domain.usecase.AuthenticationUseCase
import com.quadevio.nomadic.domain.usecase.app.FirstStartUseCase
import com.quadevio.nomadic.domain.usecase.app.HelpUseCase
import com.quadevio.nomadic.domain.usecase.user.MyProfileUseCase
import com.quadevio.nomadic.ui.base.ParentViewModel
import com.quadevio.nomadic.ui.base.SingleLiveEvent
import com.beldenor.library2.domain.model.QuadevioEmployee
import com.beldenor.library2.domain.usecase.UseCase
import javax.inject.Inject

class HelpViewModel (private val mApp: Application) : ParentViewModel(mApp){

    @Inject
    lateinit var helpUseCase: HelpUseCase

    @Inject
    lateinit var myProfileUseCase: MyProfileUseCase

    @Inject
    lateinit var authenticationUseCase: AuthenticationUseCase

    @Inject
    lateinit var firstStartUseCase: FirstStartUseCase

    private var employee: UserData

    val updateButtonVisibility = SingleLiveEvent<Boolean>()
    val closeView = SingleLiveEvent<Void>()

    init {
        // Must run before the use cases are read, because the lateinit fields throw until
        // injected.
        viewModelComponent.inject(this)
        employee = authenticationUseCase.getUserData()
        if (firstStartUseCase.isFirstTutorial(employee.accountName)) {
            updateButtonVisibility.call()
        } else {
            updateButtonVisibility.postValue(false)
        }
    }

    fun onPageSelected(position: Int, totalPages: Int) {
        val input = UseCase.None()
        val onSuccess: (QuadevioEmployee?) -> Unit = {
            if (position == (totalPages - 1) && firstStartUseCase.isFirstTutorial(employee.accountName)) {
                updateButtonVisibility.postValue(true)
            }
        }
        val onError: (Throwable) -> Unit = { e -> }
        myProfileUseCase.executeAsync(input, onSuccess, onError, mApp.baseContext)
    }

    fun onStartButtonClicked() {
        // Saved before closeView so the flag is stored by the time the fragment's observer hides
        // the modal.
        firstStartUseCase.saveTutorialUser(employee.accountName)
        closeView.call()
    }
}
