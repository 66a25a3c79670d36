/*
 * Binds one RoomUI into a reused row view: name, date and capacity text, plus a FlexboxLayout of
 * equipment labels built from the room's comma-separated resource string. It also passes the
 * room's items to RoomItemsLayout. Each recognised resource name maps to a localized label and an
 * icon, which become a new TextView with the icon above the text. Clicks on the items layout and
 * its scroll view are forwarded to the row's itemView. This means the adapter's click listener
 * handles selection wherever the row is tapped.
 */
package com.quadevio.nomadic.ui.reserveroom.list

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.quadevio.nomadic.R
import com.quadevio.nomadic.ui.common.RoomItemHorizontalScrollView
import com.quadevio.nomadic.ui.common.RoomItemsLayout
import com.quadevio.nomadic.ui.reserveroom.model.RoomUI
import com.beldenor.library2.core.util.BeldeNorUtil
import com.google.android.flexbox.FlexboxLayout

/**
 * Holder of the list that shows the Information of an available Room
 *
 */
class RoomHolder(v: View) : RecyclerView.ViewHolder(v) {

    /**
     * Name of the room
     */
    private val locationTextView: TextView = v.findViewById(R.id.room_name_textview)

    /**
     * Start time of the Room
     */
    private val dateTextView: TextView = v.findViewById(R.id.room_start_time_textview)

    /**
     * The capacity room
     */
    private val capacityTextView: TextView = v.findViewById(R.id.room_capacity_textview)

    /**
     * List of the items of the room
     */
    private val roomItemsLayout: RoomItemsLayout = v.findViewById(R.id.room_items_layout)

    /**
     * Items scroll view
     */
    private val roomItemsScroll: RoomItemHorizontalScrollView = v.findViewById(R.id.room_items_scroll_view)

    /**
     * List of the things in the room
     */
    private val roomResources: FlexboxLayout = v.findViewById(R.id.room_resource_list)


    /**
     * Called on every bind, so everything it shows must be set here rather than once when the
     * holder is created.
     */
    fun fill(room: RoomUI, context: Context) {

        locationTextView.text = room.name
        dateTextView.text = room.date
        capacityTextView.text = room.capacity
        // Clears labels from a previous bind; without this, a recycled row would keep the old
        // room's resources and append the new ones.
        roomResources.removeAllViews()

        // Tokens are not trimmed, so "Whiteboard, TV" yields "Whiteboard" and " TV", and only the
        // first of those matches.
        room.resource.split(",").forEach {
            var text: String? = null
            var icon: Drawable? = null
            // Matching is exact and case-sensitive against the names below, including the
            // lowercase evoko; an unknown token leaves text null.
            when (it) {
                "Whiteboard" -> {
                    text = context.getString(R.string.reserve_room_whiteboard)
                    icon = context.getDrawable(R.drawable.ic_icon_whiteboard)
                }
                "Webcam" -> {
                    text = context.getString(R.string.reserve_room_webcam)
                    icon = context.getDrawable(R.drawable.ic_icon_webcam)
                }
                "Telephone" -> {
                    text = context.getString(R.string.reserve_room_telephone)
                    icon = context.getDrawable(R.drawable.ic_icon_phone_office)
                }
                "Nespresso" -> {
                    text = context.getString(R.string.reserve_room_nespresso)
                    icon = context.getDrawable(R.drawable.ic_icon_nespresso)
                }
                "Videoconference" -> {
                    text = context.getString(R.string.reserve_room_videoconference)
                    icon = context.getDrawable(R.drawable.ic_icon_videoconference)
                }
                "SurfaceHUB" -> {
                    text = context.getString(R.string.reserve_room_surface)
                    icon = context.getDrawable(R.drawable.ic_icon_surface_hub)
                }
                "TV" -> {
                    text = context.getString(R.string.reserve_room_tv)
                    icon = context.getDrawable(R.drawable.ic_icon_tv_alt)
                }
                "TDT" -> {
                    text = context.getString(R.string.reserve_room_tdt)
                    icon = context.getDrawable(R.drawable.ic_icon_tdt)
                }
                "Barco" -> {
                    text = context.getString(R.string.reserve_room_barco)
                    icon = context.getDrawable(R.drawable.ic_icon_barco)
                }
                "evoko" -> {
                    text = context.getString(R.string.reserve_room_evoko)
                    icon = context.getDrawable(R.drawable.ic_icon_evoko)
                }
                "DirectTV" -> {
                    text = context.getString(R.string.reserve_room_directtv)
                    icon = context.getDrawable(R.drawable.ic_icon_direct_tv)
                }
                "Blackboard" -> {
                    text = context.getString(R.string.reserve_room_blackboard)
                    icon = context.getDrawable(R.drawable.ic_icon_blackboard)
                }
                "Audioconference" -> {
                    text = context.getString(R.string.reserve_room_audioconference)
                    icon = context.getDrawable(R.drawable.ic_icon_audioconference)
                }
                "Projector" -> {
                    text = context.getString(R.string.reserve_room_projector)
                    icon = context.getDrawable(R.drawable.ic_icon_proyector)
                }
                "ItSupport" -> {
                    text = context.getString(R.string.reserve_room_itsupport)
                    icon = context.getDrawable(R.drawable.ic_icon_it_support)
                }
                "Flichart" -> {
                    text = context.getString(R.string.reserve_room_flichart)
                    icon = context.getDrawable(R.drawable.ic_icon_flichart)
                }
                "Dongle" -> {
                    text = context.getString(R.string.reserve_room_dongle)
                    icon = context.getDrawable(R.drawable.ic_icon_dongle)
                }
            }

            // Skips unmatched tokens, so "TV,Sauna,Dongle" adds two labels.
            if (!text.isNullOrBlank()) {

                val textView = TextView(context)

                // Fixed width of 60 dp converted to pixels, with the height wrapping the icon and
                // text.
                val params = RelativeLayout.LayoutParams(
                    BeldeNorUtil.dpToPx(context, 60F).toInt(),
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )

                // setMargins takes raw pixels, so these margins are 6 px rather than 6 dp.
                params.setMargins(6, 6, 6, 6)

                textView.layoutParams = params
                textView.text = text
                // The single-argument textSize setter uses sp units.
                textView.textSize = 10f
                // Together with setSingleLine, a long label is cut with an ellipsis so it stays
                // within the 60 dp width.
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                textView.setSingleLine()
                textView.setTextColor(ContextCompat.getColor(context, R.color.app_primary))
                // The icon is drawn above the text at its intrinsic size; a null icon leaves only
                // the text.
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    icon,
                    null,
                    null
                )


                roomResources.addView(textView)

            }

        }

        /**
         * Ensure the click is propagated to the Item Holder
         */
        roomItemsLayout.setOnClickListener(object : View.OnClickListener {
            // performClick runs the OnClickListener the adapter sets on itemView, so a tap on the
            // items selects the room like a tap elsewhere in the row.
            override fun onClick(v: View?) {
                itemView.performClick()
            }
        })

        // Hands this room's items to the items layout on every bind, after its click forwarding is
        // in place.
        roomItemsLayout.addItems(room.itemsList)

        /**
         * Ensure the click is propagated to the Item Holder
         */
        roomItemsScroll.setOnClickListener(object : View.OnClickListener {
            // Same forwarding for taps that land on the scroll view around the items, which
            // otherwise would not reach itemView's listener.
            override fun onClick(v: View?) {
                itemView.performClick()
            }
        })


    }

}
