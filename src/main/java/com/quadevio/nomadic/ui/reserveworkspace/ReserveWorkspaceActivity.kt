/*
 * Hosts the workspace-reservation flow: a header showing one office (name, address, photo) above a
 * content frame whose fragment is swapped between the form, manual form, loading and response
 * screens. Fragments report through the OnFragmentInteractionListener callbacks. Each callback is
 * forwarded to ReserveWorkspaceViewModel, whose LiveData events are observed in observeViewModel
 * and turned into fragment transactions, map or route actions, or leaving the screen. A
 * shared-element enter transition drives the first reveal of the header and form, unless the
 * screen is restored or opened as a nested copy. Leaving always goes through goBack, which can
 * report success so that a chain of nested copies finishes together.
 */
package com.quadevio.nomadic.ui.reserveworkspace

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionInflater
import android.transition.TransitionSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.airbnb.lottie.LottieAnimationView
import com.quadevio.nomadic.R
import com.quadevio.nomadic.data.source.remote.model.Building
import com.quadevio.nomadic.domain.model.Reservation
import com.quadevio.nomadic.ui.base.BaseActivity
import com.quadevio.nomadic.ui.blueprint.BlueprintActivity
import com.quadevio.nomadic.ui.map.MapOfficeFragment
import com.quadevio.nomadic.ui.reserveworkspace.form.ReserveFormFragment
import com.quadevio.nomadic.ui.reserveworkspace.loading.ReserveLoadingFragment
import com.quadevio.nomadic.ui.reserveworkspace.response.ReserveResponseFragment
import com.quadevio.nomadic.ui.reserveworkspace.select_workspace.ReserveFormManualFragment
import com.quadevio.nomadic.ui.util.UIUtil
import com.quadevio.nomadic.ui.util.makeInvisible
import com.quadevio.nomadic.ui.util.makeVisible
import com.quadevio.nomadic.ui.util.openGoogleMaps
import com.quadevio.nomadic.core.RESULT_ACTIVITY_RESERVE_OTHER
import com.beldenor.library2.core.util.BeldeNorUtil
import com.beldenor.library2.ui.util.hideKeyboard
import java.io.Serializable

/**
 * Acts as the fragments' listener and as click handler for the map button and the validation tick.
 */
class ReserveWorkspaceActivity : BaseActivity(), OnFragmentInteractionListener, View.OnClickListener {


    private lateinit var viewModel: ReserveWorkspaceViewModel
    private lateinit var mapButton: LottieAnimationView
    private lateinit var validImage: ImageView
    private lateinit var opacityView: View
    private lateinit var officeImageView: ImageView
    private lateinit var contentLayout: ViewGroup
    private lateinit var infoOfficeLayout: ViewGroup
    /**
     * Set only while the manual form is shown. showForm and showReserveLoading clear it, so tick
     * clicks and keyboard events reach no fragment on the other screens.
     */
    private var mListener: OnActivityInteractionListener? = null
    /**
     * Once set by goBack it is never reset, so later transition callbacks take their leaving
     * branch.
     */
    private var isGoingBack = false

    /**
     * Last code reported valid by the manual form; copied into codeSelected only when the tick is
     * pressed.
     */
    var code: String? = null
    /**
     * Bundle.getInt gives 0, not null, when extras exist but the key is absent; null only when
     * there are no extras.
     */
    var officeIdSelected: Int? = null
    var codeSelected: String? = null
    /**
     * Nesting depth of this copy: 0 for the first screen, N+1 for a copy opened by onShowOffice
     * from depth N.
     */
    private var stack = 0

    /**
     * Attached to the window's shared-element enter transition in addStartAnimation. On the way in
     * it hides the header info and fades the overlay from 0.6 to 0, then reveals the info and
     * loads the form. While leaving it only darkens the overlay back to 0.6.
     */
    private val transitionListener = object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {
            // The form is loaded only on the way in; while leaving, the end of a transition must
            // not put the form back.
            if (!isGoingBack) {
                findViewById<View>(R.id.toolbar_back_button).makeVisible()
                UIUtil().visibilityViewsInCascade(infoOfficeLayout)
                showForm()
            }
        }

        override fun onTransitionResume(transition: Transition) {
        }

        override fun onTransitionPause(transition: Transition) {
        }

        override fun onTransitionCancel(transition: Transition) {
        }

