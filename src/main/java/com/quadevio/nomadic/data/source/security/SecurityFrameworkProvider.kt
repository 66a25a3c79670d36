/*
 * Runs sign-in and token refresh through AppAuth against one fixed pair of authorization and token
 * endpoints. getAuthorizationRequest builds the login request. processTokenResponse takes a token
 * response, stores its tokens in NomadicAppRepository, and decodes the ID token into UserData and
 * library credentials. refreshToken reads the stored refresh token, posts a refresh grant, and
 * passes a successful response through processTokenResponse before notifying the listener. The
 * repository is the shared state, so refreshToken depends on a refresh token having been stored
 * earlier.
 */
package com.quadevio.nomadic.data.source.security

import android.content.Context
import android.net.Uri

import com.auth0.android.jwt.JWT
import com.beldenor.library2.data.source.credentials.ESecCredentials
import com.beldenor.library2.data.source.credentials.UserToken
import com.quadevio.nomadic.domain.model.UserData
import com.quadevio.nomadic.domain.repository.NomadicAppRepository

import java.util.UUID
import javax.inject.Inject

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse

class SecurityFrameworkProvider @Inject constructor(private val nomadicAppRepository: NomadicAppRepository,
                                                    private val secCredentials: ESecCredentials) :
    SecurityProvider {

    @Throws(ClientAuthentication.UnsupportedAuthenticationMethod::class)
    override fun refreshToken(
        context: Context,
        listener: SecurityProviderListener
    ) {
        // The endpoints are rebuilt from the constants on each call, and getAuthorizationRequest
        // builds the same pair, so changing a URL constant affects both flows.
        val serviceConfig = AuthorizationServiceConfiguration(
            Uri.parse(AUTHORIZATION_URL),
            Uri.parse(TOKEN_URL)
        )

        // This fresh AuthState only supplies the clientAuthentication for the request; it is never
        // updated with the result.
        val authState = AuthState(serviceConfig)
        val authorizationService = AuthorizationService(context)
        // The grant uses the refresh token that processTokenResponse last saved through the
        // repository.
        val tokenRequest = TokenRequest.Builder(serviceConfig, CLIENT_ID)
            .setGrantType(GRANT_TYPE_REFRESH)
            .setRefreshToken(nomadicAppRepository.getRefreshToken())
            .build()

        authorizationService.performTokenRequest(tokenRequest, authState.clientAuthentication,
            object : AuthorizationService.TokenResponseCallback {
                override fun onTokenRequestCompleted(
                    tokenResponse: TokenResponse?,
                    exception: AuthorizationException?
                ) {
                    // The service is created for this one call, so it is disposed here once the
                    // response arrives, on both outcomes.
                    authorizationService.dispose()
                    // A null response counts as failure; the exception is not forwarded, so the
                    // listener only learns that the refresh failed.
                    if (tokenResponse != null) {
                        // Tokens are stored before the listener is called, so a success handler
                        // can already read the new values.
                        processTokenResponse(tokenResponse)
                        listener.onSucessfulRefreshToken()
                    } else {
                        listener.onErrorRefreshToken()
                    }
                }
            })
    }

    /**
     * Each token is saved only when present, so a response without a refresh token leaves the
     * previously stored one in place.
     */
    override fun processTokenResponse(tokenResponse: TokenResponse) {
        tokenResponse.accessToken?.also { token ->
            nomadicAppRepository.setAccessToken(token)
        }
        tokenResponse.refreshToken?.also { token ->
            nomadicAppRepository.setRefreshToken(token)
        }
        tokenResponse.idToken?.also { token ->
            nomadicAppRepository.setIdToken(token)
            // The ID token is decoded once, and the result feeds both the repository and the
            // library credentials, which get a new random UUID as their third value on every call.
            val userData = userDataOf(token)
            nomadicAppRepository.setUserData(userData)
            // The library's profile calls (KRONOS) read the signed-in user from its credentials.
            secCredentials.saveCredentials(UserToken(userData.accountName, token, UUID.randomUUID().toString()))
        }
    }

    override fun getAuthorizationRequest(): AuthorizationRequest {
        val serviceConfig = AuthorizationServiceConfiguration(
            Uri.parse(AUTHORIZATION_URL),
            Uri.parse(TOKEN_URL)
        )
        val authRequestBuilder = AuthorizationRequest.Builder(
            serviceConfig,
            CLIENT_ID,  // the client id for your application
            "code",  // the response_type value that we are expecting
            Uri.parse(REDIRECT_URI)
        ).setScopes("openid email profile")
        // The OpenID Connect prompt=login value asks the server to show its login form even when a
        // session already exists.
        authRequestBuilder.setPrompt("login")
        return authRequestBuilder.build()
    }

    override fun getUserData(): UserData {
        return nomadicAppRepository.getUserData()
    }

    companion object {
        const val AUTHORIZATION_URL =
            "https://adfs.example/adfs/oauth2/authorize/"
        const val TOKEN_URL = "https://adfs.example/adfs/oauth2/token/"

        const val GRANT_TYPE_REFRESH = "refresh_token"

        /**
         * Claim names read from the ID token, with the upn claim supplying the e-mail address.
         */
        const val ACCOUNT_NAME = "SAM-Account-Name"
        const val EMPLOYEE_NUMBER = "Employee-Number"
        const val EMPLOYEE_MAIL = "upn"

        /** The user an ID token names. */
        fun userDataOf(idToken: String): UserData {
            val jwt = JWT(idToken)
            // A missing claim yields null, and toString turns that into the text "null", so
            // UserData never receives a Kotlin null.
            val accountName = jwt.getClaims()[ACCOUNT_NAME]?.asString().toString()
            val employeeMail = jwt.getClaims()[EMPLOYEE_MAIL]?.asString().toString()
            val employeeNumber = jwt.getClaims()[EMPLOYEE_NUMBER]?.asString().toString()
            // The argument order is employee number, account name, then mail.
            return UserData(
                employeeNumber,
                accountName,
                employeeMail
            )
        }

        private const val CLIENT_ID = "YOUR_CLIENT_ID"
        /**
         * The redirect URI uses the app's custom scheme and must match the one the server expects
         * for this client.
         */
        private const val REDIRECT_URI = "com.quadevio.nomadic://com.quadevio.nomadic/openid"
    }
}
