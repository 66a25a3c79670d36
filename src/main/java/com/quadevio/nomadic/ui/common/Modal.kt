package com.quadevio.nomadic.ui.common

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.quadevio.nomadic.R
import com.quadevio.nomadic.ui.base.BaseActivity

/**
 * Overlay drawn inside the activity's content frame rather than a Dialog. mContext must be a
 * BaseActivity, because show and hide cast it.
 */
class Modal {
    private val mContext: Context
    private val mView: View
    private val title: String
    private val positiveText: String
    private val negativeText: String?
    private var subtitle: String? = null
    private val onClickListener: OnClickListener?
    private var spannableSubtitle: SpannableStringBuilder? = null
    private var isAutohide = true

    /**
     * Default Constructor
     *
     * @param mContext     activity contenedora
     * @param title        titulo del mensaje
     * @param subtitle     mensaje del modal
     * @param positiveText texto del boton afirmativo
     * @param negativeText texto del boton negativo. En caso de ser null, se ocultara
     */
    constructor(mContext: Context, title: String, subtitle: String, positiveText: String, negativeText: String?, onClickListener: OnClickListener?) : this(mContext, title, positiveText, negativeText, onClickListener) {
        // The delegated constructor has already inflated mView, so the subtitle view can be filled
        // here.
        this.subtitle = subtitle
        //Subtitle
        (mView.findViewById<View>(R.id.modal_subtitle_textview) as TextView).text = subtitle
    }

    /**
     * CONSTRUCTOR Modal + SpannableStringBuilder
     *
     * Construye Modal, con el SpannableStringBuilder dado.
     *
     * @param mContext            contaxtp
     * @param title               titl
     * @param spannableSubtitle   spannableSubtitle
     * @param positiveText        positiveText
     * @param negativeText        negativeText
     * @param onClickListener     onClicklistener
     */
    constructor(mContext: Context, title: String, spannableSubtitle: SpannableStringBuilder, positiveText: String, negativeText: String?, onClickListener: OnClickListener?) : this(mContext, title, positiveText, negativeText, onClickListener) {
        this.spannableSubtitle = spannableSubtitle

        //Subtitle
        val subtitleTextView = mView.findViewById<TextView>(R.id.modal_subtitle_textview)
        subtitleTextView.setText(this.spannableSubtitle, TextView.BufferType.SPANNABLE)
    }

    /**
     * Variant that also fills an address line and turns on the dates label and value. Only this
     * constructor makes those dates views visible.
     */
    constructor(mContext: Context, title: String, spannableSubtitle: SpannableStringBuilder, subtitle2: String, dates: String, positiveText: String, negativeText: String?, onClickListener: OnClickListener?) : this(mContext, title, positiveText, negativeText, onClickListener) {
        this.spannableSubtitle = spannableSubtitle

        //Subtitle
        val subtitleTextView = mView.findViewById<TextView>(R.id.modal_subtitle_textview)
        subtitleTextView.setText(this.spannableSubtitle, TextView.BufferType.SPANNABLE)

        val address = mView.findViewById<TextView>(R.id.modal_subtitle_textview_direccion)
        address.text = subtitle2

        val labelDates = mView.findViewById<TextView>(R.id.modal_subtitle_textview_dates)
        labelDates.visibility = View.VISIBLE

        val dateTextView = mView.findViewById<TextView>(R.id.modal_subtitle_dates)
        dateTextView.visibility = View.VISIBLE

        val textviewDates = mView.findViewById<TextView>(R.id.modal_subtitle_dates)
        textviewDates.setText(dates, TextView.BufferType.SPANNABLE)
    }

    /**
     * Constructor generico
     *
     * @param mContext     activity contenedora
     * @param title        titulo del mensaje
     * @param positiveText texto del boton afirmativo
     * @param negativeText texto del boton negativo. En caso de ser null, se ocultara
     */
    private constructor(mContext: Context, title: String, positiveText: String, negativeText: String?, onClickListener: OnClickListener?) {
        this.mContext = mContext
        this.title = title
        this.positiveText = positiveText
        this.negativeText = negativeText
        this.onClickListener = onClickListener

        //se infla el codigo una vez
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing a fresh FrameLayout as root attaches the layout to it and returns that
        // FrameLayout. mView is therefore the wrapper, and the layout's own root params are kept.
        this.mView = inflater.inflate(R.layout.layout_modal, FrameLayout(mContext))

        //Titulo
        val titleTextView = mView.findViewById<TextView>(R.id.modal_title_textview)
        titleTextView.text = this.title

        //Boton afirmativo
        val positiveButton = mView.findViewById<Button>(R.id.modal_positive_button)
        positiveButton.text = this.positiveText
        // The modal hides before the callback runs, and the callback receives 1 for the positive
        // button.
        positiveButton.setOnClickListener {
            if (isAutohide) hide()
            if (this.onClickListener != null) {
                this.onClickListener.onClick(1)
            }
        }

        //Boton negativo. En caso de no utilizarse, ocultalo
        val negativeButton = mView.findViewById<Button>(R.id.modal_negative_button)
        if (this.negativeText != null) {
            negativeButton.text = this.negativeText
        } else {
            // GONE rather than INVISIBLE, so a one-button modal leaves no empty slot.
            negativeButton.visibility = View.GONE
        }
        // The negative button reports 0. Its listener is bound even when the button is hidden.
        negativeButton.setOnClickListener {
            if (isAutohide) hide()
            if (this.onClickListener != null) {
                this.onClickListener.onClick(0)
            }
        }
    }

    /**
     * Despliega el modal en pantalla
     */
    fun show() {
        // Throws ClassCastException if mContext is not a BaseActivity. Calling show again while
        // mView is still attached makes addView throw, because the view already has a parent.
        val activity = mContext as BaseActivity
        val window = activity.window
        (window.decorView.findViewById<View>(android.R.id.content) as ViewGroup)
                .addView(mView)
        // Kept invisible until the next frame, then faded in from alpha 0 to 1. Focus is requested
        // only once the view is attached.
        mView.visibility = View.INVISIBLE
        mView.post {
            mView.requestFocus()
            mView.visibility = View.VISIBLE
            mView.alpha = 0f
            mView.animate().alpha(1f).start()
        }
    }

    /**
     * Se define si el modal debe ser cerrado al hacer click en alguna de las opciones
     *
     * @param isAutoHide true al cerrar el modal cuando hagan click, false de lo contrario
     * @return this
     */
    fun autohide(isAutoHide: Boolean): Modal {
        // Returns this so it can be chained after a constructor. With false, the buttons only
        // notify and the caller must call hide.
        this.isAutohide = isAutoHide
        return this
    }

    /**
     * Quita el modal de pantalla. Notar que no se elimina el objeto Modal
     */
    fun hide() {
        // The view is removed only when the fade-out ends. Until then it stays attached and still
        // receives touches.
        mView.animate().alpha(0f).withEndAction {
            val activity = mContext as BaseActivity
            val window = activity.window
            (window.decorView.findViewById<View>(android.R.id.content) as ViewGroup)
                    .removeView(mView)
        }.start()
    }

    /**
     * Callback para los botones de cerrar
     * El parametro interno es 1 si fue un OK o 0 si un cancelar
     */
    fun interface OnClickListener {
        fun onClick(confirm: Int)
    }

}
