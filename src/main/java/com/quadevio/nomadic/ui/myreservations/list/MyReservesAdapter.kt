/*
 * Binds a fixed list of ReservationUI items to rows inflated from layout_my_reserve_item_new, each
 * held by a MyReservesHolder that shares one OnMyReservesListener. Each row's tag stores its
 * reservation id, so when the row is attached to the window again its status animation can be
 * restarted.
 */
package com.quadevio.nomadic.ui.myreservations.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quadevio.nomadic.R
import com.quadevio.nomadic.ui.myreservations.model.ReservationUI

class  MyReservesAdapter(
    private val myReserveList: List<ReservationUI>,
    private val onMyReservesListener: OnMyReservesListener
) : RecyclerView.Adapter<MyReservesHolder>() {

    override fun getItemCount(): Int = myReserveList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyReservesHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_my_reserve_item_new, parent, false)
        return MyReservesHolder(itemView, onMyReservesListener)
    }

    override fun onBindViewHolder(holder: MyReservesHolder, position: Int) {
        val reservation = myReserveList[position]
        // Read back in onViewAttachedToWindow, which finds the reservation by id rather than by
        // position.
        holder.itemView.tag = reservation.id
        holder.fill(reservation)
    }

    override fun onViewAttachedToWindow(holder: MyReservesHolder) {
        // If no reservation has the tagged id, nothing is done.
        myReserveList.firstOrNull { it.id == holder.itemView.tag }?.let {
            holder.rerunAnimation(it.showStatus)
        }
    }
}
