/*
 * Animates the menu card. Showing grows it from 90% to 100% of menu_width and menu_height while
 * fading alpha from 0 to 1. Hiding keeps the size and fades alpha from 1 to 0.
 */
package com.quadevio.nomadic.ui.main

import android.content.Context
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView

import com.quadevio.nomadic.R

class MenuAnimation(private val mContext: Context, private val menuCard: CardView) : Animation() {

    private val width: Float = mContext.resources.getDimension(R.dimen.menu_width)
    private val height: Float = mContext.resources.getDimension(R.dimen.menu_height)
    var isHide = false

    object Constants {
        const val percentage = .9f
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // The card's parent must be a RelativeLayout, or this cast throws.
        val params = menuCard.layoutParams as RelativeLayout.LayoutParams
        if (!isHide) {
            // For example, with a width of 200, interpolatedTime 0 gives 180, 0.5 gives 190 and 1
            // gives 200.
            params.width = (width * Constants.percentage + (width - width * Constants.percentage) * interpolatedTime).toInt()
            params.height = (height * Constants.percentage + (height - height * Constants.percentage) * interpolatedTime).toInt()
        }
        menuCard.layoutParams = params
        menuCard.requestLayout()
        menuCard.alpha = if (isHide) 1 - interpolatedTime else interpolatedTime
    }

}
