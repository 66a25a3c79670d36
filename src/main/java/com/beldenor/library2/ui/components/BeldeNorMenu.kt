/*
 * Builds a drawer-style menu whose item rows sit in a vertical LinearLayout, and opens and closes
 * it through a GuillotineAnimation tied to a BeldeNorToolbar. The host adds rows with addItem and
 * wires row taps with setOnClickItemMenuListener. It must call createGuillotineAnimation before
 * the menu can open or close. A row tap looks up its index in itemViews, restyles the rows through
 * activeItem, reports the index and closes the menu. Animation callbacks are forwarded unchanged
 * to an optional OnMenuListener.
 */
package com.beldenor.library2.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.beldenor.library2.R
import com.beldenor.library2.ui.guillotine.GuillotineAnimation
import com.beldenor.library2.ui.guillotine.GuillotineListener

import timber.log.Timber

/**
 * Custom Navigation Drawer with guillotine animation
 */
class BeldeNorMenu @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener, GuillotineListener {

    /**
     * Receives the index of a tapped row, counted in itemViews order, and the tap on the logout
     * area.
     */
    interface OnClickItemMenuListener {
        fun onClickItemMenu(pos: Int)
        fun onClickLogoutButton()
    }

    /**
     * Mirrors the four guillotine callbacks so a host can react as the menu opens and closes.
     */
    interface OnMenuListener {
        fun onMenuWillOpen()
        fun onMenuWillClose()
        fun onMenuOpened()
        fun onMenuClosed()
    }

    private lateinit var content: LinearLayout
    /**
     * Counts rows added since the last clear; zero tells addItem to wipe content before appending.
     */
    private var numItems: Int = 0
    /**
     * Row views in display order; onClick uses a row's position in this list as its index, so the
     * list has to match the order of content's children.
     */
    private val itemViews: MutableList<View> = ArrayList()

    private var guillotineAnimation: GuillotineAnimation? = null
    private var onClickItemMenuListener: OnClickItemMenuListener? = null
    private var onMenuListener: OnMenuListener? = null
    /**
     * Holds a color resource id, not a color value, so every use resolves it through getDrawable
     * or ContextCompat.getColor.
     */
    private val primaryColor: Int = R.color.beldenor_primary
    private var beldeNorToolbar: BeldeNorToolbar? = null

