/*
 * Stand-in for the calendar library's month view, in the modified form the app calls (not served
 * at that form). Only the many-days picker is stood in for.
 */
package com.applandeo.materialcalendarview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.applandeo.materialcalendarview.listeners.OnDayClickListener
import com.applandeo.materialcalendarview.utils.CalendarProperties
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs

/**
 * A month grid: a header line, a navigation row, the week-day names and six weeks of days. A click
 * on a selectable day toggles it in [selectedDates] and then tells the day-click listener.
 */
class CalendarView(
    context: Context,
    attrs: AttributeSet?,
    private val properties: CalendarProperties
) : LinearLayout(context, attrs) {

    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, CalendarProperties(context))

    constructor(context: Context, properties: CalendarProperties) : this(context, null, properties)

    companion object {
        const val MANY_DAYS_PICKER = 2

        private const val DEFAULT_SELECTION_COLOR = 0xFF1E88E5.toInt()
        private const val DEFAULT_DISABLED_COLOR = 0xFFBDBDBD.toInt()

        /** Orders days by date only: yyyyMMdd with a zero-based month. */
        private fun dayKey(day: Calendar): Int =
            day.get(Calendar.YEAR) * 10000 + day.get(Calendar.MONTH) * 100 + day.get(Calendar.DAY_OF_MONTH)

        private fun midnightOf(day: Calendar): Calendar = Calendar.getInstance().apply {
            clear()
            set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        }
    }

    private val header = TextView(context)
    private val previousButton = TextView(context)
    private val monthTitle = TextView(context)
    private val todayButton = TextView(context)
    private val nextButton = TextView(context)
    private val dayCells = List(42) { TextView(context) }
    private val cellDays = arrayOfNulls<Calendar>(42)

    /** First day of the month on show. */
    private var month: Calendar = midnightOf(properties.firstPageDate ?: Calendar.getInstance()).apply {
        set(Calendar.DAY_OF_MONTH, 1)
    }
    private val selected = mutableListOf<Calendar>()
    private val labelColors = mutableMapOf<Int, Int>()
    private var onDayClickListener: OnDayClickListener? = null
    private var swipeEnabled = false

    private val swipeDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (e1 == null || abs(velocityX) < abs(velocityY)) return false
            showMonth(if (e2.x < e1.x) 1 else -1)
            return true
        }
    })

    /** Selected days at midnight, in the order they were selected; a copy of the selection. */
    var selectedDates: MutableList<Calendar>
        get() = selected.map { it.clone() as Calendar }.toMutableList()
        set(value) {
            selected.clear()
            for (day in value) {
                if (selected.none { dayKey(it) == dayKey(day) }) selected.add(midnightOf(day))
            }
            refresh()
        }

    init {
        orientation = VERTICAL
        val dp = resources.displayMetrics.density

        header.gravity = Gravity.CENTER
        header.textSize = 18f
        header.setPadding(0, (8 * dp).toInt(), 0, (8 * dp).toInt())
        header.visibility = properties.headerVisibility
        if (properties.headerColor != 0) {
            header.setBackgroundColor(context.getColor(properties.headerColor))
            header.setTextColor(Color.WHITE)
        }
        addView(header, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        val navigation = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        previousButton.text = "‹"
        nextButton.text = "›"
        todayButton.text = "Today"
        for (button in listOf(previousButton, nextButton, todayButton)) {
            button.textSize = 20f
            button.setPadding((16 * dp).toInt(), (4 * dp).toInt(), (16 * dp).toInt(), (4 * dp).toInt())
        }
        todayButton.textSize = 14f
        monthTitle.gravity = Gravity.CENTER
        monthTitle.textSize = 16f
        previousButton.setOnClickListener { showMonth(-1) }
        nextButton.setOnClickListener { showMonth(1) }
        todayButton.setOnClickListener {
            month = midnightOf(Calendar.getInstance()).apply { set(Calendar.DAY_OF_MONTH, 1) }
            refresh()
        }
        previousButton.visibility = properties.navigationVisibility
        nextButton.visibility = properties.navigationVisibility
        todayButton.visibility = properties.buttonTodayVisibility
        navigation.addView(previousButton)
        navigation.addView(monthTitle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        navigation.addView(todayButton)
        navigation.addView(nextButton)
        addView(navigation, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        val firstDayOfWeek = Calendar.getInstance().firstDayOfWeek
        val dayNames = DateFormatSymbols.getInstance().shortWeekdays
        val week = LinearLayout(context)
        for (i in 0 until 7) {
            week.addView(TextView(context).apply {
                gravity = Gravity.CENTER
                text = dayNames[(firstDayOfWeek - 1 + i) % 7 + 1]
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        addView(week, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        for (row in 0 until 6) {
            val line = LinearLayout(context)
            for (column in 0 until 7) {
                val index = row * 7 + column
                val cell = dayCells[index]
                cell.gravity = Gravity.CENTER
                cell.setOnClickListener { onCellClicked(index) }
                line.addView(cell, LayoutParams(0, (40 * dp).toInt(), 1f))
            }
            addView(line, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }

        selectedDates = properties.selectedDays.toMutableList()
    }

    fun setDateCalendarHeader(text: String) {
        header.text = text
    }

    /** With swiping on, a horizontal fling shows the next or the previous month. */
    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
    }

    fun setOnDayClickListener(listener: OnDayClickListener) {
        onDayClickListener = listener
    }

    /** Days drawn in their own label colour; replaces the previous ones. */
    fun setCalendarDays(days: List<CalendarDay>) {
        labelColors.clear()
        for (day in days) labelColors[dayKey(day.calendar)] = day.labelColor
        refresh()
    }

    fun setMinimumDate(calendar: Calendar) {
        properties.minimumDate = calendar
        refresh()
    }

    fun setMaximumDate(calendar: Calendar) {
        properties.maximumDate = calendar
        refresh()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (swipeEnabled) swipeDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    private fun showMonth(delta: Int) {
        month.add(Calendar.MONTH, delta)
        refresh()
    }

    private fun isSelectable(day: Calendar): Boolean {
        val key = dayKey(day)
        val min = properties.minimumDate
        val max = properties.maximumDate
        return (min == null || key >= dayKey(min)) && (max == null || key <= dayKey(max)) &&
                properties.disabledDays.none { dayKey(it) == key }
    }

    private fun onCellClicked(index: Int) {
        val day = cellDays[index] ?: return
        val at = selected.indexOfFirst { dayKey(it) == dayKey(day) }
        if (at >= 0) selected.removeAt(at) else selected.add(day.clone() as Calendar)
        refresh()
        onDayClickListener?.onDayClick(EventDay(day.clone() as Calendar))
    }

    private fun refresh() {
        monthTitle.text = SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(month.time)
            .replaceFirstChar { it.uppercase() }
        val todayKey = dayKey(Calendar.getInstance())
        val selectionColor = colorOf(properties.selectionColor, DEFAULT_SELECTION_COLOR)
        val disabledColor = colorOf(properties.disabledDaysLabelsColor, DEFAULT_DISABLED_COLOR)
        val todayColor = colorOf(properties.todayLabelColor, selectionColor)

        // The grid starts on the first day of the week that holds the 1st of the month.
        val day = month.clone() as Calendar
        day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) - day.firstDayOfWeek + 7) % 7))
        for (index in dayCells.indices) {
            val cell = dayCells[index]
            val key = dayKey(day)
            val inMonth = day.get(Calendar.MONTH) == month.get(Calendar.MONTH)
            val isSelected = inMonth && selected.any { dayKey(it) == key }
            cellDays[index] = if (inMonth) day.clone() as Calendar else null
            // Days of the previous and next months get blank cells that do nothing on a click in
            // this stub, unlike the library's calendar, which draws those days in the grid in its
            // other-months label colour.
            cell.text = if (inMonth) day.get(Calendar.DAY_OF_MONTH).toString() else ""
            cell.isEnabled = inMonth && isSelectable(day)
            cell.setBackgroundColor(if (isSelected) selectionColor else Color.TRANSPARENT)
            cell.setTextColor(
                when {
                    isSelected -> Color.WHITE
                    !cell.isEnabled -> disabledColor
                    labelColors[key] != null && labelColors[key] != 0 -> context.getColor(labelColors[key]!!)
                    key == todayKey -> todayColor
                    else -> Color.BLACK
                }
            )
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    private fun colorOf(colorRes: Int, default: Int): Int =
        if (colorRes != 0) context.getColor(colorRes) else default
}
