/*
 * Extension functions on AppCompatActivity that read the display size in pixels and launch outside
 * activities: the home screen, a maps app and an email chooser. Each launcher builds an Intent and
 * starts it from the receiving activity.
 */
package com.quadevio.nomadic.ui.util

import android.content.Intent
import android.content.res.Resources
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

import com.quadevio.nomadic.R

import java.util.Locale

/**
 * Reads the system-wide Resources, not this activity's own, so the receiver is only used for
 * scoping.
 */
fun AppCompatActivity.widthScreenInPx(): Int = Resources.getSystem().displayMetrics.widthPixels
fun AppCompatActivity.heightScreenInPx(): Int = Resources.getSystem().displayMetrics.heightPixels

fun AppCompatActivity.closeApp() {
    // Shows the home screen without finishing this activity.
    val startMain = Intent(Intent.ACTION_MAIN)
    startMain.addCategory(Intent.CATEGORY_HOME)
    startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(startMain)
}

fun AppCompatActivity.openGoogleMaps(latitude: Double, longitude: Double, name: String) {
    // Locale.ENGLISH keeps a dot as the decimal separator, so 40.4168 becomes "40.416800" and not
    // "40,416800". The name is URI-encoded, leaving spaces and commas as they are.
    val uri = String.format(Locale.ENGLISH, "geo:%f,%f?q=%s", latitude, longitude, Uri.encode(name, " ,"))
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    intent.setPackage("com.google.android.apps.maps")
    // Starts only if that maps package can handle the intent; otherwise nothing happens.
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    }
}

fun AppCompatActivity.openMailClient(to: String, subject: String) {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:$to")
        putExtra(Intent.EXTRA_SUBJECT, subject)
    }
    startActivity(Intent.createChooser(intent, getString(R.string.general_send_email_with)))
}
