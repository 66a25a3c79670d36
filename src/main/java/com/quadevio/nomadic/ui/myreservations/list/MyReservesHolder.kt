/*
 * Fills one reservation row: the date, a location label, a type icon, a status badge and the scan,
 * delete and location buttons. fill first clears the click listeners and hides the scan button,
 * then sets the label and icon. It then does one of two things: for a system-cancelled reservation
 * it shows a cancelled badge and stops; otherwise it picks one of three badge styles and sets the
 * listeners. The badge is statusView, and the code expects its child 0 to be a background layer
 * with RelativeLayout params and child 1 a TextView. runAnimation sizes child 0 to match child 1
 * and fades child 0 in, either from fill or when the adapter reattaches the row.
 */
package com.quadevio.nomadic.ui.myreservations.list

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quadevio.nomadic.R
import com.quadevio.nomadic.domain.ReservationUtil
import com.quadevio.nomadic.ui.main.MainActivity
import com.quadevio.nomadic.ui.myreservations.model.ReservationUI
import com.quadevio.nomadic.ui.myreservations.model.RoomReserveUI
import com.quadevio.nomadic.ui.myreservations.model.WorkplaceReserveUI
import com.quadevio.nomadic.ui.util.makeGone
import com.quadevio.nomadic.ui.util.makeInvisible
import com.quadevio.nomadic.ui.util.makeVisible
import com.beldenor.library2.ui.util.invisible

import timber.log.Timber

class MyReservesHolder(private val mView: View, private val onMyReservesListener: OnMyReservesListener) : RecyclerView.ViewHolder(mView) {

    /**
     * One animation instance per holder, reused on every bind and reattach of this row.
     */
    internal val myFadeInAnimation: Animation = AnimationUtils.loadAnimation(mView.context, R.anim.my_reservation_in_progress)

    private val locationTextView: TextView = mView.findViewById(R.id.tv_mr_il_quadevio_location)
    private val dateTextView: TextView = mView.findViewById(R.id.tv_mr_il_date)
    private val scanButton: ImageButton = mView.findViewById(R.id.iv_mr_il_scan)
    private val deleteButton: ImageButton = mView.findViewById(R.id.iv_mr_il_delete)
    private val locationButton: ImageButton = mView.findViewById(R.id.my_reserve_item_location)
    private val statusView: ViewGroup = mView.findViewById(R.id.my_reserve_item_status)
    private val reserveIcon: ImageView = mView.findViewById(R.id.iv_reservation_type)

    fun fill(reserve: ReservationUI) {
        // CLICK LISTENERS
        mView.setOnClickListener(null)
        scanButton.setOnClickListener(null)

        scanButton.makeGone()

        dateTextView.text = reserve.date

        // Any reservation that is not a WorkplaceReserveUI is handled as a room for the label and
        // icon.
        val isWorkplace: Boolean = reserve is WorkplaceReserveUI

        if (isWorkplace) {
            // Workplaces show a short code made from the name, while rooms show a localized prefix
            // plus the name. If MainActivity.instance is null, the string template renders the
            // prefix as "null".
            locationTextView.text = ReservationUtil.getShortCode(reserve.name)
        } else { // THIS IS A ROOM
            locationTextView.text = "${MainActivity.instance?.getString(R.string.room_value)}: ${reserve.name}"
        }

        // ICON
        manageIcon(isWorkplace)



        // SYSTEM CANCELED MANAGER
        if (reserve.isCancelledBySystem == true) {
            // The early return skips the animation, the status styling and all listener setup. The
            // scan button stays gone, and location and delete stay invisible.
            manageCanceledBySystem()
            statusView.makeVisible()
            return
        }

        // ANIMATION
        if (reserve.showStatus) {
            statusView.makeVisible()
            runAnimation()
        } else
            statusView.makeInvisible()

        // STATUS OF THE BUTTON
        if (isWorkplace) {
            if (reserve.isCancelledBySystem == true) {
                manageCanceledBySystem()
            } else {
                manageStatus((reserve as WorkplaceReserveUI).isChecked, false)
            }
        } else if (reserve is RoomReserveUI) {
            if (reserve.isCancelledBySystem == true) {
                manageCanceledBySystem()
            } else {
                manageStatus(false, true)
            }
        } else
            Timber.e("MyReservesHolder.fill(): THIS SHOULD NOT HAPPEN!!! / reserve.showStatus = ${reserve.name}")

        // SET CLICK LISTENERS
        locationButton.setOnClickListener { onMyReservesListener.onLocationClick(adapterPosition) }
        deleteButton.setOnClickListener { onMyReservesListener.onDeleteReserveClick(adapterPosition) }

        // Only workplaces get a visible scan button with a QR click handler. Rooms keep it gone
        // from the reset at the top of fill.
        if (isWorkplace) {
            scanButton.makeVisible()
            scanButton.setOnClickListener { onMyReservesListener.onScanQRClick(adapterPosition) }
        }


    }

