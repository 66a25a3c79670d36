/*
 * Small view helpers that make a view invisible or hide the soft keyboard through
 * InputMethodManager, using the view's window token.
 */
package com.beldenor.library2.ui.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun invisible(view: View) {
    view.visibility = View.INVISIBLE
}

/**
 * Hides the soft keyboard that the view's window shows.
 */
fun hideKeyboard(view: View) = hideKeyboard(view.context, view)

/**
 * The cast picks the private Context overload; without it this call would resolve to itself.
 */
fun hideKeyboard(activity: Activity, view: View) = hideKeyboard(activity as Context, view)

private fun hideKeyboard(context: Context, view: View) {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}
