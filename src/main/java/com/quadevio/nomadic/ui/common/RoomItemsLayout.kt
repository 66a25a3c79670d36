/*
 * Horizontal row that rebuilds itself from a list of RoomItemsUI, inflating one name-and-icon item
 * per entry. addItems hides the row, clears the old children, adds the new ones and shows the row
 * only if the list was non-empty, then posts a layout request.
 */
package com.quadevio.nomadic.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quadevio.nomadic.R
import com.quadevio.nomadic.ui.reserveroom.model.RoomItemsUI
import com.quadevio.nomadic.ui.util.makeGone
import com.quadevio.nomadic.ui.util.makeVisible

class RoomItemsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        val linearLayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        layoutParams = linearLayoutParams
    }

    fun addItems(list: List<RoomItemsUI>) {
        makeGone()
        removeAllViews()
        createAndAddItem(list)
        // Posting defers the relayout to a later turn of the UI thread, after the new children are
        // attached.
        post {
            requestLayout()
        }
    }

    private fun createAndAddItem(list: List<RoomItemsUI>) {
        list.forEach { roomItem ->
            LinearLayout.inflate(context, R.layout.layout_room_extra_item, null).apply {
                val linearLayoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                layoutParams = linearLayoutParams
                findViewById<TextView>(R.id.room_extra_item_name).apply {
                    text = roomItem.name
                }
                findViewById<ImageView>(R.id.room_extra_item_image).apply {
                    setImageResource(roomItem.icon)
                }
                addView(this)
            }
        }

        // An empty list leaves the row gone.
        if (list.isNotEmpty()) {
            makeVisible()
        }
    }
}
