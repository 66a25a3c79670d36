/*
 * Shows the bundled terms-of-use HTML page in a WebView with long presses suppressed, loading the
 * Spanish or English asset right away in onCreate; launched by the plain Intent from newIntent.
 */
package com.quadevio.nomadic.ui.legal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import com.quadevio.nomadic.R
import com.quadevio.nomadic.ui.base.BaseActivity

/**
 * Activity for showing the terms of use.
 */
class TermsUseActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_use)

        val webView = this.findViewById<WebView>(R.id.terms_use_webview)
        // Returning true consumes the long press, so the WebView does no default long-press
        // handling.
        webView.setOnLongClickListener { true }
        webView.isLongClickable = false

        if (isSpanishVersion()) {
            webView.loadUrl("file:///android_asset/legal/terms_of_use-es.html")
        } else {
            webView.loadUrl("file:///android_asset/legal/terms_of_use-en.html")
        }
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, TermsUseActivity::class.java)
        }
    }

}
