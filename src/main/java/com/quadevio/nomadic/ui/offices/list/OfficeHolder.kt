/*
 * Binds one office row view to a Building: its two child views are found once, then fill sets the
 * label and loads the photo.
 */
package com.quadevio.nomadic.ui.offices.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.quadevio.nomadic.R
import com.quadevio.nomadic.data.source.remote.model.Building

data class OfficeHolder(private val mView: View) {

    private val nameTextView = mView.findViewById<TextView>(R.id.office_item_name_textview)
    private val officeImageView: ImageView = mView.findViewById(R.id.office_item_imageview)

    fun fill(office: Building) {
        // City "Paris" and name "HQ" give "Paris - HQ".
        nameTextView.text = office.descCity
            .plus(" - ")
            .plus(office.descName)

        // Glide center-crops the photo, and a failed load shows the default office drawable.
        Glide.with(officeImageView.context)
            .load(office.photo)
            .centerCrop()
            .error(R.drawable.office_default)
            .into(officeImageView)
    }

}
