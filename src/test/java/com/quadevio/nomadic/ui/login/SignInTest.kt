/*
 * Drives the whole AppAuth sign-in through Robolectric. The login button starts the authorization
 * activity, and the authorize page is fetched over HTTP with a login hint instead of in a browser.
 * The redirect's Location then travels back through the redirect receiver and the management
 * activity into the login screen's result. The other tests cover the legal dialog per account, a
 * refused unit, logout, session expiry on resume and at start, the password help mail link, and a
 * language change restarting home. Each test starts from a reset Backend state.
 */
package com.quadevio.nomadic.ui.login

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.quadevio.nomadic.Backend
import com.quadevio.nomadic.Home
import com.quadevio.nomadic.R
import com.quadevio.nomadic.runFor
import com.quadevio.nomadic.runUntil
import com.quadevio.nomadic.tap
import com.quadevio.nomadic.ui.main.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.RedirectUriReceiverActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.State

/** Signing in and out: the login screen, the legal acceptance, logout, session expiry, language. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp") // a phone's screen: the legal terms dialog needs its height
class SignInTest {

    private val app get() = Home.app

    @Before
    fun reset() = Backend.state.reset()

    /** The device's browser, as AppAuth looks for one (the page itself is fetched by [signIn]). */
    @Before
    fun installBrowser() {
        // A signed package with a browsable, default activity for http and https is registered so
        // the browser query has a match.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply {
            packageName = browser.packageName
            signatures = arrayOf(Signature("00"))
        })
        packages.addActivityIfNotPresent(browser)
        packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    /**
     * Home.forgetViewModels runs first; the screen is then built directly from the login intent
     * with no extra.
     */
    private fun loginScreen(): LoginActivity = Home.forgetViewModels().let {
        Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.newIntent(app, null)).setup().get()
    }

    /** Taps the login button; the browser's part (the stand-in's authorize page) is played for [login]. */
    private fun signIn(screen: LoginActivity, login: String) {
        tap(screen.findViewById(R.id.it_button_login))
        val authorization = shadowOf(screen).nextStartedActivityForResult
        // The other start issued by the tap is consumed so later peeks only see new starts.
        shadowOf(screen).nextStartedActivity
        val manager = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, authorization.intent).setup()
        // The management activity starts the browser on the authorize page; only its URI is taken.
        val page = shadowOf(manager.get()).nextStartedActivity.data!!
        // The login hint picks which seeded user the authorize page signs in.
        val browser = URL("$page&login_hint=$login").openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header with the app's redirect URI can be
        // read.
        browser.instanceFollowRedirects = false
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(browser.getHeaderField("Location")))
        val receiver = Robolectric.buildActivity(RedirectUriReceiverActivity::class.java, redirect).create().get()
        // The receiver forwards the redirect to the management activity, which on resume finishes
        // with the result handed to the login screen below.
        manager.pause().newIntent(shadowOf(receiver).nextStartedActivity).resume()
        val result = shadowOf(manager.get())
        shadowOf(screen).receiveResult(authorization.intent, result.resultCode, result.resultIntent)
        // Ends at the first of: legal dialog shown, an activity started, or the error layout
        // visible.
        runUntil { legalShown() || shadowOf(screen).peekNextStartedActivity() != null ||
            screen.findViewById<View>(R.id.ll_login_error_layout).isShown }
    }

    private fun acceptLegal() {
        val legal = ShadowDialog.getLatestDialog()
        tap(legal.findViewById<CheckBox>(R.id.legal_login_checkbox))
        tap(legal.findViewById<Button>(R.id.legal_login_confirm_button))
        // The next screen starts from the application context, so the app's shadow is watched.
        runUntil { shadowOf(app).peekNextStartedActivity() != null }
    }

    /** The next start from the launcher goes straight to the login screen, calling no service. */
    private fun nextStartIsTheLoginScreen() {
        // Cleared so only the calls of this one start are checked.
        Backend.state.requests.clear()
        assertTrue(Home.launch(6) is LoginActivity)
        assertEquals(listOf<String>(), Home.calls("/"))
    }

    private fun legalShown() = ShadowDialog.getLatestDialog()?.isShowing == true

    private fun startedHome(screen: Activity) =
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

    @Test
    fun eachNewAccountAcceptsTheLegalTermsOnceUnderItsOwnName() {
        val first = Home.launch(6) as LoginActivity
        signIn(first, State.USER)
        // With the box unticked, confirming leaves the dialog open.
        tap(ShadowDialog.getLatestDialog().findViewById<Button>(R.id.legal_login_confirm_button)) // box not ticked
        runFor(500)
        assertTrue(legalShown())
        acceptLegal()
        startedHome(first)

        // Drops the previous dialog so legalShown reflects only the next sign-in.
        ShadowDialog.reset()
        val second = loginScreen()
        signIn(second, State.USER2)
        assertTrue(legalShown())
        acceptLegal()
        startedHome(second)
        // Accepted accounts are kept in acceptance order.
        assertEquals(listOf(State.USER, State.USER2), app.applicationComponent.getSharedPreferences().getLegalUsers())

        ShadowDialog.reset()
        val again = loginScreen()
        signIn(again, State.USER2)
        // USER2 already accepted, so no dialog shows and home starts directly.
        assertFalse(legalShown())
        startedHome(again)
    }

    @Test
    fun aRefusedUnitIsToldItMayNotUseTheApp() {
        // Legal accepted beforehand, so the error comes from the refused unit, not from the
        // dialog.
        app.applicationComponent.getSharedPreferences().setLegalUser(State.USER_LGS)
        val screen = loginScreen()
        signIn(screen, State.USER_LGS)
        assertEquals(app.getString(R.string.login_error_un), screen.findViewById<TextView>(R.id.login_error_textview).text)
        nextStartIsTheLoginScreen()
    }

    @Test
    fun afterLoggingOutTheNextStartGoesStraightToTheLoginScreen() {
        app.applicationComponent.getSharedPreferences().setTutorialUser(State.USER)
        val home = Home.start()
        tap(home.findViewById(R.id.toolbar_menu_button))
        runFor(1000)
        tap(home.findViewById(R.id.ll_menu_logout_option))
        runFor(1500)
        tap(home.findViewById(R.id.logout_button))
        runUntil { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // Logging out removes USER's registered devices from the service.
        assertTrue(Backend.state.devicesOf(State.USER).isEmpty())

        nextStartIsTheLoginScreen()
    }

    @Test
    fun anExpiredSessionLeadsToTheLoginScreenAndStaysThere() {
        app.applicationComponent.getSharedPreferences().setTutorialUser(State.USER)
        val home = Home.start()
        // Both tokens are made invalid, so a refresh cannot save the session.
        Backend.state.expireAccess(null)
        Backend.state.revokeRefresh(null)
        // The reservations are reloaded each time the screen comes back.
        Home.controller.pause().resume()
        runUntil { home.findViewById<Button>(R.id.modal_positive_button) != null }
        tap(home.findViewById(R.id.modal_positive_button))
        val expired = shadowOf(home).nextStartedActivity
        // The modal's button starts an intent back to home carrying SESSION_EXPIRED_ERROR;
        // delivering it as a new intent sends home to the login screen.
        assertEquals("SESSION_EXPIRED_ERROR", expired.getStringExtra("INTENT_STATUS"))
        Home.controller.newIntent(expired)
        runUntil { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // The session is cleared asynchronously, so the wait ends only once checkLogin turns
        // false.
        runUntil { !app.applicationComponent.getQuadevioUserRepository().checkLogin() }
        nextStartIsTheLoginScreen()
    }

    @Test
    fun aSessionThatExpiredWhileTheAppWasClosedEndsAtTheNextStart() {
        Backend.signIn(app, State.USER)
        Backend.state.expireAccess(null)
        Backend.state.revokeRefresh(null)
        // The launch finds the stored session no longer valid and ends it.
        Home.launch(6)
        runUntil { !app.applicationComponent.getQuadevioUserRepository().checkLogin() }
        nextStartIsTheLoginScreen()
    }

    @Test
    fun thePasswordProblemLinkOpensItsModalAndItsMailLink() {
        val screen = loginScreen()
        runFor(1000)
        tap(screen.findViewById(R.id.login_password_problem))
        tap(screen.findViewById(R.id.password_email_textview))
        val chooser = shadowOf(screen).nextStartedActivity
        // The mail intent is wrapped in a chooser and read from EXTRA_INTENT.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Uri.parse("mailto:" + app.getString(R.string.password_problem_email)), mail.data)
    }

    @Test
    fun aChangedDeviceLanguageRefetchesAndReloadsTheHomeScreen() {
        app.applicationComponent.getSharedPreferences().setTutorialUser(State.USER)
        // Reads the stored language from the preference file under APP_LANGUAGE.
        val language = { app.getSharedPreferences("beldenor_preference_file", 0).getString("APP_LANGUAGE", null) }
        Home.start()
        // At the start the app takes the device's language (en_US here) from the offered ones.
        runUntil { language() == "en_US" }
        runFor(1000)
        // Counts reservation fetches so far, so the reload can be shown to fetch again.
        val reservations = Home.calls("v1/Reserve").size

        Locale.setDefault(Locale("es", "ES"))
        // A configuration change on the application with the new default locale sets off the
        // switch.
        app.onConfigurationChanged(Configuration(app.resources.configuration))
        runUntil { shadowOf(app).peekNextStartedActivity() != null }
        val reload = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, reload.component!!.className)
        // The restart comes from the application context, which needs the new-task flag.
        assertTrue(reload.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals("es_ES", language())
        assertTrue(Home.calls("v1/Reserve").size > reservations)
    }
}
