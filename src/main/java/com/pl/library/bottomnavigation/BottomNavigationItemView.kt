/*
 * Renders one bottom-navigation menu entry as a ConstraintLayout inflated from a layout the caller
 * supplies, with an icon, a label and an active indicator. The menu framework calls initialize
 * with a MenuItemImpl. That call stores the item and then pushes its state through the setters.
 * Checked state reaches the drawables through refreshDrawableState, which rebuilds the state in
 * onCreateDrawableState from the stored item. Child views are looked up on first access and
 * cached.
 */
package com.pl.library.bottomnavigation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.view.menu.MenuView
import androidx.appcompat.widget.TooltipCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.PointerIconCompat
import androidx.core.view.ViewCompat

class BottomNavigationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    layoutRes: Int
) : ConstraintLayout(context, attrs, defStyleAttr), MenuView.ItemView {

    /**
     * Each lookup runs on the first read, and its result, null included, is kept for the view's
     * lifetime, so init inflates the layout before any read.
     */
    private val mIcon: ImageView? by bindView<ImageView>(R.id.icon)
    private val mLabel: TextView? by bindView<TextView>(R.id.smallLabel)
    private val mIndicator: ImageView? by bindView<ImageView>(R.id.activeIndicator)
    private var iconTintList: ColorStateList? = null

    private var itemData: MenuItemImpl? = null

    protected var alwaysShowText: Boolean = false
    var itemPosition: Int = DEFAULT_ID

    init {
        resources.getDimensionPixelSize(R.dimen.bottom_nav_item_text_padding_top)
        LayoutInflater.from(context).inflate(layoutRes, this, true)
        setBackgroundResource(R.drawable.design_bottom_navigation_item_background)
    }

    override fun initialize(itemData: MenuItemImpl, menuType: Int) {
        // Stored first because the setters below call refreshDrawableState, and
        // onCreateDrawableState reads this field to decide the checked state.
        this.itemData = itemData

        setCheckable(itemData.isCheckable)
        setChecked(itemData.isChecked)
        setEnabled(itemData.isEnabled)
        setIcon(itemData.icon)
        setTitle(itemData.title)
        setId(itemData.itemId)

        contentDescription = itemData.contentDescription
        TooltipCompat.setTooltipText(this, itemData.tooltipText)
    }

    override fun prefersCondensedTitle(): Boolean = false

    // A bottom-navigation item shows no shortcut and always shows its icon.
    override fun setShortcut(showShortcut: Boolean, shortcutKey: Char) {}

    override fun showsIcon(): Boolean = true

    override fun getItemData(): MenuItemImpl? = itemData

    public override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is requested so the checked state can be merged into the same array
        // without overflowing it.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        var customState: IntArray? = null

        itemData?.let {
            if (it.isCheckable && it.isChecked) {
                // merges into drawableState in place
                customState = mergeDrawableStates(drawableState, CHECKED_STATE_SET)
            }
        }

        return customState ?: drawableState
    }

    /**
     * The argument is not kept, because checkability is read from itemData when the drawable state
     * is rebuilt.
     */
    override fun setCheckable(checkable: Boolean) {
        refreshDrawableState()
    }

    override fun setChecked(checked: Boolean) {
        if (checked) {
            mIndicator?.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the indicator's space in the layout, so unchecking does not shift
            // the other children.
            mIndicator?.visibility = View.INVISIBLE
        }
        refreshDrawableState()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        mLabel?.isEnabled = enabled
        mIcon?.isEnabled = enabled

        if (enabled) {
            // Enabled items show a hand pointer, and passing null restores the default pointer.
            ViewCompat.setPointerIcon(this, PointerIconCompat.getSystemIcon(getContext(), PointerIconCompat.TYPE_HAND))
        } else {
            ViewCompat.setPointerIcon(this, null)
        }
    }

    override fun setIcon(icon: Drawable?) {
        var iconDrawable: Drawable? = icon

        if (iconDrawable != null) {
            val constantState = iconDrawable.constantState
            // A fresh drawable from the shared constant state, made mutable, stops the tint from
            // changing other drawables built from the same resource. A null icon clears the image.
            if (constantState != null) {
                iconDrawable = constantState.newDrawable()
            }
            iconDrawable = DrawableCompat.wrap(iconDrawable).mutate()
            DrawableCompat.setTintList(iconDrawable, iconTintList)
        }

        mIcon?.setImageDrawable(iconDrawable)
    }

    fun setIconTintList(tint: ColorStateList) {
        iconTintList = tint
        // Before initialize has stored an item, the tint is only kept for the next setIcon call.
        itemData?.let { setIcon(it.icon) }
    }

    fun setItemBackground(background: Int) {
        val backgroundDrawable: Drawable?
        if (background == 0) {
            backgroundDrawable = null
        } else {
            backgroundDrawable = ContextCompat.getDrawable(getContext(), background)
        }
        ViewCompat.setBackground(this, backgroundDrawable)
    }

    fun setShiftingMode(enableShiftingMode: Boolean) {

    }

    fun setTextColor(color: ColorStateList) {
        mLabel?.setTextColor(color)
    }

    override fun setTitle(title: CharSequence) {
        mLabel?.text = title
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
        /**
         * Starting itemPosition for a view that has not yet been given a position.
         */
        val DEFAULT_ID = -1
    }
}
