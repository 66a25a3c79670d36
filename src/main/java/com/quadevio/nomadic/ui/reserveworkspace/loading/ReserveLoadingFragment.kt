/*
 * Shows a looping loading animation while a reservation request runs, then plays a success or
 * failure animation and passes the result to the host activity. fillViews sets up the views,
 * injects dependencies, gets the view model, starts the request on first creation only, and
 * subscribes to the view model's live data. Each result observer calls stopLoading with a
 * Runnable, which runs 800 ms after the final animation ends, shows a result icon and calls the
 * listener. Connection and server errors show a modal instead, and the user's choice goes back to
 * the view model as a retry or a cancel.
 */
package com.quadevio.nomadic.ui.reserveworkspace.loading

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.OnCompositionLoadedListener
import com.quadevio.nomadic.R
import com.quadevio.nomadic.core.NomadicApp
import com.quadevio.nomadic.core.di.DaggerActivityComponent
import com.quadevio.nomadic.domain.model.Reservation
import com.quadevio.nomadic.ui.base.BaseActivity
import com.quadevio.nomadic.ui.base.ParentFragment
import com.quadevio.nomadic.ui.common.Modal
import com.quadevio.nomadic.ui.reserveworkspace.OnFragmentInteractionListener
import com.quadevio.nomadic.ui.util.ModalFactory
import javax.inject.Inject

class ReserveLoadingFragment : ParentFragment() {

    lateinit var lottieAnimationView : LottieAnimationView
    private lateinit var viewModel : ReserveLoadingViewModel
    lateinit var iconImageView : ImageView
    /**
     * Set in onAttach only when the host context implements the interface, and cleared in
     * onDetach, so every call goes through ?. and does nothing when there is no listener.
     */
    var mListener : OnFragmentInteractionListener? = null

    @Inject
    lateinit var modalFactory: ModalFactory

    // False when the fragment is recreated, e.g. after a rotation: its request was already sent.
    private var startReservation = true

