/*
 * Draws a horizontal divider beneath each visible RecyclerView row except header and sub-header
 * rows, painting it over the rows after they are drawn.
 */
package co.torvotro.tv.Utilities

import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView

import co.torvotro.tv.R

class CustomItemDecoration(private val drawableDivider: Drawable) : RecyclerView.ItemDecoration() {
    /**
     * View types are compared with these layout resource IDs, so the adapter must use layout IDs
     * as its view types for these rows to be skipped.
     */
    private val header = R.layout.item_header_league_byid
    private val subHeader = R.layout.item_subheader_league_byid
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val width = parent.width
        for (i in 0 until parent.childCount) {
            // Header and sub-header rows get no divider
            val viewType = parent.adapter?.getItemViewType(parent.getChildAdapterPosition(parent[i]))
            if (viewType == header || viewType == subHeader)
                continue

            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + drawableDivider.intrinsicHeight
            // The divider starts 30 pixels from the left and spans to the parent's width. A child
            // with bottom 200, bottom margin 8 and a 2-pixel drawable gets bounds 30, 208, width,
            // 210.
            drawableDivider.setBounds(30, top, width, bottom)
            drawableDivider.draw(canvas)
        }
    }
}
