/*
 * Fills a ListView with one row per Building, each row showing a city, an address and a workplace
 * counter. getView inflates a row only when no recycled view is given and keeps an
 * AvailableWorkplacesHolder in its tag, so the three view lookups run once per row view. Every
 * call then has the holder refill the row from getItem(position).
 */
package com.quadevio.nomadic.ui.reserveworkspace.response.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quadevio.nomadic.R
import com.quadevio.nomadic.data.source.remote.model.Building
import com.quadevio.nomadic.ui.base.NomadicListAdapter

/**
 * @file AvailableWorkplacesAdapter.kt
 * @brief Adaptador para crear los datos en el ListView
 */
class AvailableWorkplacesAdapter(private val mContext: Context, private val mItemClick: View.OnClickListener) : NomadicListAdapter<Building>() {

    /**
     * Método para crear un objeto AvailableWorkplacesHolder que es llenado dentro del List View
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_available_workplaces_item, parent, false)
            view.tag = AvailableWorkplacesHolder(view, mItemClick)
        }
        (view?.tag as AvailableWorkplacesHolder).fill(getItem(position))
        return view
    }


    /**
     * Also registers the adapter's single click listener on each row.
     */
    data class AvailableWorkplacesHolder(private val mView: View, private val mItemClick: View.OnClickListener) {
        private val cityTextView = mView.findViewById<TextView>(R.id.tv_awil_city)
        private val addressTextView = mView.findViewById<TextView>(R.id.tv_awil_address)
        private val counterTextView = mView.findViewById<TextView>(R.id.tv_awil_counter)

        /**
         * Método para poner los datos dentro de cada item
         */
        fun fill(building: Building) {
            // The same listener goes on every row, so it receives the clicked row View and not the
            // Building.
            mView.setOnClickListener(mItemClick)
            cityTextView.text = building.descCity
            addressTextView.text = building.descAddress
            // Keeps the counter short: 1000 or 1500 shows "999+", while 999 shows "999".
            val availableWorkplaces = if (building.availableWorkplaces >= 1000) {
                "999+"
            } else {
                building.availableWorkplaces.toString()
            }
            counterTextView.text = availableWorkplaces
        }
    }
}