        override fun onTransitionStart(transition: Transition) {
            // Hidden on every start and re-shown only at the end of an entering transition, so the
            // back button cannot be used mid-animation.
            findViewById<View>(R.id.toolbar_back_button).makeInvisible()
            if (!isGoingBack) {
                UIUtil().hideViews(infoOfficeLayout)
                opacityView.alpha = 0.6f
                opacityView.animate().alpha(0f).start()
            } else {
                opacityView.animate().alpha(0.6f).start()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reserve_workspace)

        findViewById<ImageButton>(R.id.toolbar_back_button).setOnClickListener { onBackPressed() }

        officeImageView = findViewById(R.id.reserve_workspace_office_imageview)
        opacityView = findViewById(R.id.reserve_workspace_opacity_imageview)
        contentLayout = findViewById(R.id.reserve_workspace_content_view)
        infoOfficeLayout = findViewById(R.id.reserve_workspace_office_info_layout)
        mapButton = findViewById(R.id.reserve_workspace_map_button)
        validImage = findViewById(R.id.reserve_workspace_valid_image)

        mapButton.setOnClickListener(this)
        validImage.setOnClickListener(this)
        // Example: a nested copy started by onShowOffice carries only INTENT_STATUS_RESERVE_OTHER,
        // so this reads 0.
        officeIdSelected = intent?.extras?.getInt("KEY_OFFICE_ID")
        // Enter fade begins 300 ms late. System bar backgrounds are excluded so they do not fade
        // with the content.
        val fade = Fade()
        fade.startDelay = 300
        fade.excludeTarget(android.R.id.statusBarBackground, true)
        fade.excludeTarget(android.R.id.navigationBarBackground, true)
        window.enterTransition = fade

        // Restored or opened from another reservation screen: show the form directly
        if (savedInstanceState != null || intent.extras != null && intent.extras!!.getInt("INTENT_STATUS_RESERVE_OTHER")>0) {
            // getInt returns 0 when the key is missing, so a restore without extras keeps stack at
            // 0.
            if(intent.extras != null ){
                stack = intent.extras!!.getInt("INTENT_STATUS_RESERVE_OTHER")
            }
            UIUtil().visibilityViewsInCascade(infoOfficeLayout)
            showForm()
            init()
        } else {
            init()
        }
    }

    /**
     * Pressing back never finishes the activity directly. The view model decides, and finishing
     * happens later through goBack, which calls super.onBackPressed.
     */
    override fun onBackPressed() {
        UIUtil().hideViews(validImage)
        // Re-enables the map button that showMap disabled while the map fragment is open.
        mapButton.isEnabled = true
        viewModel.onBackButtonClicked()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is the one onShowOffice uses. A nested copy finishing with success makes
        // this one finish with success too, unwinding the whole chain.
        if (requestCode == RESULT_ACTIVITY_RESERVE_OTHER && resultCode == Activity.RESULT_OK)
            goBack(true)
    }

    /**
     * Must run before any observer fires: it creates the view model, hides the header info and
     * tick, clears the overlay, and only then subscribes.
     */
    private fun init() {
        viewModel = ViewModelProviders.of(this).get(ReserveWorkspaceViewModel::class.java)
        UIUtil().hideViews(infoOfficeLayout, validImage)
        opacityView.alpha = 0f
        addStartAnimation()
        observeViewModel()

    }

    private fun observeViewModel() {
        viewModel.mBuilding.observe(this, Observer {
            if (it != null)
                updateUI(it)
        })

        viewModel.showForm.observe(this, Observer {
            // A true value means leave without success. A false or null value reloads the form in
            // the content frame.
            if (it != null && it) {
                goBack(false)
            } else {
                showForm()
            }
        })

        viewModel.showManualForm.observe(this, Observer {
            showManualForm()
        })

        viewModel.showLoading.observe(this, Observer {
            showReserveLoading()
        })

        viewModel.showOKReservation.observe(this, Observer {
            showReservationResume(it, null)
        })

        // Failure, not-found and the building list all reuse the response screen, and differ only
        // in which argument is non-null.
        viewModel.showKOReservation.observe(this, Observer {
            showReservationResume(null, null)

        })

        viewModel.showNotFound.observe(this, Observer {
            showReservationResume(null, null)

        })

        viewModel.showListAvailableBuildings.observe(this, Observer {
            showReservationResume(null, it)

        })

        // Opened in its own container and added to the back stack. The map button stays disabled
        // until onBackPressed re-enables it.
        viewModel.showMap.observe(this, Observer {
            mapButton.isEnabled = false
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_up, 0, 0, R.anim.slide_out_down)
                    .replace(R.id.reserve_workspace_map, MapOfficeFragment())
                    .addToBackStack(null)
                    .commit()
        })

