package com.quadevio.nomadic.ui.login

import android.app.Application

import com.quadevio.nomadic.R
import com.quadevio.nomadic.data.source.security.SecurityFrameworkProvider
import com.quadevio.nomadic.domain.exception.LimitLoginException
import com.quadevio.nomadic.domain.model.UserData
import com.quadevio.nomadic.domain.usecase.AuthenticationUseCase
import com.quadevio.nomadic.domain.usecase.app.FirstStartUseCase
import com.quadevio.nomadic.domain.usecase.app.LegalTermsUseCase
import com.quadevio.nomadic.domain.usecase.user.MyProfileUseCase
import com.quadevio.nomadic.domain.usecase.user.StartAppUseCase
import com.quadevio.nomadic.ui.base.ParentViewModel
import com.quadevio.nomadic.ui.base.SingleLiveEvent
import com.quadevio.nomadic.ui.login.model.ErrorUI
import com.beldenor.library2.domain.exception.NoConnectionException
import com.beldenor.library2.domain.exception.UnauthorizedException
import com.beldenor.library2.domain.usecase.UseCase

import javax.inject.Inject

import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.TokenResponse

/**
 * Runs the login flow: the OAuth request, then the legal-terms check, then app start.
 */
class LoginViewModel(var mApp: Application) : ParentViewModel(mApp) {

    @Inject
    lateinit var startAppUseCase: StartAppUseCase
    @Inject
    lateinit var firstStartUseCase: FirstStartUseCase
    @Inject
    lateinit var userUseCase: MyProfileUseCase
    @Inject
    lateinit var authenticationUseCase: AuthenticationUseCase
    @Inject
    lateinit var legalTermsUseCase: LegalTermsUseCase
    /**
     * Set only by checkLegal. Calling onConditionsAccepted before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var employee: UserData
    /**
     * Must be non-null before startApp runs, because the token step dereferences it with !!.
     */
    var tokenResponse: TokenResponse? = null


    val loading = SingleLiveEvent<Boolean>()
    val version = SingleLiveEvent<String>()
    val goToHome = SingleLiveEvent<Void>()
    val showLegalConditionsModal = SingleLiveEvent<Void>() //legal conditions modal
    val doLogin = SingleLiveEvent<AuthorizationRequest>() //oAuth authorization request
    val showError = SingleLiveEvent<ErrorUI>() //errors to show on screen

    init {
        // Injection runs in init, so the lateinit use cases are set before any method can read
        // them.
        viewModelComponent.inject(this)
    }

    fun onLoginButtonClicked() {
        // Reset to false only by startApp's success or error callback.
        loading.postValue(true)
        doOauthLogin()
    }

    private fun doOauthLogin() {
        doLogin.postValue(authenticationUseCase.getAuthorizationRequest())
    }

    /**
     * Flow to register legal conditions accepted and then starts the app initialization
     */
    fun onConditionsAccepted() {
        //Step 1. Mark acceptance of legal conditions for current user
        firstStartUseCase.saveLegalUser(employee.accountName)
        legalTermsUseCase.legalTermsAccepted()

        //Step 2. Start App Initialization
        startApp()
    }

    fun putTokensInSessionAndSaveSession() {
        //Step 1. Puts tokens in session.
        authenticationUseCase.processTokenResponse(tokenResponse!!)
    }

    /**
     * Flow to process legal conditions visualization. Gets the current user data and calls
     * the show conditions modal if legal conditions are not yet accepted for the user
     */
    fun checkLegal() {

        // Must come before onConditionsAccepted, which reads employee.accountName. The account is
        // the one signing in, named by the new ID token, which startApp stores only later.
        employee = tokenResponse?.idToken?.let { SecurityFrameworkProvider.userDataOf(it) }
            ?: authenticationUseCase.getUserData()

        if (firstStartUseCase.isFirstLegal(employee.accountName)) {

            //If conditions not accepted before for current user then show conditions modal
            showLegalConditionsModal.call()

        } else {

            //If conditions accepted for current user then start login
            startApp()
        }
    }


    /**
     * Tokens go into the session first, so they are in place before the init use case starts. On
     * failure, exception types without a case of their own show the server error. Loading is
     * cleared on both paths.
     */
    fun startApp() {

        //Step 1. Tokens into Session
        putTokensInSessionAndSaveSession()

        //Step 2. Call for appInit use case
        startAppUseCase.executeAsync(

                UseCase.None(),
                onSuccess = {
                    loading.postValue(false)
                    goToHome.call()
                },
                onError = {

                    var message: String

                    when (it) {
                        is NoConnectionException -> message =
                                mApp.baseContext.getString(R.string.beldenor_general_alert_no_internet_connection)
                        is UnauthorizedException -> message =
                                mApp.baseContext.getString(R.string.login_error_user_pass)
                        is LimitLoginException -> message =
                                mApp.baseContext.getString(R.string.login_error_un)
                        else -> message =
                                mApp.baseContext.getString(R.string.login_error_server)
                    }
                    showError.postValue(ErrorUI(true, message))
                    loading.postValue(false)
                },
                context = mApp.baseContext)
    }

    fun onPause() {}
}
