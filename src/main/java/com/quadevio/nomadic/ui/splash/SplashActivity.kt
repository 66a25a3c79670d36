/*
 * Runs the splash sequence. A logo animation plays first. Then the circle image moves toward the
 * screen centre while it grows, the logo fades out, and a looping animation fades in. Meanwhile
 * the view model's login check fires one of two events. Each event waits for the next loop repeat,
 * screenshots the layout, starts the next activity with that bitmap and finishes this one.
 * SplashTransitionListener calls back into animateNomadicScreen, so that method cannot be private.
 */
package com.quadevio.nomadic.ui.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.airbnb.lottie.LottieComposition
import com.quadevio.nomadic.R
import com.quadevio.nomadic.ui.login.LoginActivity
import com.quadevio.nomadic.ui.main.MainActivity
import com.quadevio.nomadic.ui.util.heightScreenInPx
import com.quadevio.nomadic.ui.util.makeVisible
import com.quadevio.nomadic.ui.util.widthScreenInPx
import com.beldenor.library2.core.util.BeldeNorUtil
import kotlinx.android.synthetic.main.activity_splash.*

/**
 * Splash screen.
 * If the user is logged in, he will navigate to homepage otherwise it
 * will navigate to login page.
 */
class SplashActivity : AppCompatActivity() {

    companion object {
        var instance: SplashActivity? = null
    }

    private lateinit var mView: ViewGroup
    private lateinit var viewModel: SplashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        viewModel = ViewModelProviders.of(this).get(SplashViewModel::class.java)
        mView = findViewById(R.id.splash_layout)
        // Observers are registered before any animation starts. If an event arrives early, it
        // still waits for a loop repeat before navigating.
        observeViewModel()
        setUp()
        animateCompanyScreen()
    }

    // Not calling super keeps back presses from finishing the splash mid-sequence.
    override fun onBackPressed() {
        //do nothing
    }

    private fun observeViewModel() {
        viewModel.showHome.observe(this, Observer { showHome() })
        viewModel.showLogin.observe(this, Observer { showLogin() })
    }

    // The composition loads asynchronously and may arrive after the logo animation has started. A
    // null result leaves the view unconfigured.
    private fun setUp() {
        //Lottie loading while splash completes
        LottieComposition.Factory.fromRawFile(this, R.raw.login) {
            if (it != null) {
                launch_app_animation_view.apply {
                    setImageAssetsFolder("login")
                    setComposition(it)
                    speed = 0.75f
                    // The params are assigned back so the view lays out again with the new width
                    // of 200 dp converted to pixels.
                    launch_app_animation_view.layoutParams = (layoutParams as RelativeLayout.LayoutParams).apply {
                        width = BeldeNorUtil.dpToPx(this@SplashActivity, 200.0f).toInt()
                    }
                }
            }
        }
    }

    /**
     * Animating company logo screen with lottie animation.
     */
    private fun animateCompanyScreen() {
        // The listener is attached before play starts so the end callback is not missed.
        splash_quadevio_animation_view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                transitionToNextScreen()
            }
        })
        splash_quadevio_animation_view.playAnimation()
    }

    /**
     * Transition of company logo movement with its transformations
     */
    private fun transitionToNextScreen() {
        val nextScreenAnimation = splash_top_circle_imageview.run {
            transitionAnimation()
        }
        nextScreenAnimation.setAnimationListener(SplashTransitionListener(this))
        splash_top_circle_imageview.startAnimation(nextScreenAnimation)
    }

    // The start position is read once, when the animation is built, so every frame interpolates
    // from the same origin.
    private fun transitionAnimation(): Animation {
        val finalTransitionY = splash_top_circle_imageview.y
        val finalTransitionX = splash_top_circle_imageview.x
        return object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // For example, with a start x of 100 and a width of 1080, at time 0.5 this gives
                // 100 + (540 - 100) * 0.5 = 320. The value is truncated to whole pixels below.
                val newX =
                    finalTransitionX + (this@SplashActivity.widthScreenInPx() / 2.0 - finalTransitionX) * interpolatedTime
                val newY =
                    finalTransitionY + (this@SplashActivity.heightScreenInPx() / 2.0 - finalTransitionY) * interpolatedTime
                // The scale runs from 0 at the start to 100 at the end, and is 50 at time 0.5.
                val scale = interpolatedTime * 100

                splash_top_circle_imageview.apply {
                    translationX = newX.toInt().toFloat()
                    translationY = newY.toInt().toFloat()
                    scaleX = scale
                    scaleY = scale
                }
            }
        }.apply {
            // The motion lasts 1200 ms and accelerates toward its end.
            duration = 1200
            interpolator = AccelerateInterpolator()
        }
    }

    /**
     * Fades in the loop animation of nomadic logo.
     */
    internal fun animateNomadicScreen() {
        launch_app_animation_view.apply {
            makeVisible()
            // Alpha is reset after making the view visible so the fade always starts from
            // transparent. The loop starts only once the fade completes.
            alpha = 0f
            animate()
                .alpha(1f)
                .setDuration(400)
                .withEndAction { this@SplashActivity.playAnimation() }
                .start()
        }
    }

    private fun playAnimation() {
        launch_app_animation_view.apply {
            makeVisible()
            // This listener stays attached for as long as the view plays.
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    // From the first repeat on, each loop starts at frame 70, so the opening
                    // frames play only once.
                    launch_app_animation_view.setMinFrame(70)
                }

                override fun onAnimationEnd(animator: Animator) {

                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationStart(animator: Animator) {

                }
            })
            // Inside apply this call goes to the view's own playAnimation, not to this activity's
            // method.
            playAnimation()
        }
    }

    // The action runs only on a repeat of the looping view. Navigation therefore waits until that
    // loop has played through at least once.
    private fun awaitRepeatAnimation(endAction: () -> Unit) {
        launch_app_animation_view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animator: Animator) {
                launch_app_animation_view.cancelAnimation()
                endAction()
            }
        })
    }

    /**
     * Once the login check finishes it will show the login screen.
     */
    private fun showLogin() {
        awaitRepeatAnimation {
            // The whole layout is captured as a bitmap and handed to the next screen. The exit
            // uses a fade-out with no enter animation, and finish removes the splash from the back
            // stack.
            val bitmap = BeldeNorUtil.getScreenshotOfView(mView)
            val intent = LoginActivity.newIntent(this, bitmap)
            startActivity(intent)
            overridePendingTransition(0, android.R.anim.fade_out)
            finish()
        }
    }

    /**
     * Once the login check finishes it will show the homepage.
     */
    private fun showHome() {
        // This follows the same path as showLogin, but it targets the main screen.
        awaitRepeatAnimation {
            val bitmap = BeldeNorUtil.getScreenshotOfView(mView)
            val intent = MainActivity.newIntent(this, bitmap)
            startActivity(intent)
            overridePendingTransition(0, android.R.anim.fade_out)
            finish()
        }
    }
}
