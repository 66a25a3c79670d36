/*
 * Draws each Building as a row. Recycled views are reused along with their OfficeHolder, so a row
 * is inflated only when no view is recycled.
 */
package com.quadevio.nomadic.ui.offices.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quadevio.nomadic.R
import com.quadevio.nomadic.data.source.remote.model.Building
import com.quadevio.nomadic.ui.base.NomadicListAdapter

/**
 * The buildings of the selected office, one OfficeHolder row each.
 */
class OfficesAdapter(private val mContext: Context) : NomadicListAdapter<Building>() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view already has its OfficeHolder in its tag, and only a newly inflated view
        // gets one. So the cast below holds for every view this adapter made.
        val view = convertView ?: LayoutInflater.from(mContext)
            .inflate(R.layout.layout_office_item, parent, false).apply { tag = OfficeHolder(this) }
        (view.tag as OfficeHolder).fill(getItem(position))
        return view
    }
}
