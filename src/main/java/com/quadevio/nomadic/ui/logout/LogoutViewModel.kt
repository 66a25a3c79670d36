/*
 * Runs the injected logout use case in the background and reports its end to the logout screen
 * through a one-shot event.
 */
package com.quadevio.nomadic.ui.logout

import android.app.Application
import com.quadevio.nomadic.domain.usecase.user.LogoutUseCase
import com.quadevio.nomadic.ui.base.ParentViewModel
import com.quadevio.nomadic.ui.base.SingleLiveEvent
import com.beldenor.library2.domain.usecase.UseCase
import javax.inject.Inject

class LogoutViewModel(private val mApp: Application) : ParentViewModel(mApp) {

    @Inject
    lateinit var logoutUseCase: LogoutUseCase

    val logoutSuccess = SingleLiveEvent<Boolean>()

    init {
        viewModelComponent.inject(this)
    }

    fun onLogoutButtonClicked() {
        // Success posts true and failure calls the same event. Because the fragment's observer
        // ignores the value, it moves to login either way.
        logoutUseCase.executeAsync(UseCase.None(), { logoutSuccess.postValue(true) }, { logoutSuccess.call() }, mApp.baseContext)
    }

}
