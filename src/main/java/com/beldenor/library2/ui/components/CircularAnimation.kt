/*
 * Animation that moves the reveal view's radius toward a target and requests a layout pass every
 * frame.
 */
package com.beldenor.library2.ui.components

import android.view.animation.Animation
import android.view.animation.Transformation

internal class CircularAnimation(private val circularLayout: BeldeNorCircularRevealView,
                                 private val newRadius: Int) : Animation() {
    /**
     * Read once here; the reveal view builds this in its constructor, while radius is still 0.
     */
    private val oldRadius: Int = circularLayout.radius

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val radius = oldRadius + (newRadius - oldRadius) * interpolatedTime

        circularLayout.radius = radius.toInt()
        circularLayout.requestLayout()
    }
}
