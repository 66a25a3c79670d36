/*
 * Shows a screen for reserving one given workplace on the spot. The workplace is packed into the
 * launching intent by newIntent, read back in onCreate and handed to the view model; after that
 * the activity mainly reacts to the view model's LiveData. A tap on the Lottie view asks the view
 * model to act. startLoading then swaps in a looping load animation, and the available,
 * unavailable, reservation and error results change the texts, the icon and the animations. Back
 * presses and modal answers are passed to the view model, which decides through goBack when the
 * default back behaviour runs.
 */
package com.quadevio.nomadic.ui.reserveinsitu

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.OnCompositionLoadedListener
import com.quadevio.nomadic.R
import com.quadevio.nomadic.core.NomadicApp
import com.quadevio.nomadic.core.di.DaggerActivityComponent
import com.quadevio.nomadic.domain.model.Workplace
import com.quadevio.nomadic.ui.base.BaseActivity
import com.quadevio.nomadic.ui.common.Modal
import com.quadevio.nomadic.ui.util.ModalFactory
import com.quadevio.nomadic.ui.util.setImage
import javax.inject.Inject

class ReserveInSituActivity : BaseActivity() {

  private lateinit var viewModel: ReserveInSituViewModel

  @Inject
  lateinit var modalFactory: ModalFactory

