/*
 * Shows one rendered blueprint page per RecyclerView row, inflating each row into a
 * BlueprintHolder that passes clicks on to the shared listener.
 */
package com.quadevio.nomadic.ui.blueprint.list

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quadevio.nomadic.R

class BlueprintAdapter(
    var pages: List<Bitmap>,
    val listener: BlueprintListener
) : RecyclerView.Adapter<BlueprintHolder>() {

    /**
     * Replaces the whole list and redraws every row, since no per-item change is computed.
     */
    fun updateList(pages: List<Bitmap>) {
        this.pages = pages
        notifyDataSetChanged()
    }

    override fun getItemCount() = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlueprintHolder {
        return BlueprintHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_blueprint_item,
                parent,
                false
            ), listener
        )
    }

    override fun onBindViewHolder(holder: BlueprintHolder, position: Int) {
        holder.bind(pages[position])
    }

}
