package com.quadevio.nomadic

import android.net.Uri
import android.os.Looper
import com.google.gson.Gson
import com.quadevio.nomadic.core.NomadicApp
import com.quadevio.nomadic.data.source.security.SecurityFrameworkProvider
import com.quadevio.nomadic.ui.login.LoginViewModel
import java.net.BindException
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.robolectric.Shadows.shadowOf
import stubs.State
import stubs.StubServer

/**
 * The stand-in backend (stubs/server) on 127.0.0.1:443, where the app's hosts resolve (see the
 * surefire argLine): one per test JVM, its state reset by each test that uses it.
 */
object Backend {
    private val server: StubServer by lazy {
        try {
            StubServer.start(443)
        } catch (e: IllegalStateException) {
            if (e.cause !is BindException) throw e
            error("port 443 is taken: stop the start example or other stand-in server first")
        }
    }

    val state: State get() = server.state()

    /** [login] signs in: the sign-in server's token answer is kept as the login screen keeps it. */
    fun signIn(app: NomadicApp, login: String) {
        val config = AuthorizationServiceConfiguration(
            Uri.parse(SecurityFrameworkProvider.AUTHORIZATION_URL), Uri.parse(SecurityFrameworkProvider.TOKEN_URL))
        val request = TokenRequest.Builder(config, State.CLIENT_ID)
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("-").build()
        LoginViewModel(app).apply {
            tokenResponse = TokenResponse.Builder(request)
                .fromResponseJsonString(Gson().toJson(state.signIn(login))).build()
            putTokensInSessionAndSaveSession()
        }
    }
}

/** Runs the main looper, as the device would, until [done] or 15 s have passed. */
fun awaitMain(done: () -> Boolean) {
    val until = System.currentTimeMillis() + 15000
    while (!done()) {
        check(System.currentTimeMillis() < until) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
