/*
 * Shows the reservation success screen with the details of the selected room. fillViews wires the
 * close button and animates the icon, then subscribes to the view model's roomInfo event.
 * manageRoomInfo fills the room item layout, or closes through the listener when no room is
 * available. The close button and back both call onCloseClicked(true), but a missing room calls
 * onCloseClicked() with no argument. The listener is attached and cleared the same way as on the
 * error screen.
 */
package com.quadevio.nomadic.ui.reserveroomresponse.success_response

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.quadevio.nomadic.R
import com.quadevio.nomadic.ui.base.ParentFragment
import com.quadevio.nomadic.ui.common.RoomItemsLayout
import com.quadevio.nomadic.ui.reserveroom.model.RoomUI
import com.quadevio.nomadic.ui.reserveroomresponse.OnRoomReserveListener
import com.quadevio.nomadic.ui.util.zoomReveal

class ReserveRoomSuccessFragment : ParentFragment() {

    private lateinit var viewModel: ReserveRoomSuccessViewModel
    private var mListener: OnRoomReserveListener? = null

    override fun attachViews(view: View, context: Context) {}

    override fun fillViews(context: Context) {
        viewModel = ViewModelProviders.of(this).get(ReserveRoomSuccessViewModel::class.java)
        requireView().findViewById<Button>(R.id.reserve_room_success_close_button).setOnClickListener {
            mListener?.onCloseClicked(true)
        }

        requireView().findViewById<ImageView>(R.id.reserve_room_success_icon).zoomReveal()

        // The observer is registered last, so any close triggered by a null room happens after the
        // buttons are wired.
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.roomInfo.observe(this, Observer {
            manageRoomInfo(it)
        })
    }

    /**
     * A null room means the view model found no selected room or could not map it, so the screen
     * closes instead of showing empty fields.
     */
    private fun manageRoomInfo(it: RoomUI?) {
        if (it == null) {
            mListener?.onCloseClicked()
            return
        }
        // Worked example for the time line: with a start-hour format of "Free from %1$s" and an
        // endDate of "Free from 18:00", the removed prefix is "Free from ". The text then reads
        // "<date> - 18:00".
        requireView().findViewById<View>(R.id.reserve_room_success_item_layout).apply {
            findViewById<TextView>(R.id.room_name_textview).text = it.name
            // endDate repeats the text before the hour ("Free from "); only its hour follows the start.
            findViewById<TextView>(R.id.room_start_time_textview).text =
                it.date + " - " + it.endDate.removePrefix(getString(R.string.reserve_room_start_hour).substringBefore("%1\$s"))
            findViewById<TextView>(R.id.room_capacity_textview).text = it.capacity
            findViewById<RoomItemsLayout>(R.id.room_items_layout).addItems(it.itemsList)
        }
    }

    override fun getInflateView(): Int {
        return R.layout.fragment_reserve_room_success
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mListener = context as OnRoomReserveListener
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onBackPressed() {
        mListener?.onCloseClicked(true)
    }
}
