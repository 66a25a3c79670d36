/*
 * Extends the AppCompat Toolbar so every setTitle call restyles its direct children. The child
 * with id beldenor_toolbar_title gets the text, a size, and a typeface chosen by fontTitle. Other
 * TextViews are hidden, and image buttons are tinted white. The size and font setters store a
 * value, then call setTitle again with the current title to apply it.
 */
package com.beldenor.library2.ui.components

import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.beldenor.library2.R
import com.beldenor.library2.core.Environment
import com.beldenor.library2.core.Quadevio
import com.beldenor.library2.core.QuadevioFontWeigth

/**
 * Custom [Toolbar] with configurable title font and size
 */
class BeldeNorToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : Toolbar(context, attrs, defStyle) {

    /**
     * Title size in the units that the float TextView.setTextSize takes, which is scaled pixels.
     */
    private var sizeTitle: Float = 0f
    private var fontTitle: QuadevioFontWeigth = QuadevioFontWeigth.LIGHT

    init {
        init()
    }

    fun getFontTitle(): QuadevioFontWeigth {
        return fontTitle
    }

    fun setFontTitle(fontWeigth: QuadevioFontWeigth?) {
        fontWeigth?.let {
            fontTitle = fontWeigth
            title?.let { setTitle(it) }
        }
    }

    /**
     * Converts the pixel dimension back to density-independent units so setTextSize scales it
     * again; for example, 48 px at density 3.0 gives 16.
     */
    private fun init() {
        sizeTitle =
                context.resources.getDimensionPixelOffset(R.dimen.beldenor_toolbar_title_size).toFloat() /
                        resources.displayMetrics.density
    }

    override fun setTitle(title: CharSequence) {
        super.setTitle(title)
        // Any other TextView is hidden, including one that Toolbar creates for its own title,
        // since it lacks the custom id.
        for (i in 0 until childCount) {
            getChildAt(i).let {
                when(it) {
                    is TextView -> {
                        if(it.id == R.id.beldenor_toolbar_title) {
                            it.text = title
                            it.textSize = sizeTitle
                            // The font lookup reads only the application, not the environment.
                            it.typeface = Quadevio.getInstance(context.applicationContext as Application, context.packageName, Environment.PRODUCTION)
                                .getQuadevioTypeface(fontTitle)
                        }else{
                            it.visibility = View.GONE
                        }
                    }
                    is AppCompatImageButton -> it.setColorFilter(ContextCompat.getColor(context, android.R.color.white))
                }
            }
        }
    }

    fun getSizeTitle(): Float {
        return sizeTitle
    }

    /**
     * Zero and negative sizes are ignored, and a new size is applied at once only when a title is
     * already set.
     */
    fun setSizeTitle(size: Float) {
        if (size > 0) {
            sizeTitle = size
            title?.let { setTitle(it) }
        }
    }

    /**
     * Keeps the current background drawable and recolors it through a tint instead of replacing it
     * with a plain color.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundTintList = ColorStateList.valueOf(color)
    }
}
