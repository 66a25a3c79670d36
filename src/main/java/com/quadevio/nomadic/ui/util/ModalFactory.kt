/*
 * Keeps track of the one Modal it has open in the modal field, and of a separate
 * PasswordProblemModal. Every show method reads its texts from string resources. It wraps the
 * caller's listener so that a click first calls the caller and then clears the slot. showModal and
 * the reserve modals do nothing when the context is null or a modal is already open. forceModal
 * ignores the open modal and overwrites the slot.
 */
package com.quadevio.nomadic.ui.util

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.View

import com.quadevio.nomadic.R
import com.quadevio.nomadic.ui.base.BaseActivity
import com.quadevio.nomadic.ui.common.Modal
import com.quadevio.nomadic.ui.login.view.PasswordProblemModal
import com.quadevio.nomadic.ui.main.MainActivity

import javax.inject.Inject

class ModalFactory @Inject constructor() {

    /**
     * The open Modal, or null. It is set when a modal is shown and cleared only inside the wrapped
     * click listeners.
     */
    private var modal: Modal? = null
    /**
     * Tracked apart from isModalOpen, so this modal can appear while a Modal is open.
     */
    private var passwordProblemModal: PasswordProblemModal? = null

    /**
     * True while a modal is shown; prevents opening several modals at once.
     */
    private val isModalOpen get() = modal != null

    /**
     * Same as the full overload, with isAutohide set to true.
     */
    fun showModal(
            context: Context?,
            title: String,
            message: String,
            positiveButton: String,
            negativeButton: String?,
            onClickListener: Modal.OnClickListener?
    ) = showModal(context, title, message, positiveButton, negativeButton, onClickListener, true)

    fun showModal(
            context: Context?,
            title: String,
            message: String,
            positiveButton: String,
            negativeButton: String?,
            onClickListener: Modal.OnClickListener?,
            isAutohide: Boolean
    ) {
        // A request made while a modal is open is dropped, not queued.
        if (context != null && !isModalOpen) {
            val onClick = object : Modal.OnClickListener {
                override fun onClick(confirm: Int) {
                    // The caller runs before the slot is cleared, so a showModal call from inside
                    // this callback still sees a modal open and is dropped.
                    onClickListener?.onClick(confirm)
                    modal = null
                }
            }

            modal = Modal(context, title, message, positiveButton, negativeButton, onClick).autohide(isAutohide)
            modal?.show()
        }
    }

    fun forceModal(
            context: Context?,
            title: String,
            message: String,
            positiveButton: String,
            negativeButton: String?,
            onClickListener: Modal.OnClickListener?,
            isAutohide: Boolean
    ) {
        // The earlier modal is not dismissed here. Its own wrapped listener can later set modal to
        // null even though the slot now holds this newer modal.
        if (context != null) {
            val onClick = object : Modal.OnClickListener {
                override fun onClick(confirm: Int) {
                    onClickListener?.onClick(confirm)
                    modal = null
                }
            }

            modal = Modal(context, title, message, positiveButton, negativeButton, onClick).autohide(isAutohide).also { it.show() }
        }
    }

    /**
     * Two buttons, retry and cancel; the listener receives the confirm value to tell which was
     * pressed.
     */
    fun showNoInternetConnectionModal(context: Context, onClickListener: Modal.OnClickListener) {
        val title = context.getString(R.string.modal_no_internet_connection_title)
        val message = context.getString(R.string.modal_no_internet_connection_message)
        val okText = context.getString(R.string.general_retry)
        val cancelText = context.getString(R.string.general_cancel)

        showModal(context, title, message, okText, cancelText, onClickListener)
    }

    fun showNoInternetConnectionModal(context: Context) {
        val title = context.getString(R.string.modal_no_internet_connection_title)
        val message = context.getString(R.string.modal_no_internet_connection_message)
        val okText = context.getString(R.string.general_ok)

        // With no listener, a click only clears the slot.
        showModal(context = context, title = title, message = message, positiveButton = okText, negativeButton = null, onClickListener = null)
    }

    fun showServerErrorModal(context: Context, onClickListener: Modal.OnClickListener) {
        val title = context.getString(R.string.modal_service_error_title)
        val message = context.getString(R.string.modal_service_error_message)
        val okText = context.getString(R.string.general_retry)
        val cancelText = context.getString(R.string.general_cancel)

        showModal(context, title, message, okText, cancelText, onClickListener)
    }

