/*
 * A custom bottom bar with four tabs, each made of a clickable group, a Lottie animation and a
 * title. It tracks the selected page and reports taps to the hosting context. The three page tabs
 * share one index, currentPosition (0 reservations, 1 search, 2 rooms), which matches the enum
 * ordinals the pager adapter uses. Tapping a new tab plays its animation, resets the others and
 * highlights its title before notifying the host. The QR tab is not a page: it lights up only
 * until show() or setCurrentPosition() clears it. show() and hide() slide the whole bar
 * vertically.
 */
package com.quadevio.nomadic.ui.main

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.quadevio.nomadic.R
import com.quadevio.nomadic.ui.base.IFragmentComm

class MainBar(mContext: Context, attributeSet: AttributeSet) : FrameLayout(mContext, attributeSet), View.OnClickListener {

    /**
     * Ordinals 0 to 2 equal currentPosition values and pager positions, while QR_VIEWER (ordinal
     * 3) is only sent to the host.
     */
    enum class MainBarOption {
        MY_RESERVATIONS,
        SEARCH_FORM,
        ROOMS_FORM,
        QR_VIEWER
    }

    /**
     * The inflating context must implement IFragmentComm, or the cast throws while the bar is
     * constructed.
     */
    private val mCallback: IFragmentComm = mContext as IFragmentComm
    /**
     * Both lists keep the tab order reservations, search, rooms, QR. They are used only to reset
     * every tab except the chosen one.
     */
    private val animationsList = ArrayList<LottieAnimationView>()
    private val titlesList = ArrayList<TextView>()
    private var currentPosition: Int = 0

    private val myReservations: ViewGroup
    private val searchForm: ViewGroup
    private val roomsForm: ViewGroup
    private val qrViewer: ViewGroup
    private val myReservationsAnimation: LottieAnimationView
    private val searchFormAnimation: LottieAnimationView
    private val roomsFormAnimation: LottieAnimationView
    internal val qrViewerAnimation: LottieAnimationView
    private val myReservationsText: TextView
    private val searchFormText: TextView
    private val roomsFormText: TextView
    internal val qrViewerText: TextView

    init {
        (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.layout_main_bar, this)

        myReservations = findViewById(R.id.lmb_iv_myreservations)
        searchForm = findViewById(R.id.lmb_iv_calendar)
        roomsForm = findViewById(R.id.lmb_iv_rooms)
        qrViewer = findViewById(R.id.lmb_iv_qr_viewer)
        myReservationsAnimation = findViewById(R.id.main_bar_my_reservations)
        searchFormAnimation = findViewById(R.id.main_bar_search_form)
        roomsFormAnimation = findViewById(R.id.main_bar_rooms)
        qrViewerAnimation = findViewById(R.id.main_bar_qr_viewer)
        myReservationsText = findViewById(R.id.main_bar_my_reservations_title)
        searchFormText = findViewById(R.id.main_bar_search_form_title)
        roomsFormText = findViewById(R.id.main_bar_rooms_title)
        qrViewerText = findViewById(R.id.main_bar_qr_viewer_title)

        // The initial state matches currentPosition 0: the reservations animation sits on its end
        // frame and its title uses the selected colour.
        myReservationsAnimation.progress = 1f
        searchFormAnimation.progress = 0f
        roomsFormAnimation.progress = 0f
        qrViewerAnimation.progress = 0f
        myReservationsText.setTextColor(ContextCompat.getColor(context, R.color.main_bar_title_selected))
        searchFormText.setTextColor(ContextCompat.getColor(context, R.color.main_bar_title_unselected))
        roomsFormText.setTextColor(ContextCompat.getColor(context, R.color.main_bar_title_unselected))
        qrViewerText.setTextColor(ContextCompat.getColor(context, R.color.main_bar_title_unselected))

        animationsList.add(myReservationsAnimation)
        animationsList.add(searchFormAnimation)
        animationsList.add(roomsFormAnimation)
        animationsList.add(qrViewerAnimation)

        titlesList.add(myReservationsText)
        titlesList.add(searchFormText)
        titlesList.add(roomsFormText)
        titlesList.add(qrViewerText)

        // Listeners are not attached in the layout editor preview.
        if(!isInEditMode) {
            myReservations.setOnClickListener(this)
            searchForm.setOnClickListener(this)
            roomsForm.setOnClickListener(this)
            qrViewer.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            myReservations -> {
                // Tapping the already selected tab does nothing, so the host is not notified
                // twice.
                if (currentPosition != 0) {
                    currentPosition = 0
                    updateAnimations(myReservationsAnimation)
                    updateTitles(myReservationsText)
                    mCallback.clickOnMainBar(MainBarOption.MY_RESERVATIONS)
                }
            }
            searchForm -> {
                if (currentPosition != 1) {
                    currentPosition = 1
                    updateAnimations(searchFormAnimation)
                    updateTitles(searchFormText)
                    mCallback.clickOnMainBar(MainBarOption.SEARCH_FORM)
                }
            }
            roomsForm -> {
                if (currentPosition != 2) {
                    currentPosition = 2
                    updateAnimations(roomsFormAnimation)
                    updateTitles(roomsFormText)
                    mCallback.clickOnMainBar(MainBarOption.ROOMS_FORM)
                }
            }
            qrViewer -> {
                // The QR tab leaves currentPosition and the page tabs untouched. Its highlight is
                // undone later by show() or setCurrentPosition().
                qrViewerAnimation.progress = 1f
                updateColor(qrViewerText, true)
                mCallback.clickOnMainBar(MainBarOption.QR_VIEWER)
            }
        }
    }

