// The views of activity_splash by id, as the removed Kotlin synthetics gave them.
package kotlinx.android.synthetic.main.activity_splash

import android.app.Activity
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.quadevio.nomadic.R

val Activity.splash_top_circle_imageview: ImageView get() = findViewById(R.id.splash_top_circle_imageview)
val Activity.splash_quadevio_animation_view: LottieAnimationView get() = findViewById(R.id.splash_quadevio_animation_view)
val Activity.launch_app_animation_view: LottieAnimationView get() = findViewById(R.id.launch_app_animation_view)
