/*
 * Shows the check-in result for one reservation: it passes the reservation id from its intent to
 * CheckInViewModel and renders each Resource the view model emits. A Loading state fills in the
 * office details and loops a loading Lottie animation. Success or Error then swaps in a check or
 * error animation that plays once, and only when it ends do showOK or showKO reveal the message
 * and make the logo clickable. Tapping the logo goes through the view model's goBackScreen event
 * to onBackPressed. Any state that carries no reservation closes the activity.
 */
package com.quadevio.nomadic.ui.checkin

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.quadevio.nomadic.R
import com.quadevio.nomadic.domain.model.Reservation
import com.quadevio.nomadic.ui.base.BaseActivity
import com.quadevio.nomadic.ui.util.makeGone
import com.quadevio.nomadic.ui.util.makeVisible
import com.beldenor.library2.core.util.BeldeNorUtil
import com.beldenor.library2.domain.model.Resource
import kotlinx.android.synthetic.main.activity_check_in.*

class CheckInActivity : BaseActivity(), View.OnClickListener {

    private lateinit var viewModel: CheckInViewModel
    private lateinit var infoTextSwitcher: TextSwitcher

    companion object {
        private const val INTENT_CHECK_IN = "INTENT_CHECK_IN"

        /**
         * Only the reservation id goes into the intent; the view model looks the reservation up
         * again from that id.
         */
        fun newIntent(context: Context, reservation: Reservation): Intent {
            val intent = Intent(context, CheckInActivity::class.java)
            intent.putExtra(INTENT_CHECK_IN, reservation.id)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_in)
        viewModel = ViewModelProviders.of(this).get(CheckInViewModel::class.java)
        observeViewModel()
        toolbar_back_button.setOnClickListener { onBackPressed() }
        // The logo stays hidden until the Loading state shows it, and the switcher stays hidden
        // until showOK or showKO.
        check_in_logo_lottie.visibility = View.INVISIBLE
        infoTextSwitcher = findViewById(R.id.check_in_info_textswitcher)
        infoTextSwitcher.visibility = View.INVISIBLE
        check_in_workplace_textview.makeVisible()
        check_in_message_textview.visibility = View.GONE

        // Scalate the logo
        check_in_content.post {
            // This runs after layout so the real height is known. For example, a height of 760
            // gives diff 40 and scale 1 - 0.15 = 0.85. A height of 700 gives 0.375, which is
            // capped at 0.3, so the scale is 0.7. A height of 800 or more keeps the scale at 1.
            val diff =
                Math.max(0, 800 - check_in_content.height)
                    .toFloat()
            val scale = 1 - Math.min(0.3F, 0.3F * diff / 80.00F)
            check_in_logo_lottie.scale = scale
        }
        // A missing extra gives null here, which the view model turns into an Error with no data,
        // so the activity finishes.
        viewModel.onCreate(intent?.extras?.getString(INTENT_CHECK_IN))
    }

    // Only showOK and showKO register this listener, on the logo, so a tap counts only after the
    // result animation has ended.
    override fun onClick(view: View) {
        viewModel.onButtonClicked()
    }

    private fun observeViewModel() {
        viewModel.reservationCheckIn.observe(this, Observer {
            when (it) {
                is Resource.Loading -> {
                    updateUI(it.data)
                    check_in_logo_lottie.run {
                        makeVisible()
                        setAnimation("load.json")
                        repeatCount = LottieDrawable.INFINITE
                        playAnimation()
                    }
                }
                is Resource.Success -> {
                    updateUIAfterResponse(true, it.data)
                }
                is Resource.Error -> {
                    // An Error carries the reservation in lastData. If that is null,
                    // updateUIAfterResponse finishes the activity.
                    updateUIAfterResponse(false, it.lastData)
                }
            }
        })

        viewModel.goBackScreen.observe(this, Observer {
            onBackPressed()
        })
    }

    private fun updateUI(reservation: Reservation?) {
        if (reservation != null) {
            try {
                // If buildingPhoto fails to decode, whether by throwing or by returning null, the
                // image falls back to office_default.
                val mBitmap = BeldeNorUtil.getBitmapFromBase64(reservation.buildingPhoto)
                if (mBitmap != null) {
                    check_in_office_imageview.setImageBitmap(mBitmap)
                } else {
                    check_in_office_imageview.setImageResource(R.drawable.office_default)
                }
            } catch (e: Exception) {
                check_in_office_imageview.setImageResource(R.drawable.office_default)
            }

            check_in_office_name_textview.text = reservation.buildingName
            check_in_office_address_textview.text = reservation.descAddress
            check_in_workplace_textview.text = reservation.freeSeatingShortCode
        } else {
            finish()
        }
    }

    private fun updateUIAfterResponse(isOk: Boolean, reservation: Reservation?) {
        if (reservation != null) {
            LottieComposition.Factory.fromAssetFileName(
                this, if (isOk) "check.json" else "error.json"
            ) { composition ->
                composition?.run {
                    check_in_logo_lottie.setComposition(this)
                }
                // The listener waits for the single play to end before it shows the result text.
                check_in_logo_lottie.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        if (isOk) showOK() else showKO(reservation)
                    }
                })
                startAnimation()
            }
        } else {
            finish()
        }
    }

    internal fun showOK() {
        check_in_message_textview.text = getString(R.string.check_in_message)
        check_in_message_textview.visibility = View.VISIBLE
        updateInfoTextAfterAWhile()
        check_in_logo_lottie.setOnClickListener(this)
    }

    internal fun showKO(reservation: Reservation) {
        check_in_workplace_textview.makeGone()
        infoTextSwitcher.visibility = View.VISIBLE
        infoTextSwitcher.setCurrentText(getString(R.string.check_in_ko))
        // This recolors the switcher's first child view after its text is set.
        val txt: TextView = infoTextSwitcher.getChildAt(0) as TextView
        txt.setTextColor(ContextCompat.getColor(this, R.color.text_primary))
        check_in_message_textview.text =
            getString(R.string.check_in_ko_text, reservation.freeSeatingShortCode)
        check_in_message_textview.visibility = View.VISIBLE
        check_in_logo_lottie.setOnClickListener(this)
    }

    private fun updateInfoTextAfterAWhile() {
        check_in_workplace_textview.makeVisible()
        infoTextSwitcher.visibility = View.VISIBLE
        // After 2400 ms the switcher fades from its current text to reserve_in_situ_enjoy. The
        // fades are assigned inside the runnable, just before setText, so that this change is the
        // one that animates.
        val handler = Handler()
        handler.postDelayed(object : Runnable {
            override fun run() {
                val `in` = AnimationUtils.loadAnimation(this@CheckInActivity, android.R.anim.fade_in)
                val out =
                    AnimationUtils.loadAnimation(this@CheckInActivity, android.R.anim.fade_out)

                infoTextSwitcher.inAnimation = `in`
                infoTextSwitcher.outAnimation = out

                infoTextSwitcher.setText(getString(R.string.reserve_in_situ_enjoy))
            }
        }, 2400)
    }

    internal fun startAnimation() {
        // Loading set the repeat count to INFINITE. Resetting it to 0 makes the result animation
        // play once, which lets onAnimationEnd fire.
        check_in_logo_lottie.repeatCount = 0
        check_in_logo_lottie.playAnimation()
    }

}
