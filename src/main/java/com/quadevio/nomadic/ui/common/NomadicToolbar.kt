/*
 * Custom toolbar view that inflates its own layout into itself and then looks up the title, back
 * and menu controls. All three constructors run init, which reads the NomadicToolbar styleable
 * attributes when XML supplies them, to set the title and decide whether the back button shows.
 * When shown, the back button triggers the hosting Activity's back press. The menu button starts
 * invisible and is revealed only once addMenuButton supplies a MainTopMenu, whose open method it
 * then calls.
 */
package com.quadevio.nomadic.ui.common

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.quadevio.nomadic.R
import com.quadevio.nomadic.ui.main.MainTopMenu

class NomadicToolbar : FrameLayout {

    private lateinit var titleToolbar: TextView
    private lateinit var backButton: ImageButton
    private lateinit var menuButton: ImageButton
    private var topMenu: MainTopMenu? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val inflater: LayoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_toolbar, this)

        // A clickable view consumes the touches it receives, so taps on the toolbar do not reach
        // views underneath it.
        this.isClickable = true
        this.isFocusable = true
        this.isFocusableInTouchMode = true

        titleToolbar = view.findViewById(R.id.toolbar_title)
        backButton = view.findViewById(R.id.toolbar_back_button);
        menuButton = view.findViewById(R.id.toolbar_menu_button)
        // INVISIBLE keeps the button's space in the layout, and addMenuButton later uses this
        // visibility as its guard.
        menuButton.visibility = View.INVISIBLE
        menuButton.isClickable = true

        // Views created from code without attributes skip this, so the title and back button keep
        // the layout's defaults.
        if (attrs != null) {
            val ta: TypedArray = context.theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.NomadicToolbar,
                    0, 0)
            try {
                // index 1: titulo, index 0: agregar back button
                setTitle(ta.getString(1))
                // When the attribute is absent, the back button is hidden.
                if (ta.getBoolean(0, false)) {
                    addBackButton()
                } else {
                    backButton.visibility = View.INVISIBLE
                }
            } finally {
                // Recycling in finally releases the TypedArray even if setTitle throws.
                ta.recycle()
            }
        }
    }

    /**
     * Agrega un back button al toolbar
     */
    private fun addBackButton() {
        backButton.visibility = View.VISIBLE
        val params : RelativeLayout.LayoutParams = titleToolbar.layoutParams as RelativeLayout.LayoutParams
        // Drops the title's start margin whenever the back button is shown.
        params.marginStart = 0


        // Skipped in edit mode, so the layout preview wires no listener that casts the context to
        // Activity.
        if (isInEditMode.not()) {
            backButton.setOnClickListener {
                (context as Activity).onBackPressed()
            }
        }
    }

    /**
     * Permite establecer el texto del toolbar
     *
     * @param title   titulo del toolbar
     */
    fun setTitle(title: String?) {
        // A null title, for example a missing XML attribute, leaves the current text untouched.
        if (title != null) {
            this.titleToolbar.text = title
            this.titleToolbar.maxLines = 1
            this.titleToolbar.ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * Agrega el boton de menu
     */
    fun addMenuButton(menu: MainTopMenu) {
        // Only the first call takes effect. Later calls, even with a different menu, are ignored
        // because the button is already visible.
        if (menuButton.visibility != View.VISIBLE) {
            menuButton.visibility = View.VISIBLE
            this.topMenu = menu

            menuButton.setOnClickListener() {
                topMenu?.open()
            }
        }
    }
}
