package com.quadevio.nomadic.domain.repository

import android.content.Context
import com.quadevio.nomadic.data.source.security.SecurityProviderListener
import com.quadevio.nomadic.domain.model.UserData
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.TokenResponse

/**
 * SecurityRepository
 */
interface SecurityRepository {

    /**
     * process Token Response
     */
    fun processTokenResponse(tokenResponse: TokenResponse)

    /**
     * refresh Token
     */
    @Throws(ClientAuthentication.UnsupportedAuthenticationMethod::class)
    fun refreshToken(context: Context, listener: SecurityProviderListener)

    /**
     * getAuthorizationRequest
     */
    fun getAuthorizationRequest(): AuthorizationRequest

    /**
     * getUserData
     */
    fun getUserData(): UserData
}
