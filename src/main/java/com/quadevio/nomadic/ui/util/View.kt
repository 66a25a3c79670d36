/*
 * Extension helpers for views: shortcuts for visibility, loading an image from a URL or a base64
 * string with a fallback resource, making links in a TextView clickable, and a zoom-in reveal
 * animation.
 */
package com.quadevio.nomadic.ui.util

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.beldenor.library2.core.util.BeldeNorUtil

import timber.log.Timber

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

fun ImageView.setImage(base64: String?, defaultImageRes: Int) {
    if (base64 != null && (base64.startsWith("http://") || base64.startsWith("https://"))) {
        Glide.with(context).load(base64).into(this)
    } else {
        // A decoding exception is logged and the default resource is shown, the same as when the
        // decoder returns null.
        try {
            val bitmap = BeldeNorUtil.getBitmapFromBase64(base64)
            if (bitmap != null) {
                this.setImageBitmap(bitmap)
            } else {
                this.setImageResource(defaultImageRes)
            }
        } catch (exception: Exception) {
            Timber.e(exception)
            this.setImageResource(defaultImageRes)
        }
    }
}

fun TextView.makeLinksFocusable() {
    // Sets LinkMovementMethod only when links are clickable and it is not already set.
    if (movementMethod !is LinkMovementMethod && linksClickable) {
        movementMethod = LinkMovementMethod.getInstance()
    }
}

/**
 * Zoom in animation to a view.
 */
fun View.zoomReveal() {
    // Starts fully transparent and at zero size, then grows to full size over 300 ms. The
    // interpolator dips back briefly and overshoots full size before settling.
    this.alpha = 0f
    this.scaleX = 0f
    this.scaleY = 0f
    this.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(300).setInterpolator(AnticipateOvershootInterpolator()).start()
}
