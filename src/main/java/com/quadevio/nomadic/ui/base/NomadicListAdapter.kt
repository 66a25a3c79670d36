package com.quadevio.nomadic.ui.base

import android.widget.BaseAdapter

/**
 * A list adapter over a list of [T] that its owner replaces with [refreshList].
 */
abstract class NomadicListAdapter<T> : BaseAdapter() {

    private var items: List<T> = emptyList()

    fun refreshList(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getCount() = items.size

    override fun getItem(position: Int): T = items[position]

    override fun getItemId(position: Int) = position.toLong()
}
