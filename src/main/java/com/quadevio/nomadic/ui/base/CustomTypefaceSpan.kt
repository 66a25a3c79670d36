/*
 * Applies a font resource to spanned text for both drawing and measuring, loading the font through
 * ResourcesCompat on each call. Styles that the paint's old typeface had but the new font lacks
 * are simulated with fake bold and a text skew.
 */
package com.quadevio.nomadic.ui.base

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

import androidx.core.content.res.ResourcesCompat

class CustomTypefaceSpan (val context: Context, family: String, private val newType: Int) : TypefaceSpan(family) {
    override fun updateDrawState(ds: TextPaint) {
        ResourcesCompat.getFont(context, newType)!!.apply {
            applyCustomTypeFace(ds, this)
        }
    }

    override fun updateMeasureState(paint: TextPaint) {
        ResourcesCompat.getFont(context, newType)!!.apply {
            applyCustomTypeFace(paint, this)
        }
    }

    private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
        val oldStyle = paint.typeface?.style ?: 0
        // Keeps only the style bits the new font lacks: an old BOLD_ITALIC (3) with a bold font
        // (1) gives 2, so only italic is faked.
        val fakeStyle = oldStyle and tf.style.inv()
        if (fakeStyle and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fakeStyle and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }

        paint.typeface = tf
    }
}
