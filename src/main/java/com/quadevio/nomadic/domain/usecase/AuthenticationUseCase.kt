/*
 * Gives callers one entry point for sign-in. The three tokens are read and written through
 * NomadicAppRepository, while the AppAuth work (authorization request, token response, refresh and
 * user data) is passed unchanged to SecurityRepository. The class holds no state of its own, so
 * each call goes straight to a repository.
 */
package com.quadevio.nomadic.domain.usecase

import android.content.Context
import com.quadevio.nomadic.data.source.security.SecurityProviderListener
import com.quadevio.nomadic.domain.model.UserData
import com.quadevio.nomadic.domain.repository.NomadicAppRepository
import com.quadevio.nomadic.domain.repository.SecurityRepository
import javax.inject.Inject
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.TokenResponse

/**
 * AuthenticationUseCase
 */
class AuthenticationUseCase @Inject constructor(
    private val nomadicAppRepository: NomadicAppRepository,
    private val securityRepository: SecurityRepository
) {
    /**
     * There is no backing field. Every get or set calls NomadicAppRepository, so a value lasts
     * only as long as that repository keeps it.
     */
    var accessToken: String
        get() = nomadicAppRepository.getAccessToken()
        set(webToken) = nomadicAppRepository.setAccessToken(webToken)

    var refreshToken: String
        get() = nomadicAppRepository.getRefreshToken()
        set(webToken) = nomadicAppRepository.setRefreshToken(webToken)

    var idToken: String
        get() = nomadicAppRepository.getIdToken()
        set(webToken) = nomadicAppRepository.setIdToken(webToken)

    /**
     * UnsupportedAuthenticationMethod passes straight up from SecurityRepository. The refresh
     * outcome reaches the caller through listener, not through a return value.
     */
    @Throws(ClientAuthentication.UnsupportedAuthenticationMethod::class)
    fun refreshToken(context: Context, listener: SecurityProviderListener) {
        securityRepository.refreshToken(context, listener)
    }

    fun getAuthorizationRequest(): AuthorizationRequest = securityRepository.getAuthorizationRequest()

    fun processTokenResponse(tokenResponse: TokenResponse) =
        securityRepository.processTokenResponse(tokenResponse)

    fun getUserData(): UserData = securityRepository.getUserData()
}
