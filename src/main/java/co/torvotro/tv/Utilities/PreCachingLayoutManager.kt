/*
 * Makes RecyclerView lay out extra space beyond the visible area, so items near the viewport are
 * built before they scroll in.
 */
package co.torvotro.tv.Utilities

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PreCachingLayoutManager : LinearLayoutManager {
    /**
     * -1 means unset. Any value of 0 or less falls back to defaultExtraLayoutSpace.
     */
    private var extraLayoutSpace = -1
    private val defaultExtraLayoutSpace = 600
    private var context: Context? = null

    constructor(context: Context?) : super(context) {
        this.context = context
    }

    constructor(context: Context, extraLayoutSpace: Int) : super(context) {
        this.context = context
        this.extraLayoutSpace = extraLayoutSpace
    }

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    ) {
        this.context = context
    }

    /**
     * Sets the extra layout space
     */
    fun setExtraLayoutSpace(extraLayoutSpace: Int) {
        this.extraLayoutSpace = extraLayoutSpace
    }

    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        // For example, setExtraLayoutSpace(0) gives 600, and setExtraLayoutSpace(900) gives 900.
        return if (extraLayoutSpace > 0) extraLayoutSpace else defaultExtraLayoutSpace
    }
}
