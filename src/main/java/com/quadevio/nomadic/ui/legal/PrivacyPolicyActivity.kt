/*
 * Shows the bundled privacy policy HTML page in a WebView, picking the Spanish or English asset
 * and optionally jumping to a section. Callers launch it through newIntent, whose section string
 * travels as an extra and becomes the page's URL fragment.
 */
package com.quadevio.nomadic.ui.legal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.webkit.WebView
import com.quadevio.nomadic.R
import com.quadevio.nomadic.ui.base.BaseActivity

/**
 * Activity for showing the privacy policy.
 */
class PrivacyPolicyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)

        val extras = intent.getStringExtra(INTENT_PRIVACY_POLICY)

        val webView = this.findViewById<WebView>(R.id.privacy_policy_webview)
        // Returning true consumes the long press, so the WebView does no default long-press
        // handling.
        webView.setOnLongClickListener { true }
        webView.isLongClickable = false

        // Loading waits 400 ms on this thread's Handler. A section such as "cookies" yields
        // privacy_policy-en.html#cookies, and a null section adds no fragment.
        Handler().postDelayed({
            if (isSpanishVersion()) {
                webView.loadUrl("file:///android_asset/legal/privacy_policy-es.html"  + if (extras != null) "#$extras" else "")
            } else {
                webView.loadUrl("file:///android_asset/legal/privacy_policy-en.html"  + if (extras != null) "#$extras" else "")
            }
        }, 400)

    }

    companion object {
        private const val INTENT_PRIVACY_POLICY = "INTENT_PRIVACY_POLICY"
        fun newIntent(context: Context, section: String?): Intent {
            val intent = Intent(context, PrivacyPolicyActivity::class.java)
            intent.putExtra(INTENT_PRIVACY_POLICY, section)
            return intent
        }
    }

}
