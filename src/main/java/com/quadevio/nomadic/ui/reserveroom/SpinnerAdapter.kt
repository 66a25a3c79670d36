/*
 * Feeds a Spinner from its own string list instead of ArrayAdapter's storage, and treats position
 * 0 as a disabled hint. The overridden register and unregister methods keep the Spinner's
 * observers in mObservers. As a result, refreshList is the call that replaces the data and
 * notifies them, and ArrayAdapter's own add or notify methods do not reach those observers.
 * getView and getDropDownView let ArrayAdapter inflate rows, which it fills through the overridden
 * getItem, then restyle them. The drop down also compares each row with the Spinner's current
 * selection.
 */
package com.quadevio.nomadic.ui.reserveroom

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.quadevio.nomadic.R

/**
 * Spinner adapter whose first item works as a disabled hint and whose drop down
 * highlights the currently selected item
 *
 */
class SpinnerAdapter(context: Context, private val resource: Int, private val spinner: Spinner) :
    ArrayAdapter<String>(context, resource, ArrayList<String>()) {


    /**
     * Observers registered by the Spinner; null registrations are dropped.
     */
    private val mObservers = ArrayList<DataSetObserver>()
    private val mList: ArrayList<String> = ArrayList()
    private val mContext: Context = context
    private val font: Typeface? = ResourcesCompat.getFont(context, R.font.montserrat_light)


    override fun registerDataSetObserver(observer: DataSetObserver?) {
        if (observer != null) {
            mObservers.add(observer)
        }
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver?) {
        mObservers.remove(observer)
    }

    override fun getCount(): Int {
        return mList.size
    }

    /**
     * Throws for a position outside mList instead of returning null.
     */
    override fun getItem(position: Int): String? {
        return mList[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        view.typeface = font
        // The hint row in the closed Spinner uses the input colour, and real choices use the
        // primary text colour.
        if (position == 0) {
            view.setTextColor(ContextCompat.getColor(mContext, R.color.text_input))
        } else {
            view.setTextColor(ContextCompat.getColor(mContext, R.color.text_primary))
        }
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {

        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.typeface = font

        // Every branch sets both text and background colour, because convertView may be a recycled
        // row still carrying another row's colours.
        if (position == 0) {
            view.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_light))
            view.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white))
        } else {
            // Inverts colours only for the row matching the Spinner's current selection; with item
            // 2 selected, only row 2 gets white text on app_primary.
            if (spinner.selectedItemPosition == position) {
                view.setTextColor(ContextCompat.getColor(mContext, android.R.color.white))
                view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary))
            } else {
                view.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary))
                view.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white))
            }
        }

        return view

    }

    /**
     * Passing null empties the list, so getCount returns 0 and observers still receive onChanged.
     */
    fun refreshList(list: List<String>?) {
        mList.clear()
        if (list != null) {
            mList.addAll(list)
        }
        for (observer in mObservers) {
            observer.onChanged()
        }
    }


    override fun isEnabled(position: Int): Boolean {
        // Disable the first item from Spinner
        // First item will be use for hint
        return position != 0
    }
}
