/*
 * Shows a logout screen with a Lottie animation, a close button and a logout button, and removes
 * itself from the host activity when closed. attachViews binds the animation and close button;
 * fillViews creates the view model, subscribes to its logout event, loads the animation and wires
 * both clicks. Pressing logout locks both buttons, asks the view model to log out and plays the
 * animation. When the view model's event fires, the host activity switches to its login screen.
 */
package com.quadevio.nomadic.ui.logout

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.quadevio.nomadic.R
import com.quadevio.nomadic.ui.base.ParentFragment
import com.quadevio.nomadic.ui.main.MainActivity

class LogoutFragment : ParentFragment(), View.OnClickListener {

    private lateinit var viewModel: LogoutViewModel
    private lateinit var lottieAnimationView: LottieAnimationView
    private lateinit var closeButton: ImageButton

    fun newInstance() = LogoutFragment()

    override fun getInflateView() = R.layout.fragment_logout

    override fun attachViews(view: View, context: Context) {
        lottieAnimationView = view.findViewById(R.id.logout_lottie_animation)
        closeButton = view.findViewById(R.id.logout_close_button)
    }

    override fun fillViews(context: Context) {
        viewModel = ViewModelProviders.of(this).get(LogoutViewModel::class.java)
        observeViewModel()

        // The composition loads asynchronously from the assets file, and the view is configured
        // only if loading produced one.
        LottieComposition.Factory.fromAssetFileName(baseActivity, "logout.json") { composition ->
            if (composition != null) {
                lottieAnimationView.apply {
                    imageAssetsFolder = "logout"
                    setComposition(composition)
                    // Playback stops at 75% of the animation, so its last quarter is never shown.
                    setMaxProgress(0.75f)
                    speed = 1.0f
                }
            }
        }

        closeButton.setOnClickListener(this)

        val logoutButtonFont: Button = view!!.findViewById(R.id.logout_button)
        logoutButtonFont.typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
        view!!.findViewById<Button>(R.id.logout_button).setOnClickListener(this)
    }

    /**
     * Back closes the screen only while the logout button is still enabled, so it is ignored once
     * a logout is running.
     */
    override fun onBackPressed() {
        val button: Button = view!!.findViewById(R.id.logout_button)
        if (button.isEnabled) closeScreen()
    }

    override fun onClick(view: View?) {
        if (view == closeButton) {
            closeScreen()
        } else if (view == this.view!!.findViewById<Button>(R.id.logout_button)) {
            logoutButtonWasClicked()
        }
    }

    private fun observeViewModel() {
        // The event value is ignored, so any emission calls goLogin on the host. The host must be
        // a MainActivity or the cast throws.
        viewModel.logoutSuccess.observe(this, Observer {
            (activity as MainActivity).goLogin()
        })
    }

    private fun closeScreen() {
        val manager = activity!!.supportFragmentManager
        activity!!.supportFragmentManager
        val transaction = manager.beginTransaction()
        // Removing this fragment plays slide_out_down as it leaves.
        transaction.setCustomAnimations(R.anim.slide_out_down, R.anim.slide_out_down)
        transaction.remove(this)
        transaction.commit()
    }

    private fun logoutButtonWasClicked() {
        // Disabling both buttons stops a second logout or a close until the view model's event
        // leads to login.
        view!!.findViewById<Button>(R.id.logout_button).isEnabled = false
        closeButton.isEnabled = false
        viewModel.onLogoutButtonClicked()
        lottieAnimationView.playAnimation()
    }

}
