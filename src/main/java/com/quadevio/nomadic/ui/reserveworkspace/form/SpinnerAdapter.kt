/*
 * Spinner adapter that keeps its own string list and observer registry instead of using the
 * ArrayAdapter's backing list, and treats position 0 as a non-selectable hint. refreshList
 * replaces the contents and notifies every registered observer, which is how the spinner learns of
 * new items. Both the closed view and the dropdown rows use a light font. Colors mark the hint and
 * highlight the row matching the spinner's current selection.
 */
package com.quadevio.nomadic.ui.reserveworkspace.form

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

class SpinnerAdapter(
    private val mContext: Context,
    private val resource: Int,
    private val spinner: Spinner
) :
    ArrayAdapter<String>(mContext, resource, ArrayList()) {

    /**
     * Observers are stored here instead of in the parent, so only refreshList notifies them.
     */
    private val mObservers = mutableListOf<DataSetObserver>()
    /**
     * Holds the items actually shown while the parent's list stays empty; super.getView still
     * finds the text through the overridden getItem.
     */
    private val mList = mutableListOf<String>()
    private val font: Typeface? = ResourcesCompat.getFont(context, R.font.montserrat_light)

    override fun registerDataSetObserver(dataSetObserver: DataSetObserver?) {
        if (dataSetObserver != null) {
            mObservers.add(dataSetObserver)
        }
    }

    override fun unregisterDataSetObserver(dataSetObserver: DataSetObserver?) {
        if (dataSetObserver != null) {
            mObservers.remove(dataSetObserver)
        }
    }

    override fun getCount(): Int {
        return mList.size
    }

    override fun getItem(position: Int): String {
        return mList[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        view.typeface = font
        // The hint at position 0 is drawn in the input color so it reads differently from a real
        // choice.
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
        if (position == 0) {
            view.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_light))
            view.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white))
        } else {
            // Highlights the spinner's current selection: with item 2 selected, row 2 gets white
            // text on the primary color and the other rows get primary text on white.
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
     * A null list empties the adapter; observers are notified in both cases.
     */
    fun refreshList(list: List<String>?) {
        mList.clear()
        if (list != null) {
            mList.addAll(list)
        }
        mObservers.forEach { observer ->
            observer.onChanged()
        }
    }

    override fun isEnabled(position: Int): Boolean {
        // Disable the first item from Spinner
        // First item will be used for hint
        return position != 0
    }
}
