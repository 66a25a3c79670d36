/*
 * Starts the main screen for a signed-in user through Home and checks its navigation. The bottom
 * bar icons switch the ViewPager page, and the top menu opens privacy, terms, support and help.
 * The profile is fetched once, the tutorial shows only at an account's first start, and the rooms
 * tab asks for location once. tutorialSeen marks an account's tutorial as seen so the help panel
 * stays closed. page reads the pager position and panel reads the fragment in the main frame.
 */
package com.quadevio.nomadic.ui.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.beldenor.library2.offMain
import com.quadevio.nomadic.Backend
import com.quadevio.nomadic.Home
import com.quadevio.nomadic.R
import com.quadevio.nomadic.runFor
import com.quadevio.nomadic.runUntil
import com.quadevio.nomadic.tap
import com.quadevio.nomadic.ui.help.HelpFragment
import com.quadevio.nomadic.ui.legal.PrivacyPolicyActivity
import com.quadevio.nomadic.ui.legal.TermsUseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.State

/** The home screen of a signed-in user: its tabs, top menu, profile, help and location prompt. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @Before
    fun reset() = Backend.state.reset()

    private fun tutorialSeen(login: String) = Home.app.applicationComponent.getSharedPreferences().setTutorialUser(login)

    private fun MainActivity.page() = findViewById<ViewPager>(R.id.main_content_view_pager).currentItem

    private fun MainActivity.panel() = supportFragmentManager.findFragmentById(R.id.main_fragment_frame)

    @Test
    fun theHomeScreenStartsAndItsTabsAndMenuEntriesWork() {
        tutorialSeen(State.USER)
        val home = Home.start()
        // The country list arrives while the filter panel is hidden and selects the user's office.
        runUntil { Home.calls("ListBuildingAreaFloor").isNotEmpty() }
        // More time passes after the country list call so the filter selection can settle, and the
        // screen must not finish meanwhile.
        runFor(1500)
        assertFalse(home.isFinishing)

        tap(home.findViewById(R.id.lmb_iv_calendar))
        // Calendar icon opens page 1 and my reservations page 0; the rooms tab, checked further
        // down, is page 2.
        assertEquals(1, home.page())
        tap(home.findViewById(R.id.lmb_iv_myreservations))
        assertEquals(0, home.page())

        // Each entry needs the menu opened first; returns the intent that got started, consuming
        // it, or null when none did.
        fun menu(option: Int): Intent? {
            tap(home.findViewById(R.id.toolbar_menu_button))
            runFor(1000)
            tap(home.findViewById(option))
            runFor(1000)
            return shadowOf(home).nextStartedActivity
        }
        assertEquals(PrivacyPolicyActivity::class.java.name, menu(R.id.menu_privacy_policy_option)!!.component!!.className)
        assertEquals(TermsUseActivity::class.java.name, menu(R.id.menu_terms_use_option)!!.component!!.className)
        // Support opens an outside view intent, not a screen of the app.
        assertEquals(Intent.ACTION_VIEW, menu(R.id.menu_support_option)!!.action)
        // A tap on the dimmed area left of the card closes the menu and opens nothing.
        tap(home.findViewById(R.id.toolbar_menu_button))
        runFor(1000)
        val card = home.findViewById<View>(R.id.menu_card)
        // Taps at half the card's left offset, on the dimmed parent outside the card.
        tap(card.parent as View, card.left / 2f)
        runFor(1000)
        assertFalse(card.isShown)
        assertNull(shadowOf(home).nextStartedActivity)
        // Help opens as a fragment in the main frame, so no activity starts.
        assertNull(menu(R.id.menu_help_option))
        assertTrue(home.panel() is HelpFragment)
    }

    @Test
    fun theProfileIsFetchedOnceAndReadBack() {
        tutorialSeen(State.USER)
        Home.start()
        runUntil { Home.calls("DatosPersonales").isNotEmpty() }
        runFor(3000)

        // One personal data fetch and no token call; later reads come from storage.
        assertEquals(1, Home.calls("DatosPersonales").size)
        assertEquals(listOf<String>(), Home.calls("oauth2/token"))
        assertEquals(State.USER, offMain { Home.app.applicationComponent.getQuadevioUserRepository().getUser() }!!.user)

        // A profile that the service cannot give is no sign-in failure: no token refresh, the session stays.
        synchronized(Backend.state) { Backend.state.users[State.USER]!!.hasPersonalData = false }
        Home.start(signIn = false)
        runFor(3000)
        // The second start fetches again, making two calls in all.
        assertEquals(2, Home.calls("DatosPersonales").size)
        assertEquals(listOf<String>(), Home.calls("oauth2/token"))
        assertTrue(offMain { Home.app.applicationComponent.getQuadevioUserRepository().checkLogin() })
    }

    @Test
    fun theTutorialShowsOnceForANewAccountAndItsStartButtonClosesItByTouch() {
        // USER2 has not seen the tutorial, so the help panel opens at start.
        val home = Home.start(State.USER2)
        runFor(1500)
        val help = home.panel() as HelpFragment
        val pager = help.requireView().findViewById<ViewPager>(R.id.vp_fh)
        // On the last page the start button shows.
        pager.currentItem = pager.adapter!!.count - 1
        runFor(1500)
        val start = help.requireView().findViewById<Button>(R.id.button_fh)
        assertEquals(View.VISIBLE, start.visibility)

        tap(start)
        runFor(1500)
        assertFalse(help.isAdded)
        // The touch-blocking view is gone, so the home screen takes touches again.
        assertEquals(View.GONE, home.findViewById<View>(R.id.main_prevent_touch_event_view).visibility)

        // Starting again with the same session, the tutorial is not offered.
        val again = Home.start(State.USER2, signIn = false)
        runFor(1500)
        assertNull(again.panel())
    }

    @Test
    fun theTutorialKeepsItsPagesThroughARotationAndIsOfferedOnlyAtTheFirstStart() {
        Home.start(State.USER2)
        runFor(1500)
        // Recreated as in a rotation; the help panel must come back with its pager.
        Home.controller.recreate()
        runFor(1500)
        val pager = (Home.controller.get().panel() as HelpFragment).requireView().findViewById<ViewPager>(R.id.vp_fh)
        val labels = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<TextView>(R.id.tv_fph_top).text.toString() }
        // The pager's child views are pages 1/4 and 2/4, so the tutorial comes back with its first
        // pages in place.
        assertEquals(setOf("1/4", "2/4"), labels.toSet())

        // The tutorial was left unfinished, but the app's first start is over.
        val again = Home.start(State.USER2, signIn = false)
        runFor(1500)
        assertNull(again.panel())
    }

    @Test
    fun theRoomsTabAsksForLocationOnceThenShowsTheRoomForm() {
        tutorialSeen(State.USER)
        val home = Home.start()
        tap(home.findViewById(R.id.lmb_iv_rooms))
        // The rooms tab first asks for fine location and stays on page 0 until answered.
        val asked = shadowOf(home).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), asked.requestedPermissions.toList())
        assertEquals(0, home.page())

        // Even a denial opens the rooms page.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        runFor(500)
        assertEquals(2, home.page())

        tap(home.findViewById(R.id.lmb_iv_myreservations))
        tap(home.findViewById(R.id.lmb_iv_rooms))
        // Same request object: the second visit asks nothing and opens the page directly.
        assertSame(asked, shadowOf(home).lastRequestedPermission)
        assertEquals(2, home.page())
    }
}
