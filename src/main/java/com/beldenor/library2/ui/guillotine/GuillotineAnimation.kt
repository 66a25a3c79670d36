package com.beldenor.library2.ui.guillotine

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * Drops a menu view over the screen like a guillotine blade: it turns about the centre of the
 * toolbar's menu icon, from lying along the left edge (closed) to covering the screen (open).
 * A click on the toolbar's icon opens it and a click on the menu's own icon closes it.
 */
class GuillotineAnimation private constructor(builder: GuillotineBuilder) {

    private val guillotineView: View = builder.guillotineView
    private val actionBarView: View = builder.actionBarView
    private val openingView: View = builder.openingView
    private val listener: GuillotineListener? = builder.listener
    private var running = false

    var isClosed: Boolean = builder.closedOnStart
        private set

    init {
        builder.openingView.setOnClickListener { open() }
        builder.closingView.setOnClickListener { close() }
        if (isClosed) {
            guillotineView.rotation = CLOSED_ANGLE
            guillotineView.visibility = View.INVISIBLE
        }
    }

    fun open() {
        if (!isClosed || running) return
        listener?.onGuillotineWillOpen()
        guillotineView.visibility = View.VISIBLE
        rotate(CLOSED_ANGLE, OPENED_ANGLE) {
            isClosed = false
            listener?.onGuillotineOpened()
        }
    }

    fun close() {
        if (isClosed || running) return
        listener?.onGuillotineWillClose()
        rotate(OPENED_ANGLE, CLOSED_ANGLE) {
            isClosed = true
            guillotineView.visibility = View.INVISIBLE
            listener?.onGuillotineClosed()
        }
    }

    private fun rotate(from: Float, to: Float, onEnd: () -> Unit) {
        running = true
        // The pivot is the centre of the menu icon, measured from the top-left of the toolbar,
        // which the menu view overlays.
        guillotineView.pivotX = openingView.x - actionBarView.paddingLeft + openingView.width / 2f
        guillotineView.pivotY = openingView.y + openingView.height / 2f
        ObjectAnimator.ofFloat(guillotineView, View.ROTATION, from, to).apply {
            duration = DURATION
            interpolator = DecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    running = false
                    onEnd()
                }
            })
            start()
        }
    }

    class GuillotineBuilder(
        internal val guillotineView: View,
        internal val closingView: View,
        internal val openingView: View,
        internal val actionBarView: View
    ) {
        internal var closedOnStart = false
        internal var listener: GuillotineListener? = null

        fun setClosedOnStart(closedOnStart: Boolean) = apply { this.closedOnStart = closedOnStart }

        fun setGuillotineListener(listener: GuillotineListener) = apply { this.listener = listener }

        fun build() = GuillotineAnimation(this)
    }

    private companion object {
        const val CLOSED_ANGLE = -90f
        const val OPENED_ANGLE = 0f
        const val DURATION = 600L
    }
}
