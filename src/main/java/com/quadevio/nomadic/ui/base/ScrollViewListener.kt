/*
 * Callback receiving a ScrollViewExtended's new and previous scroll offsets.
 */
package com.quadevio.nomadic.ui.base

interface ScrollViewListener {
    fun onScrollChanged(
        scrollView: ScrollViewExtended,
        x: Int, y: Int, oldx: Int, oldy: Int
    )
}
