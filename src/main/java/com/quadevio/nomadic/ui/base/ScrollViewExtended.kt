/*
 * Extends ScrollView so that a listener hears of each scroll change after the view has applied it.
 */
package com.quadevio.nomadic.ui.base

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A ScrollView that tells its [scrollViewListener] every scroll change.
 */
class ScrollViewExtended(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    var scrollViewListener: ScrollViewListener? = null

    override fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {
        super.onScrollChanged(x, y, oldx, oldy)
        // The superclass runs first, so the listener sees the finished scroll; with no listener
        // set, the change is only applied.
        scrollViewListener?.onScrollChanged(this, x, y, oldx, oldy)
    }
}
