package com.quadevio.nomadic.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quadevio.nomadic.Backend
import com.quadevio.nomadic.ui.login.LoginActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app started as the launcher starts it, with the stand-in backends running; what the screen
 * shows is printed. The README's start command runs this.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /** Plays the host: starts the launcher activity, runs the main loop and starts what it asks for. */
    private fun launch(seconds: Long): Activity {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = Robolectric.buildActivity(
            Class.forName(launcher.component!!.className).asSubclass(Activity::class.java), launcher).setup().get()
        val until = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val next: Intent = shadowOf(app).nextStartedActivity ?: continue
            activity = Robolectric.buildActivity(
                Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        }
        return activity
    }

    private fun View.describe(out: StringBuilder) {
        if (visibility != View.VISIBLE) return
        if (this is TextView && text.isNotBlank()) out.append("  ").append(text).append('\n')
        if (this is ViewGroup) (0 until childCount).forEach { getChildAt(it).describe(out) }
    }

    @Test
    fun nobodySignedInTheLauncherShowsTheLoginScreen() {
        Backend.state.reset()
        val activity = launch(10)

        val screen = StringBuilder("Screen: ${activity.javaClass.simpleName}\n")
        activity.window.decorView.describe(screen)
        println(screen)
        assertEquals(LoginActivity::class.java, activity.javaClass)
    }
}