    /**
     * Counts as closed while no animation exists, which makes setTitleToolbar write to the toolbar
     * in that case.
     */
    private val isClosed: Boolean
        get() = if (guillotineAnimation != null) guillotineAnimation!!.isClosed else true

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.beldenor_menu, this)
        // The first child of the inflated layout is the panel the guillotine animation moves, and
        // setTitleToolbar also searches it for TextViews.
        val background: View = getChildAt(0)
        background.background = context.getDrawable(primaryColor)
        content = findViewById(R.id.quadevio_menu_items_layout) as LinearLayout
        content.background = context.getDrawable(primaryColor)
        // These placeholder rows show until the host adds its own; resetting numItems to zero
        // below makes the next addItem call remove them.
        addItem("Home", context.getDrawable(R.drawable.beldenor_ic_settings))
        addItem("Time Labor", context.getDrawable(R.drawable.beldenor_ic_settings))
        addItem("Very long teeeeeeeeeeeeee", context.getDrawable(R.drawable.beldenor_ic_settings))
        numItems = 0
    }

    /**
     * Rebuilds itemViews from every LinearLayout child of content, so rows added earlier keep
     * their order and click handler, and a repeated call replaces the listener without duplicating
     * entries.
     */
    fun setOnClickItemMenuListener(onClickItemMenuListener: OnClickItemMenuListener) {
        this.onClickItemMenuListener = onClickItemMenuListener
        val childCount = content.childCount
        itemViews.clear()
        for (i in 0 until childCount) {
            val child = content.getChildAt(i)
            if (child is LinearLayout) {
                itemViews.add(child)
                child.setOnClickListener(this)
            }
        }
        val logoutLayout: LinearLayout = findViewById(R.id.quadevio_menu_logout_layout)
        // Logout closes the menu first and reports the tap 590 ms later through postDelayed on
        // this view.
        logoutLayout.setOnClickListener {
            closeMenu()
            postDelayed({ onClickItemMenuListener.onClickLogoutButton() }, 590)
        }
    }

    fun setOnMenuListener(onMenuListener: OnMenuListener) {
        this.onMenuListener = onMenuListener
    }

    /**
     * Stores the toolbar for setTitleToolbar and builds the animation only once; later calls log
     * and keep the first animation but still replace the stored toolbar.
     */
    fun createGuillotineAnimation(beldeNorToolbar: BeldeNorToolbar) {
        this.beldeNorToolbar = beldeNorToolbar
        if (guillotineAnimation == null) {
            val menuIcon = beldeNorToolbar.findViewById<View>(R.id.beldenor_toolbar_left_image)
            menuIcon?.visibility = View.VISIBLE
            val contentView = getChildAt(0)
            val guillotineHamburger = findViewById<View>(R.id.quadevio_menu_imageview)
            // If the toolbar has no left image, no animation is built, and closeMenu and isClosed
            // then behave as if the menu were closed.
            if (menuIcon != null && this.beldeNorToolbar != null)
                guillotineAnimation = GuillotineAnimation.GuillotineBuilder(
                    contentView, guillotineHamburger, menuIcon, this.beldeNorToolbar!!
                )
                    .setClosedOnStart(true)
                    .setGuillotineListener(this)
                    .build()
        } else {
            Timber.tag("Quadevio Menu Component").i("Guillotine Animation is already created")
        }
    }

    /**
     * Does nothing before the animation exists or while the menu is already closed.
     */
    fun closeMenu() {
        if (guillotineAnimation != null && !guillotineAnimation!!.isClosed)
            guillotineAnimation!!.close()
    }

    /**
     * Inflates one row, colors it with the primary color and a white icon tint, and appends it
     * with the height from beldenor_menu_height so all rows share one height.
     */
    fun addItem(titleItem: String, icon: Drawable?) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val element = inflater.inflate(R.layout.beldenor_menu_item, this, false) as LinearLayout
        element.background = context.getDrawable(primaryColor)
        val linearLayout: View = element.getChildAt(0)
        linearLayout.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, primaryColor))
        val imageItem: ImageView = element.findViewById(R.id.quadevio_menu_item_imageview)
        val titleItemTextView: TextView = element.findViewById(R.id.quadevio_menu_item_textview)
        titleItemTextView.text = titleItem
        imageItem.background = icon
        imageItem.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, android.R.color.white))
        // The first row after construction or removeAllItems clears content, which is how the
        // placeholder rows from init disappear.
        if (numItems == 0) {
            content.removeAllViews()
            itemViews.clear()
        }
        val menuItemHeight = context.resources.getDimension(R.dimen.beldenor_menu_height).toInt()
        content.addView(element, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, menuItemHeight))
        itemViews.add(element)
        element.setOnClickListener(this)
        numItems ++
    }

    /**
     * Resetting numItems means the next addItem also clears content, which is already empty at
     * that point.
     */
    fun removeAllItems() {
        content.removeAllViews()
        numItems = 0
        itemViews.clear()
    }

    fun setLogo(resId: Int) {
        val imageLogo: ImageView = findViewById(R.id.quadevio_menu_logo_imageview)
        imageLogo.setImageResource(resId)
    }

    /**
     * Gives the row at position a white background with primary-colored text and icon, and every
     * other row the inverse colors. Position -1, which onClick passes for a view not in itemViews,
     * passes the bound check and leaves every row in the inactive colors; a position at or past
     * childCount changes nothing.
     */
    fun activeItem(position: Int) {
        if(position < content.childCount){
            val childCount = content.childCount
            for (i in 0 until childCount) {
                // Only LinearLayout children are restyled, but the index i counts every child of
                // content.
                content.getChildAt(i).let child@{
                    if (it is LinearLayout){
                        val imageItem: ImageView = it.findViewById(R.id.quadevio_menu_item_imageview)
                        val titleItemTextView: TextView =
                                it.findViewById(R.id.quadevio_menu_item_textview)
                        if (position == i){
                            it.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context,
                                android.R.color.white))
                            titleItemTextView.setTextColor(ContextCompat.getColor(context, primaryColor))
                            imageItem.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(context, primaryColor))
                        }else{
                            it.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context,
                                primaryColor))
                            titleItemTextView.setTextColor(ContextCompat.getColor(context,
                                android.R.color.white))
                            imageItem.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(context, android.R.color.white))
                        }
                    }
                }

            }
        }
    }

    /**
     * While the menu is open, the title goes into every direct TextView child of the menu panel;
     * while it is closed, or before any animation exists, it goes to the toolbar. Nothing happens
     * until createGuillotineAnimation has stored a toolbar.
     */
    fun setTitleToolbar(title: String) {
        val toolbar = beldeNorToolbar
        if (toolbar != null) {
            if (!this.isClosed) {
                val menuToolbar: ViewGroup = this.getChildAt(0) as ViewGroup
                for (i in 0 until menuToolbar.childCount) {
                    val menuChild = this.getChildAt(0) as ViewGroup
                    menuChild.getChildAt(i).let it@{
                        if (it is TextView)
                            it.text = title
                    }
                }
            }
            else
                toolbar.title = title
        }
    }

    override fun onClick(v: View) {
        // indexOf returns -1 for a view not in itemViews, and that value goes to activeItem and to
        // the listener as is.
        val pos = itemViews.indexOf(v)
        activeItem(pos)
        onClickItemMenuListener?.let {
            it.onClickItemMenu(pos)
        }
        closeMenu()
    }

    /**
     * Each of the four guillotine callbacks passes straight through to onMenuListener when one is
     * set.
     */
    override fun onGuillotineWillOpen() {
        onMenuListener?.onMenuWillOpen()
    }

    override fun onGuillotineWillClose() {
        onMenuListener?.onMenuWillClose()
    }

    override fun onGuillotineOpened() {
        onMenuListener?.onMenuOpened()
    }

    override fun onGuillotineClosed() {
        onMenuListener?.onMenuClosed()
    }
}
