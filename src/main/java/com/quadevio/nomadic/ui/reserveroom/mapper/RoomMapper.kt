/*
 * Turns domain Room objects into RoomUI rows, taking all text from the Context's resources. Dates
 * become hour labels and capacity becomes a prefixed, plural-aware description. Items are matched
 * by name to a label and a drawable.
 */
package com.quadevio.nomadic.ui.reserveroom.mapper

import android.content.Context
import com.quadevio.nomadic.R
import com.quadevio.nomadic.domain.model.Room
import com.quadevio.nomadic.domain.model.RoomItems
import com.quadevio.nomadic.ui.reserveroom.model.RoomItemsUI
import com.quadevio.nomadic.ui.reserveroom.model.RoomUI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object RoomMapper {

    /**
     * A null list yields an empty list. Otherwise rooms map one-to-one in order, and a room with
     * null items gets an empty mutable list.
     */
    fun mapFrom(context: Context, room: List<Room>?): List<RoomUI> {
        return room?.map {
            RoomUI(
                id = it.id,
                name = it.code,
                date = formatStartDate(context, it.startDate),
                endDate = formatStartDate(context, it.endDate),
                capacity = formatCapacity(context, it.capacity),
                itemsList = it.items?.let { mapItems(context, it).toMutableList() } ?: mutableListOf(),
                capcityInt = it.capacity,
                resource = it.resources
            )

        } ?: emptyList()
    }

    private fun mapItems(context: Context, items: List<RoomItems>): List<RoomItemsUI> {
        return items.map { RoomItemsUI(id = it.id, name = getName(context, it.name), icon = getIcon(it.name)) }

    }

    /**
     * Names are lowercased with the default locale before matching, so "TV" and "tv" both hit. Any
     * other name gets the unknown label.
     */
    private fun getName(context: Context, name: String): String {
        return when(name.lowercase(Locale.getDefault())) {
            "projector" -> context.getString(R.string.reserve_room_item_projector)
            "tv" -> context.getString(R.string.reserve_room_item_television)
            "phone" -> context.getString(R.string.reserve_room_item_phone)
            else -> context.getString(R.string.reserve_room_item_unknown)
        }
    }

    /**
     * Uses the same keys as getName, so each label stays paired with its icon. Unmatched names get
     * the warning drawable.
     */
    private fun getIcon(name: String): Int {
        return when(name.lowercase(Locale.getDefault())) {
            "projector" -> R.drawable.ic_icon_proyector
            "tv" -> R.drawable.ic_icon_tv_alt
            "phone" -> R.drawable.ic_icon_phone_office
            else -> R.drawable.ic_warning
        }
    }

    private fun formatCapacity(context: Context, capacity: Int): String {
        val prefix = context.getString(R.string.reserve_room_capacity_description)

        // A positive count is passed twice: once to pick the plural form and once as the format
        // argument. Zero or a negative count uses the not-defined text.
        val capacityDescription = if (capacity > 0) {
            context.resources.getQuantityString(R.plurals.reserve_room_capacity_quantity, capacity, capacity)
        } else {
            context.getString(R.string.reserve_room_capacity_not_defined)
        }

        return prefix + capacityDescription
    }

    private fun formatStartDate(context: Context, startDate: Date): String {
        // Keeps only the 24-hour hour and minute, such as 14:05, and puts it into the start-hour
        // template. End dates use this same template.
        val hour = SimpleDateFormat("HH:mm", Locale.getDefault()).format(startDate)
        return context.getString(R.string.reserve_room_start_hour).format(hour)
    }
}
