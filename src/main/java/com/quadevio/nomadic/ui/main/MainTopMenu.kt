/*
 * Builds a dropdown menu overlay that attaches itself to the hosting activity's content view,
 * starts hidden, and reports the chosen option through OnMenuTopListener. open() shows the overlay
 * and runs MenuAnimation in show mode on the card. Any click, on an option or on the overlay
 * background, records the clicked view and calls close(). Only when the hide animation ends is the
 * overlay set to GONE and the recorded view turned into a MenuOption callback, so the listener
 * fires after the menu has faded out. isAnimating is cleared by the shared animation listener and
 * keeps close() from restarting a running animation.
 */
package com.quadevio.nomadic.ui.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.quadevio.nomadic.R

class MainTopMenu(private val mContext: Context) : FrameLayout(mContext), View.OnClickListener {

    private val mView: View
    private val menuCard: CardView
    private val logoutOption: LinearLayout
    /**
     * Set when open() or close() starts an animation, and cleared in onAnimationEnd.
     */
    private var isAnimating: Boolean = false
    private val menuAnimation: MenuAnimation
    private val animatorListener: Animation.AnimationListener
    private var onMenuTopListener: OnMenuTopListener? = null
    /**
     * View from the latest click, held until the hide animation ends and null afterwards.
     */
    private var clickedView: View? = null

    enum class MenuOption {
        HELP, PRIVACY_POLICY, TERMS_OF_USE, SUPPORT, LOGOUT
    }

    init {
        val inflater = mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // inflate with a root attaches the layout to this FrameLayout and returns that root, so
        // mView is this view itself; its click listener lets taps outside the options close the
        // menu.
        mView = inflater.inflate(R.layout.layout_menu_main, this)
        mView.isClickable = true
        mView.setOnClickListener(this)
        menuCard = findViewById(R.id.menu_card)
        // Starts transparent so the first open fades the card in from zero.
        menuCard.alpha = 0f
        findViewById<TextView>(R.id.menu_help_option).setOnClickListener(this)
        findViewById<TextView>(R.id.menu_privacy_policy_option).setOnClickListener(this)
        findViewById<TextView>(R.id.menu_terms_use_option).setOnClickListener(this)
        findViewById<TextView>(R.id.menu_support_option).setOnClickListener(this)
        logoutOption = findViewById(R.id.ll_menu_logout_option)
        logoutOption.setOnClickListener(this)
        // The menu is attached on top of the activity's content view
        val contentView = if (mContext is AppCompatActivity) mContext.window.decorView.findViewById<View>(android.R.id.content) else (mContext as AppCompatActivity).window.decorView.findViewById<View>(android.R.id.content)
        (contentView as ViewGroup).addView(mView)
        mView.visibility = View.GONE
        menuAnimation = MenuAnimation(mContext, menuCard)
        menuAnimation.duration = 150L

        animatorListener = object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // Detached so it fires once per run; open() and close() attach it again before
                // each start.
                menuAnimation.setAnimationListener(null)
                if (menuAnimation.isHide) {
                    mView.visibility = View.GONE
                    clickedOnView()
                }
                isAnimating = false
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        }
    }

    fun setOnMenuTopListener(onMenuTopListener: OnMenuTopListener) {
        this.onMenuTopListener = onMenuTopListener
    }

    fun open() {
        // Blocked only while an animation runs on a shown overlay; if the overlay is not shown, it
        // opens even with isAnimating still set.
        if (!isAnimating || !mView.isShown) {
            isAnimating = true
            mView.visibility = View.VISIBLE
            // Posted so the animation starts after the now visible card has been laid out.
            mView.post {
                menuAnimation.isHide = false
                menuAnimation.setAnimationListener(animatorListener)
                menuCard.startAnimation(menuAnimation)
            }
        }
    }

    fun close() {
        if (!isAnimating) {
            isAnimating = true
            menuAnimation.isHide = true
            menuAnimation.setAnimationListener(animatorListener)
            menuCard.startAnimation(menuAnimation)
        }
    }

    override fun onClick(v: View?) {
        clickedView = v
        close()
    }

    private fun clickedOnView() {
        when (clickedView) {
            findViewById<View>(R.id.menu_help_option) -> onMenuTopListener?.onClickMenu(MenuOption.HELP)
            findViewById<View>(R.id.menu_privacy_policy_option) -> onMenuTopListener?.onClickMenu(MenuOption.PRIVACY_POLICY)
            findViewById<View>(R.id.menu_terms_use_option) -> onMenuTopListener?.onClickMenu(MenuOption.TERMS_OF_USE)
            findViewById<View>(R.id.menu_support_option) -> onMenuTopListener?.onClickMenu(MenuOption.SUPPORT)
            // A click on the overlay background matches no branch, so the menu just closes with no
            // callback.
            logoutOption -> onMenuTopListener?.onClickMenu(MenuOption.LOGOUT)
        }
        clickedView = null
    }

    interface OnMenuTopListener {
        fun onClickMenu(menuOption: MenuOption)
    }
}
