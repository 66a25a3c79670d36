/*
 * Horizontal scroll view that also treats a short tap as a click. It records the time of each
 * touch down and calls performClick on touch up if less than MAX_CLICK_DURATION milliseconds
 * passed, while still passing every event on to normal scrolling.
 */
package com.quadevio.nomadic.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class RoomItemHorizontalScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : HorizontalScrollView(context, attrs, defStyleAttr) {
    companion object {
        const val MAX_CLICK_DURATION = 200
    }

    private var startClickTime: Long = 0

    override fun onTouchEvent(ev: MotionEvent?): Boolean {

        ev?.run {
            when (action) {
                MotionEvent.ACTION_DOWN -> startClickTime = System.currentTimeMillis()
                MotionEvent.ACTION_UP -> if (System.currentTimeMillis() - startClickTime < MAX_CLICK_DURATION) performClick()
            }
        }

        return super.onTouchEvent(ev)
    }
}