        viewModel.showRoute.observe(this, Observer {
            this@ReserveWorkspaceActivity.openGoogleMaps(it.latitude, it.longitude, it.descName)
        })

        viewModel.goBack.observe(this, Observer {
            goBack(it != null && it)
        })

    }


    /**
     * Title is city and name joined by a space, e.g. "Madrid Centro".
     */
    private fun updateUI(office: Building) {
        val name = "${office.descCity} ${office.descName}"
        // OFFICE NAME
        findViewById<TextView>(R.id.reserve_workspace_office_name_textview).apply {
            this.text = name
        }
        // OFFICE DIRECTION
        findViewById<TextView>(R.id.reserve_workspace_office_address_textview).apply {
            this.text = office.descAddress
        }
        // OFFICE PHOTO
        try {
            // A null bitmap and any decoding exception both fall back to the default office
            // drawable.
            val bMap: Bitmap? = BeldeNorUtil.getBitmapFromBase64(office.photo)
            if (bMap != null)
                officeImageView.setImageBitmap(bMap)
            else
                officeImageView.setImageResource(R.drawable.office_default)
        } catch (x: Exception) {
            officeImageView.setImageResource(R.drawable.office_default)
        }
    }

    /**
     * Children added to contentLayout fade in from alpha 0 and slide from 200 px right to their
     * place, because LayoutTransition rebinds the animator's target to each appearing view.
     */
    private fun addStartAnimation() {

        val transition = LayoutTransition()

        val animSlideY = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 200f, 0f)
        val animSlideAlpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)

        val animSlide = ObjectAnimator.ofPropertyValuesHolder(this, animSlideAlpha, animSlideY)

        transition.setAnimator(LayoutTransition.APPEARING, animSlide)
        contentLayout.layoutTransition = transition

        // Only the listener is added here; the shared-element transition itself comes from the
        // window's own setup.
        window.sharedElementEnterTransition.addListener(transitionListener)
    }

    /**
     * Zero-duration fades replace the window transitions so the screen leaves without a visible
     * fade; the status and navigation bar backgrounds stay excluded.
     */
    private fun goBack(isSuccess: Boolean) {
        isGoingBack = true
        val fade = Fade()
        fade.excludeTarget(android.R.id.statusBarBackground, true)
        fade.excludeChildren(android.R.id.navigationBarBackground, true)
        fade.excludeTarget(android.R.id.navigationBarBackground, true)
        fade.duration = 0
        window.enterTransition = fade
        window.exitTransition = fade

        // Without success no result is set, so the caller's onActivityResult does not chain the
        // exit.
        if (isSuccess) {
            setResult(Activity.RESULT_OK)
        }
        // The first screen waits 300 ms before finishing, e.g. for the overlay fade; nested copies
        // (stack ≥ 1) finish at once, so a successful chain unwinds quickly.
        Handler().postDelayed({ super.onBackPressed() }, if(stack==0) 300L else 0L)
    }

    override fun onClick(view: View) {
        when {
            view === mapButton -> {
                // The map button's meaning depends on the current screen: the map on either form,
                // a route on the response screen, nothing on the loading screen.
                when (supportFragmentManager.findFragmentById(R.id.reserve_workspace_content_frame)) {
                    is ReserveFormFragment, is ReserveFormManualFragment -> viewModel.onMapButtonClicked()
                    is ReserveResponseFragment -> viewModel.onShowRouteMap()
                }
            }
            view === validImage -> {
                hideKeyboard(validImage)
                UIUtil().hideViews(validImage)
                // The code is committed before the fragment is notified, so the fragment can read
                // codeSelected in its handler.
                codeSelected = code
                mListener?.onOkButtonClicked()
            }
        }
    }

    override fun onFormScreen(isForm: Boolean) {
        viewModel.onFormScreen(isForm)
    }

    override fun onFormManualScreen() {
        viewModel.onManualFormScreen()
    }

    override fun onLoadingScreen() {
        viewModel.onGoToLoading()
    }

    override fun onReservationScreen(reservation: Reservation) {
        viewModel.onShowReservation(reservation)
    }

    override fun onReservationErrorScreen() {
        viewModel.onShowReservationError()
    }

    override fun onReservationNotFound() {
        viewModel.onShowNotFound()
    }

    override fun onAvailableListOfficeScreen(buidings: List<Building>) {
        viewModel.onShowListBuildingsAvailable(buidings)
    }

    /**
     * Returning home counts as success, so any parent copies waiting in onActivityResult finish
     * too.
     */
    override fun onHomeScreen() {
        goBack(true)
    }

    override fun onManualReservationValidation(valid: Boolean) {
        if (valid) {
            UIUtil().visibilityViewsInCascade(validImage)
        } else {
            UIUtil().hideViews(validImage)
        }
    }

    override fun onManualReservationValidation(valid: Boolean, code: String?) {
        if (valid) {
            UIUtil().visibilityViewsInCascade(validImage)
            this.code = code
        } else {
            UIUtil().hideViews(validImage)
        }
    }

    override fun onManualButtonAnimation() {
        // Slides the tick back to its resting place and tells the manual form only once that
        // animation ends.
        validImage.animate().translationY(0f).withEndAction { mListener?.onKeyboardClosed() }.start()
    }

    override fun onShowOffice() {
        val intent = Intent(this, ReserveWorkspaceActivity::class.java)
        // Each copy passes its own depth plus one; a positive value makes the new copy skip the
        // entering animation in onCreate.
        intent.putExtra("INTENT_STATUS_RESERVE_OTHER",stack+1)
        startActivityForResult(intent, RESULT_ACTIVITY_RESERVE_OTHER)
    }

    override fun onDateSelected(dates: ArrayList<String>) {
        viewModel.selectDate(dates)
    }

    override fun onBlueprintButtonClicked() {
        showBlueprint()
    }

    private fun showBlueprint() {
        startActivity(Intent(this, BlueprintActivity::class.java).apply {
            // The id is cast so the Serializable overload of putExtra is chosen; it is null when
            // no building has loaded yet.
            putExtra("INTENT_BLUEPRINT_BUILDING", viewModel.mBuilding.value?.id as Serializable?)
            putStringArrayListExtra("INTENT_BLUEPRINT_DATE", viewModel.dates)
        })
    }

    /**
     * Resets the map button animation and replaces the current content with a new form.
     * commitAllowingStateLoss does not throw if state was already saved, but the change may then
     * be lost on restore.
     */
    private fun showForm() {
        mapButton.progress = 0f
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, 0)
                .replace(R.id.reserve_workspace_content_frame, ReserveFormFragment())
                .commitAllowingStateLoss()
        mListener = null
    }

    private fun showManualForm() {
        val fragmentToShow = ReserveFormManualFragment()
        mListener = fragmentToShow
        mapButton.progress = 0f
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, 0)
                .replace(R.id.reserve_workspace_content_frame, fragmentToShow)
                .commit()
    }

    private fun showReserveLoading() {
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, 0)
                .replace(R.id.reserve_workspace_content_frame, ReserveLoadingFragment())
                .commit()
        mListener = null
    }

    /**
     * Precondition: the loading fragment must currently be in the content frame, or the cast below
     * throws. Reservation and buildings are mutually exclusive; both null means the error or
     * not-found variant.
     */
    private fun showReservationResume(reservation: Reservation?, buildings: List<Building>?) {
        if (reservation != null) {
            // The map button animation plays only for a confirmed reservation, whose route it can
            // then open.
            mapButton.playAnimation()
        }
        val reserveLoadingFragment = supportFragmentManager.findFragmentById(R.id.reserve_workspace_content_frame) as ReserveLoadingFragment

        reserveLoadingFragment.exitTransition = Fade().apply {
            duration = 300
        }
        val fragment = ReserveResponseFragment()
        fragment.setReservation(reservation)
        fragment.setListOfficesAvailable(buildings)


        // The response's enter transitions start after a 300 ms delay, matching the loading
        // fragment's 300 ms exit fade, so the screens do not overlap.
        fragment.sharedElementEnterTransition = TransitionSet().apply {
            addTransition(TransitionInflater.from(this@ReserveWorkspaceActivity).inflateTransition(R.transition.move_layout))
            startDelay = 300
            duration = 300
            interpolator = OvershootInterpolator()
        }
        fragment.enterTransition = Fade().apply {
            startDelay= 300
            duration=300
        }


        // This logo is the shared element; its transition name must equal the string set on the
        // matching view in the response fragment.
        val logoAux = findViewById<ImageView>(R.id.reserve_workspace_logoAux)

        supportFragmentManager.beginTransaction()
                .addSharedElement(logoAux, getString(R.string.transition_chair))
                .replace(R.id.reserve_workspace_content_frame, fragment)
                .commitAllowingStateLoss()
    }
}
