/*
 * Shows a password-help panel as an overlay added directly to the hosting activity's content view,
 * not as a dialog. The constructor inflates the panel once and wires its buttons. show attaches
 * the panel and fades it in, and confirm fades it out and detaches it, then forwards the click.
 * The context must be a BaseActivity for show and hide, and an AppCompatActivity for the email
 * link.
 */
package com.quadevio.nomadic.ui.login.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat

import com.quadevio.nomadic.R
import com.quadevio.nomadic.core.NomadicApp
import com.quadevio.nomadic.ui.base.BaseActivity
import com.quadevio.nomadic.ui.util.openMailClient

class PasswordProblemModal(private val context: Context, private val onClickListener: View.OnClickListener) {
    private val mView: View


    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Given a root and no attachToRoot, inflate attaches the layout to the new FrameLayout and
        // returns it, so mView is that wrapper.
        mView = layoutInflater.inflate(R.layout.layout_password_problem, FrameLayout(this.context))

        val titleText = mView.findViewById<TextView>(R.id.password_email_title)
        titleText.typeface = ResourcesCompat.getFont(this.context, R.font.montserrat_medium)

        val emailButton = mView.findViewById<TextView>(R.id.password_email_textview)
        emailButton.setOnClickListener {
            val activity = context as AppCompatActivity
            val emailText = context.getString(R.string.password_problem_email_subject, NomadicApp.getVersion())
            activity.openMailClient("mobile.support@company.example", emailText)
        }

        val confirmButton = mView.findViewById<Button>(R.id.password_problem_confirm_button)
        // The listener runs while the fade-out is still in progress.
        confirmButton.setOnClickListener {
            hide()
            onClickListener.onClick(it)
        }
    }

    fun show() {
        val window = (context as BaseActivity).window
        val top = window.decorView.findViewById<ViewGroup>(android.R.id.content)
        // mView must have no parent here, so the previous hide's removal has to finish first.
        top.addView(mView)

        mView.visibility = View.INVISIBLE
        mView.post{
            val viewToShow = mView
            viewToShow.requestFocus()
            viewToShow.visibility = View.VISIBLE
            viewToShow.alpha = 0f
            viewToShow.animate().alpha(1f).start()
        }

    }

    private fun hide() {
        // The panel is removed only when the fade ends, which leaves alpha at 0; show resets alpha
        // before fading in again.
        mView.animate().alpha(0f).withEndAction {
            val window = (context as BaseActivity).window
            val top = window.decorView.findViewById<ViewGroup>(android.R.id.content)
            top.removeView(mView)
        }.start()
    }
}
