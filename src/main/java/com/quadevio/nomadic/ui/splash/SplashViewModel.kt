/*
 * Runs the login check once, when the view model is created. The result becomes one of two
 * single-shot events that the splash screen observes. Injection must come before the call.
 */
package com.quadevio.nomadic.ui.splash

import android.app.Application
import com.quadevio.nomadic.domain.usecase.user.CheckLoginUseCase
import com.quadevio.nomadic.ui.base.ParentViewModel
import com.quadevio.nomadic.ui.base.SingleLiveEvent
import com.beldenor.library2.domain.usecase.UseCase
import javax.inject.Inject

class SplashViewModel(app: Application) : ParentViewModel(app) {
    @Inject
    lateinit var checkLoginUseCase: CheckLoginUseCase
    val showHome = SingleLiveEvent<Void>()
    val showLogin = SingleLiveEvent<Void>()

    init {
        viewModelComponent.inject(this)
        // Only a result of true shows home. False, null or a failure all lead to login.
        checkLoginUseCase.executeAsync(
            UseCase.None(),
            { isLoggedIn ->
                if (isLoggedIn == true) showHome.call()
                else showLogin.call()
            },
            { showLogin.call() },
            app.baseContext
        )
    }
}
