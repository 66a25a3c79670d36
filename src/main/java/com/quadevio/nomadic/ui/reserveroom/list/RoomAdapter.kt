/*
 * Shows RoomUI rows in a RecyclerView and tracks a single selected row. A click on an unselected
 * row marks its view selected and stores the new position. It also sends the NEW_ITEM_CLICKED
 * payload to the previously selected row, so that payload bind only clears the selection without
 * refilling the row. Finally it reports the new position to the listener. clearSelection resets to
 * no selection and rebinds every row, which then all bind as unselected.
 */
package com.quadevio.nomadic.ui.reserveroom.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quadevio.nomadic.R
import com.quadevio.nomadic.ui.reserveroom.model.RoomUI

/**
 * The Main Adapter for the Recycler View in which we are showing the list of available
 * Rooms
 *
 */
class RoomAdapter(
    private val roomList: List<RoomUI>,
    private val listener: OnAvailableRoomsListener,
    private val context: Context
) : RecyclerView.Adapter<RoomHolder>() {

    /**
     * -1 means no row is selected.
     */
    private var selectedPosition = -1

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // Falls back to the position if converting the room id throws.
        return try {
            roomList[position].id.toLong()
        } catch (e: Exception) {
            position.toLong()
        }
    }

    override fun getItemCount(): Int {
        return roomList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_reserve_room_item, parent, false)
        return RoomHolder(view)
    }

    override fun onBindViewHolder(holder: RoomHolder, position: Int, payloads: MutableList<Any>) {

        // Only the first payload is examined, and any other payload value leaves the row
        // untouched; with no payloads the full two-argument bind runs.
        if (payloads.isNotEmpty()) {
            if (payloads[0] == Payload.NEW_ITEM_CLICKED) {
                holder.itemView.isSelected = false
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: RoomHolder, position: Int) {
        holder.fill(roomList[position], context)
        holder.itemView.isSelected = selectedPosition == position

        // The listener captures the position from this bind, and clicking the row that is already
        // selected does nothing.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (selectedPosition != position) {
                    view.isSelected = true
                    notifyItemChanged(selectedPosition, Payload.NEW_ITEM_CLICKED)
                    selectedPosition = position
                    listener.onAvailableRoomClicked(selectedPosition)
                }
            }
        })
    }

    fun clearSelection() {
        selectedPosition = -1
        notifyDataSetChanged()
    }

    object Payload {
        const val NEW_ITEM_CLICKED = "NEW_ITEM_CLICKED"
    }

}
