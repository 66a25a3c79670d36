// The views of activity_check_in by id, as the removed Kotlin synthetics gave them.
package kotlinx.android.synthetic.main.activity_check_in

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.quadevio.nomadic.R

/**
 * Each getter calls findViewById again on every read and caches nothing, so it sees whatever
 * content view the activity has at that moment.
 */
val Activity.toolbar_back_button: View get() = findViewById(R.id.toolbar_back_button)
val Activity.check_in_content: View get() = findViewById(R.id.check_in_content)
/**
 * The declared type sets findViewById's generic type, so this id must name a LottieAnimationView
 * in the layout, or the read fails with a cast error.
 */
val Activity.check_in_logo_lottie: LottieAnimationView get() = findViewById(R.id.check_in_logo_lottie)
val Activity.check_in_office_imageview: ImageView get() = findViewById(R.id.check_in_office_imageview)
val Activity.check_in_office_name_textview: TextView get() = findViewById(R.id.check_in_office_name_textview)
val Activity.check_in_office_address_textview: TextView get() = findViewById(R.id.check_in_office_address_textview)
val Activity.check_in_workplace_textview: TextView get() = findViewById(R.id.check_in_workplace_textview)
val Activity.check_in_message_textview: TextView get() = findViewById(R.id.check_in_message_textview)
