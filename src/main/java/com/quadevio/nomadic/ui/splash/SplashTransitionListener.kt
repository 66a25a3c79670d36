/*
 * Links the circle's move animation to the next splash step. As soon as that move starts, the logo
 * view fades out over 100 ms. After that, the activity fades in its looping animation.
 */
package com.quadevio.nomadic.ui.splash

import android.view.animation.Animation
import kotlinx.android.synthetic.main.activity_splash.*

class SplashTransitionListener(private val activity: SplashActivity) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {}

    override fun onAnimationStart(animation: Animation?) {
        activity.splash_quadevio_animation_view
            .animate()
            .alpha(0f)
            .setDuration(100)
            .withEndAction {
                activity.animateNomadicScreen()
            }
            .start()
    }
}
