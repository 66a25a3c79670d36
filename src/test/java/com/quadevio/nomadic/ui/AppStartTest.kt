package com.quadevio.nomadic.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quadevio.nomadic.Backend
import com.quadevio.nomadic.Home
import com.quadevio.nomadic.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app started as the launcher starts it, with the stand-in backends running; what the screen
 * shows is printed. The README's start command runs this.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private fun View.describe(out: StringBuilder) {
        if (visibility != View.VISIBLE) return
        if (this is TextView && text.isNotBlank()) out.append("  ").append(text).append('\n')
        if (this is ViewGroup) (0 until childCount).forEach { getChildAt(it).describe(out) }
    }

    @Test
    fun nobodySignedInTheLauncherShowsTheLoginScreen() {
        Backend.state.reset()
        val activity = Home.launch(10)

        val screen = StringBuilder("Screen: ${activity.javaClass.simpleName}\n")
        activity.window.decorView.describe(screen)
        println(screen)
        assertEquals(LoginActivity::class.java, activity.javaClass)
    }
}