    fun showServerErrorModal(context: Context) {
        val title = context.getString(R.string.modal_service_error_title)
        val message = context.getString(R.string.modal_service_error_message)
        val okText = context.getString(R.string.general_ok)

        showModal(context = context, title = title, message = message, positiveButton = okText, negativeButton = null, onClickListener = null)
    }

    fun showYourReserveModal(context: Context?, message: SpannableStringBuilder, onClickListener: Modal.OnClickListener) {
        // Unlike showModal, autohide is not called here.
        if (context != null && !isModalOpen) {
            val title = context.getString(R.string.reserve_resume_modal_title)
            val okText = context.getString(R.string.reserve_resume_modal_ok)
            val cancelText = context.getString(R.string.reserve_resume_modal_cancel)
            val onClick = object : Modal.OnClickListener {
                override fun onClick(confirm: Int) {
                    onClickListener.onClick(confirm)
                    modal = null
                }
            }

            modal = Modal(context, title, message, okText, cancelText, onClick)
            modal?.show()
        }
    }

    fun showYourReserveWorkplaceModal(
            context: Context?,
            message: SpannableStringBuilder,
            subtitle2: String,
            dates: String,
            onClickListener: Modal.OnClickListener
    ) {
        if (context != null && !isModalOpen) {
            val title = context.getString(R.string.reserve_resume_modal_title)
            val okText = context.getString(R.string.reserve_resume_modal_ok)
            val cancelText = context.getString(R.string.reserve_resume_modal_cancel)
            val onClick = object : Modal.OnClickListener {
                override fun onClick(confirm: Int) {
                    onClickListener.onClick(confirm)
                    modal = null
                }
            }

            // Uses the Modal constructor that also takes a second subtitle and the dates.
            modal = Modal(context, title, message, subtitle2, dates, okText, cancelText, onClick)
            modal?.show()
        }
    }

    fun showPasswordProblemModal(context: Context) {
        // Shown only when none is tracked; the dismiss listener given to the modal clears the slot
        // again.
        if (passwordProblemModal == null) {
            val dismissClick = View.OnClickListener { passwordProblemModal = null }
            passwordProblemModal = PasswordProblemModal(context, dismissClick)
            passwordProblemModal?.show()
        }
    }

    fun showQRNotValidModal(context: Context) {
        val title = context.getString(R.string.modal_warning_title)
        val message = context.getString(R.string.modal_qr_not_valid_message)
        val okText = context.getString(R.string.modal_qr_not_valid_button)

        showModal(context = context, title = title, message = message, positiveButton = okText, negativeButton = null, onClickListener = null)
    }

    fun showQRNotValidModal(context: Context, onClickListener: Modal.OnClickListener?) {
        val title = context.getString(R.string.modal_warning_title)
        val message = context.getString(R.string.modal_qr_not_valid_message)
        val okText = context.getString(R.string.modal_qr_not_valid_button)

        showModal(context = context, title = title, message = message, positiveButton = okText, negativeButton = null, onClickListener = onClickListener)
    }

    /**
     * Takes a BaseActivity rather than a Context because overridePendingTransition is needed after
     * the restart.
     */
    fun showSessionExpiredModal(context: BaseActivity) {
        val title = context.getString(R.string.modal_warning_title)
        val message = context.getString(R.string.modal_session_expired_message)
        val okText = context.getString(R.string.modal_session_expired_button)

        showModal(
            context = context,
            title = title,
            message = message,
            positiveButton = okText,
            negativeButton = null,
            onClickListener = object : Modal.OnClickListener {
                // The confirm value is ignored; any click restarts MainActivity.
                override fun onClick(confirm: Int) {
                    val intent = Intent(context, MainActivity::class.java)
                    // CLEAR_TOP removes the activities above an existing MainActivity in the task.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    // Passes the expiry status as the "INTENT_STATUS" string extra.
                    intent.putExtra("INTENT_STATUS", "SESSION_EXPIRED_ERROR")
                    context.startActivity(intent)
                    // Called after startActivity so the fade applies to this switch.
                    context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                }
            })
    }
}