    /**
     * A value of 1 calls onTryAgain; any other value calls onCancelTry.
     */
    private val onClick = object : Modal.OnClickListener{
        override fun onClick(confirm : Int) {
            if(confirm == 1){
                viewModel.onTryAgain()
            }else{
                viewModel.onCancelTry()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startReservation = savedInstanceState == null
    }

    override fun getInflateView(): Int {
        return R.layout.fragment_reserve_loading
    }

    override fun attachViews(view: View, context: Context) {
        lottieAnimationView = view.findViewById(R.id.reserve_loading_logo)
        iconImageView = view.findViewById(R.id.reserve_workspace_logoAux)
    }

    override fun fillViews(context : Context) {

        iconImageView.setImageResource(R.drawable.ic_rounded_chair)
        lottieAnimationView.setAnimation("load.json")
        lottieAnimationView.repeatCount = LottieDrawable.INFINITE

        // Injection happens here rather than in onCreate, so modalFactory can only be used once
        // fillViews has run; the observers that use it are registered after this point.
        DaggerActivityComponent
            .builder()
            .applicationComponent(NomadicApp.get(context).applicationComponent)
            .build().inject(this)

        viewModel = ViewModelProviders.of(this).get(ReserveLoadingViewModel::class.java)
        // The view model keeps the activity reference, which is assigned again on every fillViews
        // call.
        viewModel.mActivity = getActivity() as BaseActivity
        if (startReservation) viewModel.makeReservation()
        observeViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mListener = context as? OnFragmentInteractionListener
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    private fun observeViewModel(){

        // Only true starts playback; false or null leave the animation alone, because stopLoading
        // and showError handle stopping.
        viewModel.loading.observe(this, Observer{loading ->
            if(loading == true){
                lottieAnimationView.playAnimation()
            }
        })

        viewModel.showOKReservation.observe(this, Observer {
            if(it != null){
                // goToOverview builds the Runnable right away and captures this reservation; null
                // emissions are ignored.
                stopLoading(true, goToOverview(it))
            }
        })

        viewModel.showNotFoundWorkplace.observe(this, Observer{
            stopLoading(false,
                Runnable {
                    iconImageView.setImageResource(R.drawable.ic_cancel)
                    iconImageView.visibility = View.VISIBLE
                    mListener?.onReservationNotFound()
                    mListener?.onReservationErrorScreen()

                })
        })

        viewModel.showKOReservation.observe(this, Observer {
            stopLoading(false,
            Runnable {
                    iconImageView.setImageResource(R.drawable.ic_cancel)
                    iconImageView.visibility = View.VISIBLE
                    // A non-empty list goes to the office list screen; a null or empty list falls
                    // back to the error screen.
                    if(it != null && !it.isEmpty()){
                        mListener?.onAvailableListOfficeScreen(it)
                    }else{
                        mListener?.onReservationErrorScreen()
                    }
                })
        })

        viewModel.showErrorModal.observe(this, Observer {
            showError(it)
        })

        viewModel.showSessionExpiredModal.observe(this, Observer {
            // Throws if the fragment has no base activity when this fires.
            modalFactory.showSessionExpiredModal(baseActivity!!)
        })

        viewModel.goFormScreen.observe(this, Observer {
            mListener?.onFormScreen(false)
        })
    }

    /**
     * The composition loads asynchronously. If it loads as null, the current composition is
     * replayed once instead. The Runnable is posted with a delay through a Handler on the current
     * thread's looper.
     */
    fun stopLoading(isOk: Boolean, runnable: Runnable?){
        // Removing earlier listeners stops an older end listener from running its runnable a
        // second time.
        this.lottieAnimationView.removeAllAnimatorListeners()
        hideChairLogo()

        LottieComposition.Factory.fromAssetFileName(this.baseActivity, if (isOk) "check.json" else "error.json", OnCompositionLoadedListener {
            if (it != null) {
                this.lottieAnimationView.setComposition(it)
            }
            // fillViews set the repeat count to INFINITE; with 0 the animation plays once, so
            // onAnimationEnd can fire.
            this.lottieAnimationView.setRepeatCount(0)
            this.lottieAnimationView.addAnimatorListener(object : AnimatorListenerAdapter(){
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    runnable?.let {
                        Handler().postDelayed(runnable, 800)
                    }
                }
            })
            this.lottieAnimationView.playAnimation()
            // view!! throws if the fragment's view is destroyed before the composition finishes
            // loading.
            this.view!!.findViewById<TextView>(R.id.reserve_workspace_loading_text).animate().alpha(0f).withEndAction(Runnable {
                this.view!!.findViewById<TextView>(R.id.reserve_workspace_loading_text).visibility = View.GONE
            }).start()
        })
    }

    private fun goToOverview(reservation : Reservation): Runnable {
        return Runnable { 
            iconImageView.setImageResource(R.drawable.ic_check_ok)
            iconImageView.visibility = View.VISIBLE
            mListener?.onReservationScreen(reservation)
        }
    }


    private fun hideChairLogo(){
        // The end action resets alpha and scale to 1, so the icon appears at full size when a
        // result runnable later makes it visible.
        iconImageView.animate().alpha(0.0f).scaleX(0.7f).scaleY(0.7f)
                        .withEndAction(Runnable {
                            iconImageView.visibility = View.GONE
                            iconImageView.alpha= (1.0f)
                            iconImageView.scaleX = (1.0f)
                            iconImageView.scaleY = (1.0f)
                        })
    }

    private fun showError(isServerError: Boolean){
        // Playback starts again only when loading emits true again.
        lottieAnimationView.cancelAnimation()
        if(isServerError){
            modalFactory.showServerErrorModal(context!!, onClick)
        }else{
            modalFactory.showNoInternetConnectionModal(context!!, onClick)
        }
    }
}