    fun show() {
        // Slides the bar back to its resting position after a 200 ms delay. 300 ms after the slide
        // ends, it clears the QR highlight that a tap set.
        animate()
                .translationY(0f)
                .setDuration(300)
                .setStartDelay(200)
                .withEndAction { Handler().postDelayed({
                    qrViewerAnimation.progress = 0f
                    updateColor(qrViewerText, false)
                }, 300) }
                .start()
    }

    fun hide(runnable: Runnable?) {
        // Moves the bar down by its own height and runs runnable, if given, once the 300 ms slide
        // finishes.
        animate()
                .translationY(this.height.toFloat())
                .setDuration(300)
                .withEndAction(runnable)
                .start()
    }

    fun getCurrentPosition() = currentPosition

    /**
     * Jumps to a page without playing animations: the chosen tab's animation is set to its last
     * frame and the others to their first. For example, setCurrentPosition(1) while on 0 sets
     * progress 0, 1, 0 and highlights the search title. A position equal to the current one, or
     * outside 0 to 2, changes no page tab, but the QR tab is reset in every case.
     */
    fun setCurrentPosition(position: Int) {
        if (position == 0 && currentPosition != 0) {
            currentPosition = 0
            myReservationsAnimation.progress = 1f
            searchFormAnimation.progress = 0f
            roomsFormAnimation.progress = 0f
            updateTitles(myReservationsText)
        } else if (position == 1 && currentPosition != 1) {
            currentPosition = 1
            myReservationsAnimation.progress = 0f
            searchFormAnimation.progress = 1f
            roomsFormAnimation.progress = 0f
            updateTitles(searchFormText)
        } else if (position == 2 && currentPosition != 2) {
            currentPosition = 2
            myReservationsAnimation.progress = 0f
            searchFormAnimation.progress = 0f
            roomsFormAnimation.progress = 1f
            updateTitles(roomsFormText)
        }
        qrViewerAnimation.progress = 0f
        updateColor(qrViewerText, false)
    }

    private fun updateAnimations(animationToPlay: LottieAnimationView) {
        for (view in animationsList) {
            // Tabs are matched by view id, so each animation in the layout needs a distinct id.
            if(view.id != animationToPlay.id) {
                view.cancelAnimation()
                view.progress = 0f
            }
        }
        animationToPlay.playAnimation()
    }

    private fun updateTitles(titleToAnimate: TextView) {
        for (view in titlesList) {
            if(view.id != titleToAnimate.id) {
                updateColor(view, false)
            }
        }
        updateColor(titleToAnimate, true)
    }

    internal fun updateColor(textView: TextView, isActive: Boolean) {
        // The pop effect runs only when a page title is selected; the QR title and deselected
        // titles only change colour.
        if (isActive && textView.id != qrViewerText.id) {
            textView.scaleX = 0f
            textView.scaleY = 0f
            textView.alpha = 0f
            // The title starts at zero size and full transparency, then grows to full size over
            // 400 ms, overshooting slightly.
            textView
                    .animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setDuration(400)
                    .setInterpolator(AnticipateOvershootInterpolator(0.5f))
                    .start()
        }
        textView.setTextColor(
                ContextCompat.getColor(
                        textView.context,
                        if (isActive) R.color.main_bar_title_selected
                        else R.color.main_bar_title_unselected
                )
        )
    }
}
