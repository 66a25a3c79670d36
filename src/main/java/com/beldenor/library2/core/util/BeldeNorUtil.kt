package com.beldenor.library2.core.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.Base64
import android.util.TypedValue
import android.view.View
import java.security.MessageDigest

/**
 * Conversions shared by the library and the apps: sizes, images and text encodings.
 */
object BeldeNorUtil {

    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /**
     * Draws the view, as it is laid out now, into a new bitmap of its size.
     */
    fun getScreenshotOfView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Null or empty text gives null, as does text that is not an image.
     */
    fun getBitmapFromBase64(base64: String?): Bitmap? {
        if (base64.isNullOrEmpty()) return null
        val bytes = try { Base64.decode(base64, Base64.DEFAULT) } catch (e: IllegalArgumentException) { return null }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    fun base64Encode(text: String): String =
        Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    /**
     * MD5 digest of the text, as 32 lower-case hex digits.
     */
    fun md5Encrypt(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
