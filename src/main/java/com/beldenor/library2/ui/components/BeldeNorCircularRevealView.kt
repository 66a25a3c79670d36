/*
 * Overlay that reveals what lies beneath it by erasing a growing circle from a snapshot image. A
 * caller hands the snapshot to setViewImageAsBitmap, which makes the view visible, then calls
 * startAnimation. CircularAnimation raises radius each frame, and onDraw repaints the snapshot
 * off-screen and clears a circle of that radius. The registered OnRevealListener is told when the
 * animation ends, and all three constructors do the same setup.
 */
package com.beldenor.library2.ui.components

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Interpolator
import androidx.core.content.ContextCompat

class BeldeNorCircularRevealView : View {
    interface OnRevealListener {
        fun onAnimationEnd()
    }

    /**
     * Paints with CLEAR, so the circle it draws makes pixels of the auxiliary bitmap fully
     * transparent instead of coloured.
     */
    private val mEraser = Paint()

    private var mBackgroundBitmap: Bitmap? = null
    private var mAuxBitmap: Bitmap? = null
    private var mAuxCanvas: Canvas? = null

    /**
     * Current reveal radius in pixels, written by CircularAnimation on each frame and read by
     * onDraw.
     */
    internal var radius: Int = 0

    private lateinit var mCircularAnimation: CircularAnimation

    private var mOnRevealListener: OnRevealListener? = null

    constructor(context: Context) : super(context) {
        mEraser.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        mEraser.isAntiAlias = true

        // In layout previews mCircularAnimation stays uninitialised, so its setters and
        // startAnimation cannot be used there. With a 2000 px screen the target radius is 4000 px.
        if (!isInEditMode) {
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            mCircularAnimation = CircularAnimation(this, 2 * screenHeight)
            mCircularAnimation.duration = 800L
            // With AccelerateInterpolator's default factor, progress is time squared: at 400 of
            // 800 ms the radius is a quarter of the way, about 1000 of 4000 px.
            mCircularAnimation.interpolator = AccelerateInterpolator()
            mCircularAnimation.setAnimationListener(object: Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    mOnRevealListener?.onAnimationEnd()
                }

                override fun onAnimationRepeat(animation: Animation) {
                    // do nothing
                }

                override fun onAnimationStart(animation: Animation) {
                    // do nothing
                }

            })
        }

        // Hidden until a snapshot arrives, so onDraw never runs without mBackgroundBitmap; the
        // large translationZ draws it above sibling views.
        visibility = View.GONE
        translationZ = 999F
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mEraser.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        mEraser.isAntiAlias = true

        if (!isInEditMode) {
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            mCircularAnimation = CircularAnimation(this, 2 * screenHeight)
            mCircularAnimation.duration = 800L
            mCircularAnimation.interpolator = AccelerateInterpolator()
            mCircularAnimation.setAnimationListener(object: Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    mOnRevealListener?.onAnimationEnd()
                }

                override fun onAnimationRepeat(animation: Animation) {
                    // do nothing
                }

                override fun onAnimationStart(animation: Animation) {
                    // do nothing
                }

            })
        }

        visibility = View.GONE
        translationZ = 999F
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mEraser.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        mEraser.isAntiAlias = true

        if (!isInEditMode) {
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            mCircularAnimation = CircularAnimation(this, 2 * screenHeight)
            mCircularAnimation.duration = 800L
            mCircularAnimation.interpolator = AccelerateInterpolator()
            mCircularAnimation.setAnimationListener(object: Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    mOnRevealListener?.onAnimationEnd()
                }

                override fun onAnimationRepeat(animation: Animation) {
                    // do nothing
                }

                override fun onAnimationStart(animation: Animation) {
                    // do nothing
                }

            })
        }

        visibility = View.GONE
        translationZ = 999F
    }

    override fun onDraw(canvas: Canvas) {
        // if radius wasn't changed or is set to 0, start from a small radius
        if (radius == 0) {
            // A zero radius, as before the first animation frame, becomes 10 so a small circle is
            // already cleared.
            radius = 10
        }

        // get the canvas only if height and width are set
        if (width > 0 && height > 0) {
            // create the auxiliary bitmap and canvas once, filled with white
            if (mAuxBitmap == null) {
                // Created once from the first non-zero size and reused for every later frame.
                mAuxBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                mAuxCanvas = mAuxBitmap?.run {
                    Canvas(this).also {
                        it.drawColor(ContextCompat.getColor(context, android.R.color.white))
                    }
                }
            }

            // draw the snapshot of the view that will be covered as the bitmap
            mAuxCanvas?.run {
                // Repainting the whole snapshot each frame restores opaque pixels before the new
                // circle is cleared; this needs setViewImageAsBitmap to have been called.
                this.drawBitmap(mBackgroundBitmap!!, 0f, 0f, null)
                // The centre is the view's bottom-right corner, so the hole spreads from there
                // toward the top-left as radius grows.
                this.drawCircle(width.toFloat(), height.toFloat(), radius.toFloat(), mEraser)
            }

            canvas.drawBitmap(mAuxBitmap!!, 0f, 0f, null)
        }

        super.onDraw(canvas)
    }

    fun setListener(onRevealListener: OnRevealListener) {
        mOnRevealListener = onRevealListener
    }

    /**
     * Stores the snapshot reference as given and makes the view visible, which is what lets onDraw
     * start painting.
     */
    fun setViewImageAsBitmap(bitmap: Bitmap) {
        mBackgroundBitmap = bitmap

        visibility = View.VISIBLE
    }

    fun setAnimationDuration(newDuration: Long) {
        mCircularAnimation.duration = newDuration
    }

    fun setAnimationInterpolator(newInterpolator: Interpolator) {
        mCircularAnimation.interpolator = newInterpolator
    }

    /**
     * Runs the prebuilt animation through View.startAnimation; the view stays visible afterwards,
     * and only the listener learns it ended.
     */
    fun startAnimation() {
        startAnimation(mCircularAnimation)
    }

}