    /**
     * Called by the adapter when the row is attached to the window. It uses the library
     * invisible() helper instead of makeInvisible.
     */
    fun rerunAnimation(shouldShowStatus: Boolean) {
        if (shouldShowStatus) {
            statusView.makeVisible()
            runAnimation()
        } else {
            invisible(statusView)
        }
    }

    private fun runAnimation() {
        // Posted so that it runs after layout, when child 1 has a measured width and height to
        // copy.
        statusView.post {

            // FIX LAYOUT SIZE
            val llp = statusView.getChildAt(0).layoutParams as RelativeLayout.LayoutParams

            // Gives the background layer the same size as the text view it sits behind, before
            // fading it in.
            llp.width = statusView.getChildAt(1).width
            llp.height = statusView.getChildAt(1).height
            statusView.getChildAt(0).layoutParams = llp

            statusView.getChildAt(0).startAnimation(myFadeInAnimation)
        }


    }

    private fun manageIcon(isWorkplace: Boolean) {
        reserveIcon.setImageResource(if (isWorkplace) R.drawable.ic_chair_reserve else R.drawable.ic_rooms)
    }

    private fun manageStatus(isCheckedWorkPlace: Boolean, isCheckedRoom: Boolean) {
        // ALWAYS VISIBLES
        locationButton.visibility = View.VISIBLE
        deleteButton.visibility = View.VISIBLE

        // A checked workplace gives (true,false), which shows on-going with a checked icon. A room
        // gives (false,true), which shows on-going with the scanner icon. An unchecked workplace
        // gives (false,false), which shows in-progress with the scanner icon.
        if (isCheckedWorkPlace && !isCheckedRoom)
            showOnGoingCheck()
        else if (!isCheckedWorkPlace && isCheckedRoom)
            showOnGoingScanner()
         else
            showScannerChecking()
    }

    private fun showOnGoingCheck() {
        scanButton.setImageResource(R.drawable.ic_checked)
        statusView.getChildAt(0).setBackgroundResource(R.drawable.background_my_reservation_using)
        statusView.getChildAt(1).setBackgroundResource(R.drawable.background_my_reservation_using)
        (statusView.getChildAt(1) as TextView).setText(R.string.my_reservations_on_going)
    }

    private fun showOnGoingScanner() {
        scanButton.setImageResource(R.drawable.ic_scanner_smoll)
        statusView.getChildAt(0).setBackgroundResource(R.drawable.background_my_reservation_using)
        statusView.getChildAt(1).setBackgroundResource(R.drawable.background_my_reservation_using)
        (statusView.getChildAt(1) as TextView).setText(R.string.my_reservations_on_going)
    }

    private fun showScannerChecking() {
        scanButton.setImageResource(R.drawable.ic_scanner_smoll)
        statusView.getChildAt(0).setBackgroundResource(R.drawable.background_my_reservation_check_in)
        statusView.getChildAt(1).setBackgroundResource(R.drawable.background_my_reservation_check_in)
        (statusView.getChildAt(1) as TextView).setText(R.string.my_reservations_in_progress)
    }

    /**
     * Besides restyling the badge, this hides the location and delete buttons, and manageStatus is
     * what makes them visible again on a later bind.
     */
    private fun manageCanceledBySystem()
    {
        statusView.makeVisible()
        statusView.getChildAt(0).setBackgroundResource(R.drawable.background_my_reservation_canceledbysystem)
        statusView.getChildAt(1).setBackgroundResource(R.drawable.background_my_reservation_canceledbysystem)
        (statusView.getChildAt(1) as TextView).setText(R.string.my_reservations_cancelled)
        locationButton.visibility = View.INVISIBLE
        deleteButton.visibility = View.INVISIBLE
    }

}
