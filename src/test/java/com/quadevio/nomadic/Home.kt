package com.quadevio.nomadic

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.quadevio.nomadic.core.NomadicApp
import com.quadevio.nomadic.ui.main.MainActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.State

/** The home screen as SplashActivity opens it for a signed-in user; the test plays the user. */
object Home {
    val app: NomadicApp get() = RuntimeEnvironment.getApplication() as NomadicApp

    /** The last home screen that [start] started. */
    lateinit var controller: ActivityController<MainActivity>

    /** Signs [login] in at the stand-in and starts MainActivity with the intent SplashActivity sends. */
    fun start(login: String = State.USER, signIn: Boolean = true): MainActivity {
        forgetViewModels()
        if (signIn) Backend.signIn(app, login)
        val intent = MainActivity.newIntent(app, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return controller.get().also { runFor(2000) }
    }

    /** Plays the host: starts the launcher activity, runs the main loop and starts what it asks for. */
    fun launch(seconds: Long = 10): Activity {
        forgetViewModels()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = Robolectric.buildActivity(
            Class.forName(launcher.component!!.className).asSubclass(Activity::class.java), launcher).setup().get()
        val until = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < until) {
            runFor(50)
            val next: Intent = shadowOf(app).nextStartedActivity ?: continue
            activity = Robolectric.buildActivity(
                Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        }
        return activity
    }

    /** The view-model factory is a static that would keep an earlier test's Application (BUILD.md). */
    fun forgetViewModels() = ViewModelProvider.AndroidViewModelFactory::class.java
        .getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)

    /** Paths (with query) of the calls the stand-in received that contain [part]. */
    fun calls(part: String): List<String> = synchronized(Backend.state) {
        Backend.state.requests.map { it["method"].toString() + " " + it["path"] }.filter { it.contains(part) }
    }
}

/** Lets [ms] of device time pass on the main looper, in steps, while the app's threads run. */
fun runFor(ms: Long) {
    repeat((ms / 50).toInt().coerceAtLeast(1)) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(5)
    }
}

/** Runs the main looper until [done], for at most 15 s of real time. */
fun runUntil(done: () -> Boolean) {
    val until = System.currentTimeMillis() + 15000
    while (!done()) {
        check(System.currentTimeMillis() < until) { "timed out" }
        runFor(50)
    }
}

/** A finger's tap on [view] ([dx] from its left, its middle by default), dispatched through its window as the device does. */
fun tap(view: View, dx: Float = view.width / 2f) {
    check(view.isShown) { "not shown: $view" }
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + dx
    val y = at[1] + view.height / 2f
    val time = SystemClock.uptimeMillis()
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, x, y, 0))
    runFor(300)
}

/**
 * Device time passes and [activity]'s window (and a dialog showing over it) is drawn, as the display
 * does, so scrolls (e.g. the tab pager's) reach their place.
 */
fun frames(activity: Activity, ms: Long = 400) {
    val root = activity.window.decorView
    val canvas = android.graphics.Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
    repeat((ms / 50).toInt()) {
        runFor(50)
        root.draw(canvas)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.draw(canvas)
    }
}
