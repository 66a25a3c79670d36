/*
 * Shows one help page: a position label, a title, a text and a Lottie animation, chosen by the
 * page index held in the fragment's arguments. newInstance stores index and total in a Bundle.
 * fillViews picks the strings and animation for indices 0 to 3. setUserVisibleHint starts or
 * cancels playback as the pager shows or leaves the page.
 */
package com.quadevio.nomadic.ui.help

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.quadevio.nomadic.R
import com.quadevio.nomadic.ui.base.ParentFragment

class HelpPageFragment : ParentFragment() {

    /**
     * Read from the arguments that newInstance sets, so a page that the system recreates keeps
     * them; a page built any other way reads 0 for both.
     */
    private val pagePosition get() = arguments?.getInt(PAGE_POSITION) ?: 0
    private val total get() = arguments?.getInt(TOTAL) ?: 0

    private var lottieAnimationView: LottieAnimationView? = null

    /**
     * Builds and returns a separate fragment and leaves the receiver unchanged, so the adapter
     * creates one instance only to call this.
     */
    fun newInstance(pagePosition: Int, total: Int): HelpPageFragment {
        val helpPage = HelpPageFragment()
        helpPage.setArguments(pagePosition, total)
        return helpPage
    }

    private fun setArguments(pagePosition: Int, total: Int) {
        arguments = Bundle().apply {
            putInt(PAGE_POSITION, pagePosition)
            putInt(TOTAL, total)
        }
    }

    override fun getInflateView() = R.layout.layout_help_page

    override fun attachViews(view: View, context: Context) {
        lottieAnimationView = view.findViewById(R.id.help_page_lottie)

    }

    override fun fillViews(context: Context) {

        // Index 0 with total 4 gives the label 1/4.
        val pagePrefix = (pagePosition + 1).toString() + "/"
        val label = pagePrefix + this.total
        // An index outside 0 to 3 matches no branch, so the page keeps its layout's texts and gets
        // no animation.
        when (pagePosition) {
            0 -> {
                requireView().findViewById<TextView>(R.id.tv_fph_top).text = label
                requireView().findViewById<TextView>(R.id.tv_fph_bottom_title).text = getString(R.string.help_page1_title)
                requireView().findViewById<TextView>(R.id.tv_fph_bottom_text).text = getString(R.string.help_page1_text)
                lottieAnimationView?.setAnimation(R.raw.help_workplaces)
                // If the visibility hint arrives before attachViews, lottieAnimationView is still
                // null and setUserVisibleHint plays nothing. For the first page, shown from the
                // start, this delayed check plays the animation if the page is still visible after
                // 300 ms.
                Handler().postDelayed({
                    if (userVisibleHint) {
                        lottieAnimationView?.playAnimation()}
                }, 300)

            }
            1 -> {
                requireView().findViewById<TextView>(R.id.tv_fph_top).text = label
                requireView().findViewById<TextView>(R.id.tv_fph_bottom_title).text = getString(R.string.help_page2_title)
                requireView().findViewById<TextView>(R.id.tv_fph_bottom_text).text = getString(R.string.help_page2_text)
                lottieAnimationView?.setAnimation(R.raw.help_rooms)
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.tv_fph_top).text = label
                requireView().findViewById<TextView>(R.id.tv_fph_bottom_title).text = getString(R.string.help_page3_title)
                requireView().findViewById<TextView>(R.id.tv_fph_bottom_text).text = getString(R.string.help_page3_text)
                lottieAnimationView?.setAnimation(R.raw.help_myreservations)
            }
            3 -> {
                requireView().findViewById<TextView>(R.id.tv_fph_top).text = label
                requireView().findViewById<TextView>(R.id.tv_fph_bottom_title).text = getString(R.string.help_page4_title)
                requireView().findViewById<TextView>(R.id.tv_fph_bottom_text).text = getString(R.string.help_page4_text)
                lottieAnimationView?.setAnimation(R.raw.help_qr)
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Plays only a visible, attached animation that is still at progress 0, so a page whose
        // animation has already advanced is not restarted on return; every other case cancels
        // playback.
        if(isVisibleToUser && lottieAnimationView != null && lottieAnimationView?.progress == 0f){
            lottieAnimationView?.playAnimation()
        } else {
            lottieAnimationView?.cancelAnimation()
        }
    }

    private companion object {
        const val PAGE_POSITION = "pagePosition"
        const val TOTAL = "total"
    }
}
