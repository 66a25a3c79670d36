/*
 * Implements Quadevio by keeping the constructor values, holding at most one interceptor and
 * mapping each QuadevioFontWeigth to a Montserrat font resource loaded with the application
 * context through ResourcesCompat.
 */
package com.beldenor.library2.core

import android.app.Application
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.beldenor.library2.R
import okhttp3.Interceptor

class QuadevioBuild (
    override val application: Application,override val applicationId: String,override val environment: Environment
    ) : Quadevio {
    /**
     * Null until addInterceptor runs; a second call replaces the stored interceptor rather than
     * adding another.
     */
    private var mInterceptor: Interceptor? = null
    override val interceptor: Interceptor?
        get() = mInterceptor

    override fun addInterceptor(interceptor: Interceptor): Quadevio {
        mInterceptor = interceptor
        return this
    }

    override fun getQuadevioTypeface(quadevioFontWeigth: QuadevioFontWeigth): Typeface? {
        // Exhaustive when: adding an QuadevioFontWeigth value fails to compile until it is mapped
        // here.
        val id : Int = when(quadevioFontWeigth) {
            QuadevioFontWeigth.REGULAR -> R.font.montserrat_regular
            QuadevioFontWeigth.MEDIUM -> R.font.montserrat_medium
            QuadevioFontWeigth.BOLD -> R.font.montserrat_bold
            QuadevioFontWeigth.SEMIBOLD -> R.font.montserrat_semibold
            QuadevioFontWeigth.LIGHT -> R.font.montserrat_light
            QuadevioFontWeigth.ITALIC -> R.font.montserrat_italic
            QuadevioFontWeigth.THIN -> R.font.montserrat_thin
            QuadevioFontWeigth.LIGHTITALIC -> R.font.montserrat_lightitalic
            QuadevioFontWeigth.SEMIBOLDITALIC -> R.font.montserrat_semibolditalic
        }

        // ResourcesCompat.getFont can return null when the font cannot be loaded, hence the
        // nullable return type.
        return ResourcesCompat.getFont(application.applicationContext, id)

    }


}
