/*
 * Shows a consent dialog that cannot be cancelled. Its text views hold tinted, tappable legal
 * links, and its confirm button takes effect only after the checkbox is ticked. The constructor
 * does all setup and shows the dialog at once. Each text builder runs right after its own view
 * field is assigned. Link taps go to the listener's navigation methods with an optional section
 * key, while the two buttons dismiss the dialog before reporting the choice through onLegalClick.
 */
package com.quadevio.nomadic.ui.login.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.quadevio.nomadic.R
import com.quadevio.nomadic.ui.common.ClickableString

/**
 * mContext must be an Activity, because init casts it to reach the content root.
 */
class LegalModal(private val mContext: Context, private val legalModalListener: LegalModalListener) : View.OnClickListener {
    private val scrollView: ScrollView
    private val messageTextView: TextView
    private val readAccept: TextView
    private val confirmButton: Button
    private val cancelButton: Button
    private val alertDialog: AlertDialog

    init {
        val inflater = LayoutInflater.from(mContext)
        // Used only as the parent for layout params, since inflate is called with attachToRoot
        // false.
        val mRoot = (mContext as Activity).findViewById<ViewGroup>(android.R.id.content)
        val dialogView = inflater.inflate(R.layout.layout_legal_login, mRoot, false)

        scrollView = dialogView.findViewById(R.id.legal_login_scrollview)

        messageTextView = dialogView.findViewById(R.id.legal_login_message_textview)
        setMessageText()

        readAccept = dialogView.findViewById(R.id.legal_login_read_accept_textview)
        setReadAndAcceptText()

        confirmButton = dialogView.findViewById(R.id.legal_login_confirm_button)
        confirmButton.setOnClickListener(this)
        // Posted so it runs after init returns: confirm starts deactivated, and only the checkbox
        // listener turns it back on.
        confirmButton.post {
            confirmButton.isActivated = false
        }

        cancelButton = dialogView.findViewById(R.id.legal_login_cancel_button)
        cancelButton.setOnClickListener(this)

        val checkBox = dialogView.findViewById<CheckBox>(R.id.legal_login_checkbox)
        // onClick reads isActivated, so unticking the box makes confirm taps ignored again.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            confirmButton.isActivated = isChecked
        }

        val builder = AlertDialog.Builder(mContext)
        builder.setView(dialogView)

        // show() builds and displays the dialog, so constructing a LegalModal is enough to make it
        // appear.
        alertDialog = builder.show()
        // Back presses and outside touches can't close it; within this class only onClick
        // dismisses it. The transparent inset background that follows leaves
        // app_horizontal_padding of margin on every side.
        alertDialog.setCancelable(false)
        (alertDialog.window?.setBackgroundDrawable(
            InsetDrawable(ColorDrawable(Color.TRANSPARENT),
                mContext.resources.getDimension(R.dimen.app_horizontal_padding).toInt())
        ))
    }

    /**
     * A cancel click, or a confirm click while activated, dismisses first, then reports true for
     * confirm and false for cancel.
     */
    override fun onClick(v: View) {
        if (v === confirmButton && !confirmButton.isActivated) return
        alertDialog.dismiss()

        // Only confirm and cancel register this listener.
        if (v === confirmButton) {
            legalModalListener.onLegalClick(true)
        } else if (v === cancelButton) {
            legalModalListener.onLegalClick(false)
        }
    }

    fun show() {
        // The guard skips show while the dialog is already visible.
        if(!alertDialog.isShowing) alertDialog.show()
    }

    private fun setMessageText() {
        // Cleared so the appends start from empty; six sections follow, joined by blank lines, and
        // the first and last pass a null section.
        messageTextView.text = ""

        addSection(R.string.legal_login_responsable, R.string.legal_login_responsable_description, null)
        messageTextView.append("\n\n")
        addSection(R.string.legal_login_purpose, R.string.legal_login_purpose_description, "purpose")
        messageTextView.append("\n\n")
        addSection(R.string.legal_login_legitimation, R.string.legal_login_legitimation_description, "legitimation")
        messageTextView.append("\n\n")
        addSection(R.string.legal_login_recipients, R.string.legal_login_recipients_description, "addresses")
        messageTextView.append("\n\n")
        addSection(R.string.legal_login_rights, R.string.legal_login_rights_description, "rights")
        messageTextView.append("\n\n")
        addSection(R.string.legal_login_additional_info, R.string.legal_login_additional_info_description, null)

        // Called after all appends so taps on the more-info spans get routed.
        makeLinksFocusable(messageTextView)
    }

    /**
     * Appends "title description moreInfo", with the title and link tinted app_primary. For
     * section "rights" the link calls goToPrivacyPolicyScreen("rights"), while null asks for the
     * policy without a section.
     */
    private fun addSection(title: Int, text: Int, section: String?) {
        val moreInfoText = mContext.getString(R.string.legal_login_more_info)
        val titleSpannable = SpannableString(mContext.getString(title))
        titleSpannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.app_primary)),
            0, mContext.getString(title).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        messageTextView.append(titleSpannable)
        messageTextView.append(" ")
        messageTextView.append(mContext.getString(text))
        messageTextView.append(" ")
        val moreInfo = SpannableString(moreInfoText)
        moreInfo.setSpan(ClickableString(View.OnClickListener { legalModalListener.goToPrivacyPolicyScreen(section) }), 0, moreInfoText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        moreInfo.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.app_primary)), 0, moreInfoText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        messageTextView.append(moreInfo)
    }

    private fun setReadAndAcceptText() {
        val privacyPolicyText = mContext.getString(R.string.privacy_policy_title)
        val privacyPolicy = SpannableString(privacyPolicyText)
        privacyPolicy.setSpan(ClickableString(View.OnClickListener { legalModalListener.goToPrivacyPolicyScreen(null) }), 0, privacyPolicyText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        privacyPolicy.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.app_primary)), 0, privacyPolicyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val termsUseText = mContext.getString(R.string.terms_use_title)
        val termsUse = SpannableString(termsUseText)
        termsUse.setSpan(ClickableString(View.OnClickListener { legalModalListener.goToUseConditionsScreen() }), 0, termsUseText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        termsUse.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.app_primary)), 0, termsUseText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Splits on the literal %1s and drops trailing empty pieces. "Read the %1s and the %2s."
        // gives ["Read the ", " and the %2s."], and the second piece then splits on %2s into ["
        // and the ", "."]. The template needs text after %1s, or index 1 throws.
        val readAndAcceptList = mContext.getString(R.string.legal_login_read_accept).split("%1s".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        readAccept.text = readAndAcceptList[0]
        readAccept.append(privacyPolicy)
        val termsAndAcceptList = readAndAcceptList[1].split("%2s".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        readAccept.append(termsAndAcceptList[0])
        readAccept.append(termsUse)
        // If the template ends right at %2s, only one piece is left and nothing follows the terms
        // link.
        if(termsAndAcceptList.size > 1) {
            readAccept.append(termsAndAcceptList[1])
        }

        makeLinksFocusable(readAccept)
    }

    /**
     * Installs LinkMovementMethod unless one is already set or linksClickable is off; it routes
     * taps to clickable spans.
     */
    private fun makeLinksFocusable(tv: TextView) {
        val m = tv.movementMethod
        if (m !is LinkMovementMethod) {
            if (tv.linksClickable) {
                tv.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }


}
