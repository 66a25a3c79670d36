/*
 * Base for the app's activities: it logs every lifecycle callback with the concrete class name,
 * sets the window background and routes the back key. Back presses go first to a listener
 * registered through setOnActivityListener, then to closeApp when the activity is MainActivity,
 * and otherwise to the default handling. showLoading and hideLoading drive an overlay with id
 * loading taken from the subclass layout. They fade the overlay and spin its three circle images
 * with animations that repeat without end. showWarningMessage shows a dialog with a single OK
 * button.
 */
package com.quadevio.nomadic.ui.base

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.quadevio.nomadic.R
import com.quadevio.nomadic.ui.main.MainActivity
import com.quadevio.nomadic.ui.util.closeApp

import timber.log.Timber

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Only one listener is held: setting a new one replaces the old one, and null restores the
     * default back handling.
     */
    private var onNomadicActivityListener: OnActivityListener? = null

    /**
     * Lazy, so each animation is loaded on the first showLoading and the same instance is reused
     * on later calls.
     */
    private val animationCircle1 by lazy { loadInfiniteAnimation(R.anim.loading_rotation_circle1) }
    private val animationCircle2 by lazy { loadInfiniteAnimation(R.anim.loading_rotation_circle2) }
    private val animationCircle3 by lazy { loadInfiniteAnimation(R.anim.loading_rotation_circle3) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.d(this@BaseActivity.javaClass.simpleName + ".onCreate()")

        window.setBackgroundDrawableResource(R.drawable.window_background)
    }

    override fun onStart() {
        super.onStart()
        Timber.d(this@BaseActivity.javaClass.simpleName + ".onStart()")
    }

    override fun onRestart() {
        super.onRestart()
        Timber.d(this@BaseActivity.javaClass.simpleName + ".onRestart()")
    }

    override fun onResume() {
        super.onResume()
        Timber.d(this@BaseActivity.javaClass.simpleName + ".onResume()")
    }

    override fun onPause() {
        super.onPause()
        Timber.d(this@BaseActivity.javaClass.simpleName + ".onPause()")
    }

    override fun onStop() {
        super.onStop()
        Timber.d(this@BaseActivity.javaClass.simpleName + ".onStop()")
    }

    override fun onDestroy() {
        Timber.d(this@BaseActivity.javaClass.simpleName + ".onDestroy()")
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (onNomadicActivityListener != null) {
            onNomadicActivityListener!!.onBackPressed()
        } else if (this is MainActivity) {
            closeApp()
        } else {
            super.onBackPressed()
        }
    }

    fun showLoading() {
        // findViewById returns null when the subclass layout has no overlay, and then only an
        // error is logged.
        val viewLoading = findViewById<RelativeLayout>(R.id.loading)

        if (viewLoading != null) {
            viewLoading.findViewById<ImageView>(R.id.beldenor_loading_circle1).startAnimation(animationCircle1)
            viewLoading.findViewById<ImageView>(R.id.beldenor_loading_circle2).startAnimation(animationCircle2)
            viewLoading.findViewById<ImageView>(R.id.beldenor_loading_circle3).startAnimation(animationCircle3)

            viewLoading.visibility = View.VISIBLE
            // The fade starts from the current alpha, so after hideLoading has left it at 0 this
            // fades the overlay in.
            viewLoading.animate().alpha(1f)
        } else {
            Timber.e("Trying to show loading, but the layout isn't included in the activity's layout($localClassName)")
        }
    }

    fun hideLoading() {
        val viewLoading = findViewById<RelativeLayout>(R.id.loading)

        if (viewLoading != null) {
            // The circles keep spinning while the overlay fades out; they are stopped and the view
            // is set to GONE only when the fade ends.
            viewLoading.animate().alpha(0f).withEndAction {
                viewLoading.findViewById<ImageView>(R.id.beldenor_loading_circle1).clearAnimation()
                viewLoading.findViewById<ImageView>(R.id.beldenor_loading_circle2).clearAnimation()
                viewLoading.findViewById<ImageView>(R.id.beldenor_loading_circle3).clearAnimation()

                viewLoading.visibility = View.GONE
            }
        } else {
            Timber.e("Trying to hide loading, but the layout isn't included in the activity's layout($localClassName)")
        }
    }

    private fun loadInfiniteAnimation(animId: Int) =
            AnimationUtils.loadAnimation(this, animId).apply {
                // With INFINITE the circles keep turning until hideLoading clears their
                // animations.
                repeatCount = Animation.INFINITE
            }

    interface OnActivityListener {
        fun onBackPressed()
    }

    fun setOnActivityListener(onActivityListener: OnActivityListener?) {
        onNomadicActivityListener = onActivityListener
    }

    fun showWarningMessage(title: String, message: String) {
        val alertDialogBuilder = AlertDialog.Builder(this)

        alertDialogBuilder.setTitle(title)
        alertDialogBuilder.setMessage(message)

        //Se añaden los botones
        alertDialogBuilder.setPositiveButton(this.getText(R.string.general_ok)) { _, _ ->
        }

        // The OK handler is empty because an AlertDialog dismisses itself when its positive button
        // is clicked.
        val dialog = alertDialogBuilder.create()

        dialog.show()
    }
}
