/*
 * Turns itself into an app toolbar by inflating a layout and caching its child views, which
 * callers then configure piece by piece. Screens toggle the search and back icons, set the title,
 * attach click handlers and use setLayoutType to show or hide the search text field. The two
 * animator fields are only released, through clearAnimators.
 */
package co.torvotro.tv.customViews

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import co.torvotro.tv.Extentions.hideKeyboard
import co.torvotro.tv.Extentions.set
import co.torvotro.tv.Extentions.visibility
import co.torvotro.tv.R
import co.torvotro.tv.Utilities.Consts

class HeaderView(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    private val container: ConstraintLayout
    private val barSearch: ImageView
    private val barBackNavigation: ImageView
    private val barTitle: TextView
    private var animator: ValueAnimator? = null
    private var textAnimator: ValueAnimator? = null
     val barSearchText: EditText
    private var isAllowedToShowTextBar = false
    val dlna: ImageView

    init {
        // Inflation must come first: the findViewById lookups below only find these children once
        // the layout is attached to this view.
        inflate(context, R.layout.custom_toolbar, this)
        container = this.findViewById(R.id.container)
        barSearch = this.findViewById(R.id.barSearch)
        barBackNavigation = this.findViewById(R.id.barBackNavigation)
        barTitle = this.findViewById(R.id.barTitle)
        barSearchText = this.findViewById(R.id.barSearchText)
        dlna = this.findViewById(R.id.dlna)
    }

    // visibility codes: 2 shows the view, 1 hides it
    fun searchEnabling(isSearchable: Boolean = false) {
        barSearch.visibility(if (isSearchable) 2 else 1)
    }

    fun backNavigation(isBackNavigation: Boolean = false) {
        barBackNavigation.visibility(if (isBackNavigation) 2 else 1)
    }

    /**
     * Accepts text or a string resource id: a String is shown as is, an Int is resolved through
     * getString, and any other value, null included, sets an empty string.
     */
    fun setTitle(title: Any?) {
        barTitle.set(
            when (title) {
                is String -> {
                    title
                }
                is Int -> {
                    context.getString(title)
                }
                else -> ""
            }
        )
    }

    fun barBackNavigationOnClick(block: () -> Unit) {
        // The keyboard is hidden from the clicked view before the caller's block runs; calling
        // this again replaces the earlier handler.
        barBackNavigation.setOnClickListener {
            it.hideKeyboard()
            block()
        }
    }

    fun barSearchOnClick(block: () -> Unit) {
        barSearch.setOnClickListener { block() }

    }


    fun clearSearchText() {
        barSearchText.text.clear()
    }

    fun setLayoutType(layout: Int) {
        // Layout codes other than these three constants change nothing; only LAYOUT_SUB also
        // resets isAllowedToShowTextBar.
        when (layout) {
            Consts.LAYOUT_SUB -> {
                isAllowedToShowTextBar = false
                barSearchText.visibility(1)
            }
            Consts.LAYOUT_MAIN -> {
                barSearchText.visibility(1)
            }
            Consts.LAYOUT_SEARCH -> {
                barSearchText.visibility(2)
            }
        }
    }

    fun clearAnimators(){
        // Listeners are removed before the references are dropped; the null-checked calls make a
        // call with no animators, or a repeated call, do nothing.
        textAnimator?.removeAllUpdateListeners()
        animator?.removeAllUpdateListeners()
        textAnimator = null
        animator = null
    }
}
