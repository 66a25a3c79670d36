package com.quadevio.nomadic.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quadevio.nomadic.R

/**
 * Clase custom para gestionar el efecto swipe to refresh
 */
class NomadicSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    init {
        // Every instance tints the refresh spinner with the app primary colour.
        setColorSchemeResources(R.color.app_primary)
    }
}
