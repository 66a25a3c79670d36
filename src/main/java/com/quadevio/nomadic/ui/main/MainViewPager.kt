package com.quadevio.nomadic.ui.main

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The pager of the home screen's three pages; MainBar follows its position.
 */
class MainViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs)
