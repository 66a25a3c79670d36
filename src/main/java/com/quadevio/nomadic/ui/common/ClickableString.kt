/*
 * Clickable text span that forwards each span click to the wrapped View.OnClickListener.
 */
package com.quadevio.nomadic.ui.common

import android.text.style.ClickableSpan
import android.view.View

class ClickableString(private val mListener: View.OnClickListener) : ClickableSpan() {

    override fun onClick(v: View) {
        mListener.onClick(v)
    }
}