  private lateinit var waveView: View
  private lateinit var lottieAnimationView: LottieAnimationView
  private lateinit var iconImageView: ImageView
  private lateinit var animation: Animation

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_reserve_in_situ)

    // Fills modalFactory, which the error, warning and session observers call.
    DaggerActivityComponent.builder()
      .applicationComponent(NomadicApp.get(this).applicationComponent)
      .build().inject(this)

    viewModel = ViewModelProviders.of(this).get(ReserveInSituViewModel::class.java)

    // The observers are registered before the lateinit views below are assigned. LiveData only
    // delivers once the activity is at least started, so those views are set by the time any
    // callback reads them.
    observeViewModel()
    observeLoading()
    observeModals()

    findViewById<ImageButton>(R.id.toolbar_back_button).setOnClickListener { onBackPressed() }

    waveView = findViewById(R.id.reserve_in_situ_wave)
    // The wave stays hidden until an available result starts its animation, and startLoading hides
    // it again.
    waveView.visibility = View.INVISIBLE
    animation = AnimationUtils.loadAnimation(this, R.anim.circle_animation_wave)
    lottieAnimationView = findViewById(R.id.reserve_in_situ_lottie)
    lottieAnimationView.setOnClickListener { viewModel.onButtonClicked() }
    iconImageView = findViewById(R.id.reserve_in_situ_icon)
    iconImageView.setImageResource(R.drawable.ic_chair_reserve)

    val mOKInfoTextView = findViewById<TextView>(R.id.reserve_in_situ_OK_info_textview)
    mOKInfoTextView.visibility = View.INVISIBLE

    // The cast throws if the extra is missing or is not a Workplace, so callers should build the
    // intent with newIntent.
    val workplace: Workplace =
      intent.getSerializableExtra(INTENT_RESERVE_IN_SITU) as Workplace
    // Called after the observers are registered, so whatever the view model emits for this
    // workplace reaches them.
    viewModel.onCreate(workplace)
  }

  /**
   * Back presses do not close the screen directly. The default behaviour only runs when the view
   * model emits goBack.
   */
  override fun onBackPressed() {
    viewModel.onBackButtonClicked()
  }

  /**
   * Calls the base back handling and skips the override above. Only the goBack observer calls
   * this.
   */
  private fun goBack() {
    super.onBackPressed()
  }

  private fun observeViewModel() {
    viewModel.imageBase64.observe(this, Observer { photoData ->
      val mImageView = findViewById<ImageView>(R.id.reserve_in_situ_office_imageview)
      mImageView.setImage(photoData, R.drawable.office_default)
    })

    // Null emissions are ignored.
    viewModel.workplaceAvailable.observe(this, Observer { workplace ->
      workplace?.let { place ->
        updateUI(place)
        findViewById<TextView>(R.id.reserve_in_situ_title).text =
          getString(R.string.reserve_in_situ_ok_title)

        waveView.visibility = View.VISIBLE
        waveView.startAnimation(animation)
      }
    })

    viewModel.workplaceNotAvailable.observe(this, Observer { workplace ->
      workplace?.let { place ->
        updateUI(place)
        findViewById<TextView>(R.id.reserve_in_situ_title).text =
          getString(R.string.reserve_in_situ_ko_title)

        iconImageView.visibility = View.GONE
        findViewById<TextView>(R.id.reserve_in_situ_message_text).text =
          getString(R.string.reserve_in_situ_ko_info_message)

        // Runs synchronously on the current thread to hide the OK info text.
        showWorkplaceError.run()

        lottieAnimationView.setAnimation("error.json")
        // Handler() binds to the main looper here, so the error animation plays once, 400 ms
        // later, on the UI thread.
        Handler().postDelayed(Runnable {
          lottieAnimationView.repeatCount = 0
          lottieAnimationView.playAnimation()
        }, 400)
      }
    })

    // The emitted value is not used. Any emission resolves the reservation as OK.
    viewModel.mReservation.observe(this, Observer {
      reservationResolveAsOk()
    })

    viewModel.showCancelReservationTodayModal.observe(this, Observer {
      val message = getString(R.string.modal_user_cancel_previous_reservation_message)
      showModal(message)
    })

    viewModel.showChangeWorkplaceModal.observe(this, Observer {
      val message = getString(R.string.modal_user_change_workplace_message)
      showModal(message)
    })

    // The loading animation is replaced by a static ellipse. A value of true shows the server
    // error modal, while false or null shows the no-connection modal. Both modals use
    // onClickListener, so confirming retries the action.
    viewModel.showServerError.observe(this, Observer { showServerError ->
      lottieAnimationView.cancelAnimation()
      lottieAnimationView.setImageResource(R.drawable.ic_elipse_reserve)
      if (showServerError == true) {
        modalFactory.showServerErrorModal(this, onClickListener)
      } else {
        modalFactory.showNoInternetConnectionModal(this, onClickListener)
      }
    })

    viewModel.goBack.observe(this, Observer { goBack() })
  }

  internal fun updateUI(workplace: Workplace) {
    findViewById<TextView>(R.id.reserve_in_situ_office_name_textview).text = workplace.shortCode
    findViewById<TextView>(R.id.reserve_in_situ_office_address_textview).text =
      workplace.getBuildingFullText(this, false)
  }

  private fun observeLoading() {
    viewModel.startLoading.observe(this, Observer {
      waveView.clearAnimation()
      waveView.visibility = View.INVISIBLE

      // The composition loads asynchronously. If it comes back null, the view replays whatever
      // composition it already holds.
      LottieComposition.Factory.fromAssetFileName(this, "load.json",
        object : OnCompositionLoadedListener {
          override fun onCompositionLoaded(composition: LottieComposition?) {
            if (composition != null) {
              lottieAnimationView.setComposition(composition)
            }
            // Loop the loading animation indefinitely
            lottieAnimationView.repeatCount = -1
            lottieAnimationView.playAnimation()
          }
        })
    })
  }

  private fun observeModals() {
    viewModel.showSessionExpiredModal.observe(this,
      Observer { modalFactory.showSessionExpiredModal(this) })
  }

  /**
   * Does not stop at once. It waits for the next repeat of the looping load animation, so the
   * result animation starts at a cycle boundary. All listeners are removed first so this only
   * fires once. The runnable runs after the result animation has started.
   */
  private fun stopLoading(success: Boolean, runnable: Runnable) {
    lottieAnimationView.addAnimatorListener(object : AnimatorListenerAdapter() {
      override fun onAnimationRepeat(animation: Animator?) {
        lottieAnimationView.removeAllAnimatorListeners()

        hideChairLogo()

        // The only caller passes true, so check.json plays there.
        val resource = if (success) "check.json" else "error.json"
        LottieComposition.Factory.fromAssetFileName(this@ReserveInSituActivity, resource,
          object : OnCompositionLoadedListener {
            override fun onCompositionLoaded(composition: LottieComposition?) {
              if (composition != null) {
                lottieAnimationView.setComposition(composition)
              }
              lottieAnimationView.repeatCount = 0
              lottieAnimationView.playAnimation()
              runnable.run()
            }
          })
      }
    })
  }

  /**
   * Fades the icon out and shrinks it to 70%. It then hides the icon and restores its alpha and
   * scale, so it looks normal if it is shown again.
   */
  internal fun hideChairLogo() {
    iconImageView.animate()
      .alpha(0f)
      .scaleX(0.7f)
      .scaleY(0.7f)
      .withEndAction {
        iconImageView.visibility = View.GONE
        iconImageView.alpha = 1f
        iconImageView.scaleX = 1f
        iconImageView.scaleY = 1f
      }
  }

  private fun reservationResolveAsOk() {
    stopLoading(true, Runnable {
      val mOKInfoTextView = findViewById<TextView>(R.id.reserve_in_situ_OK_info_textview)
      mOKInfoTextView.visibility = View.VISIBLE
      // Starting from alpha 0 makes the text fade in instead of popping up.
      mOKInfoTextView.alpha = 0f
      findViewById<TextView>(R.id.reserve_in_situ_OK_info_textview).animate()
        .alpha(1f)
        .start()

      findViewById<TextView>(R.id.reserve_in_situ_message_text)
        .setText(R.string.reserve_in_situ_ok_info)
    })
  }

  // Hides the OK info text when the workplace is not available
  internal val showWorkplaceError: Runnable = object : Runnable {
    override fun run() {
      val workplaceTextView = findViewById<TextView>(R.id.reserve_in_situ_OK_info_textview)
      workplaceTextView.visibility = View.INVISIBLE
    }
  }

  private val onClickListener = object : Modal.OnClickListener {
    override fun onClick(confirm: Int) {
      // Only a confirm value of 1 retries; any other value does nothing here.
      if (confirm == 1) {
        viewModel.onButtonClicked()
      }
    }
  }

  private fun showModal(message: String) {
    modalFactory.showModal(this, getString(R.string.modal_warning_title), message,
      getString(R.string.general_no), getString(R.string.general_yes),
      object : Modal.OnClickListener {
        override fun onClick(confirm: Int) {
          // Passes true only when confirm is 0, and false for any other value.
          viewModel.onButtonClickedInModal(confirm == 0)
        }
      })
  }

  companion object {
    private const val INTENT_RESERVE_IN_SITU = "INTENT_RESERVE_IN_SITU"

    /**
     * Stores the workplace under the same key that onCreate reads back.
     */
    fun newIntent(context: Context, workplace: Workplace): Intent {
      val intent = Intent(context, ReserveInSituActivity::class.java)
      val extras = Bundle()
      extras.putSerializable(INTENT_RESERVE_IN_SITU, workplace)
      intent.putExtras(extras)
      return intent
    }
  }
}
