// The views of fragment_reserve_room_form by id, as the removed Kotlin synthetics gave them.
package kotlinx.android.synthetic.main.fragment_reserve_room_form.view

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import com.quadevio.nomadic.R

/**
 * Each property searches the receiver view's own subtree on every read and caches nothing. Call it
 * on the fragment's inflated root or on an ancestor of these views, not on an unrelated view.
 */
val View.reserve_room_spinner: Spinner get() = findViewById(R.id.reserve_room_spinner)
val View.reserve_country_office_text: EditText get() = findViewById(R.id.reserve_country_office_text)
val View.reserve_city_office_text: EditText get() = findViewById(R.id.reserve_city_office_text)
val View.reserve_room_office_text: EditText get() = findViewById(R.id.reserve_room_office_text)
val View.reserve_room_floor_text: EditText get() = findViewById(R.id.reserve_room_floor_text)
val View.reserve_room_participants_text: EditText get() = findViewById(R.id.reserve_room_participants_text)
val View.reserve_room_button: Button get() = findViewById(R.id.reserve_room_button)
/**
 * The three duration buttons are separate lookups with no group exposed here, so which duration is
 * chosen has to be read from each button in turn.
 */
val View.radio_30_minutes: RadioButton get() = findViewById(R.id.radio_30_minutes)
val View.radio_60_minutes: RadioButton get() = findViewById(R.id.radio_60_minutes)
val View.radio_120_minutes: RadioButton get() = findViewById(R.id.radio_120_minutes)
