/*
 * Shows the room-reservation failure screen. When the base fragment calls fillViews, the close and
 * retry buttons are wired to the host's OnRoomReserveListener and the error icon plays its zoom
 * reveal. The listener is set in onAttach and cleared in onDetach, so clicks or back presses after
 * detach do nothing. A back press has the same effect as the close button.
 */
package com.quadevio.nomadic.ui.reserveroomresponse.error_response

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.lifecycle.ViewModelProviders

import com.quadevio.nomadic.R
import com.quadevio.nomadic.ui.base.ParentFragment
import com.quadevio.nomadic.ui.reserveroomresponse.OnRoomReserveListener
import com.quadevio.nomadic.ui.util.zoomReveal

class ReserveRoomErrorFragment : ParentFragment() {

    private lateinit var viewModel: ReserveRoomErrorViewModel
    private var mListener: OnRoomReserveListener? = null

    override fun attachViews(view: View, context: Context) {}

    override fun fillViews(context: Context) {
        viewModel = ViewModelProviders.of(this).get(ReserveRoomErrorViewModel::class.java)
        requireView().findViewById<Button>(R.id.reserve_room_close_button).setOnClickListener {
            mListener?.onCloseClicked()
        }

        requireView().findViewById<Button>(R.id.reserve_room_retry_button).setOnClickListener {
            mListener?.onRetryClicked()
        }

        requireView().findViewById<ImageView>(R.id.reserve_room_error_icon).zoomReveal()
    }

    override fun getInflateView(): Int {
        return R.layout.fragment_reserve_room_error
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement OnRoomReserveListener, or this cast throws
        // ClassCastException when the fragment attaches.
        mListener = context as OnRoomReserveListener
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * Back calls onCloseClicked() with no argument. The success screen passes true instead.
     */
    override fun onBackPressed() {
        mListener?.onCloseClicked()
    }
}
