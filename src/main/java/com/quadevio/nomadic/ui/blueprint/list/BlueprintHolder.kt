/*
 * Holds one page row: bind shows the bitmap and sets a click handler that passes that bitmap and
 * the clicked view to the listener.
 */
package com.quadevio.nomadic.ui.blueprint.list

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.quadevio.nomadic.R

class BlueprintHolder(
    view: View,
    private val listener: BlueprintListener
) : RecyclerView.ViewHolder(view) {

    private val blueprintPage: ImageView = view.findViewById(R.id.blueprint_page)

    fun bind(blueprint: Bitmap) {
        blueprintPage.setImageBitmap(blueprint)
        blueprintPage.setOnClickListener { listener.onBlueprintClick(blueprint, it) }
    }

}
