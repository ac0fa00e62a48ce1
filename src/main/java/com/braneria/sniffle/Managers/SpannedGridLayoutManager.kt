/*
 * Lays out a RecyclerView by computing every item's grid cells up front, then positioning views
 * from that table and one scroll offset. onLayoutChildren sizes the cells, rebuilds the table with
 * placeItems, clamps the offset and calls fill. Scrolling only moves the offset and calls fill
 * again, so placement is never recomputed while scrolling.
 */
package com.braneria.sniffle.Managers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertically scrolling grid of square-ish cells (width / cellAspectRatio high) in which an item
 * may span several columns and rows. Items are placed in adapter order, each in the first free
 * place (row by row, left to right) that fits its span, so a large item leaves no holes that later
 * small items cannot fill.
 */
class SpannedGridLayoutManager(
    private val spanLookup: (Int) -> SpanInfo,
    private val columns: Int,
    private val cellAspectRatio: Float
) : RecyclerView.LayoutManager() {

    data class SpanInfo(val columnSpan: Int, val rowSpan: Int)

    private var cellWidth = 0
    private var cellHeight = 0
    private var scrollOffset = 0
    private var contentHeight = 0
    private var itemCells = ArrayList<Rect>() // per position: left column, top row, right column, bottom row (exclusive)

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
    )

    override fun canScrollVertically() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Integer division leaves leftover pixels unused at the right; e.g. 1000 px over 3 columns
        // gives 333 px cells.
        cellWidth = (width - paddingLeft - paddingRight) / columns
        cellHeight = (cellWidth / cellAspectRatio).toInt()
        placeItems(state.itemCount)
        // A new item count or size can shrink maxScroll below the old offset, so the offset is
        // clamped again.
        scrollOffset = scrollOffset.coerceIn(0, maxScroll())
        fill(recycler)
    }

    private fun placeItems(itemCount: Int) {
        val taken = ArrayList<BooleanArray>()
        // Rows past the end of taken count as free, so the search can always grow downward.
        fun free(row: Int, col: Int) = row >= taken.size || !taken[row][col]
        itemCells = ArrayList(itemCount)
        var firstRow = 0
        for (position in 0 until itemCount) {
            val span = spanLookup(position)
            val colSpan = span.columnSpan.coerceIn(1, columns)
            val rowSpan = span.rowSpan.coerceAtLeast(1)
            var row = firstRow
            var col = 0
            // Tries positions left to right, wrapping to the next row when the span would pass the
            // right edge; with 3 columns and colSpan 2 it tries col 0, then col 1, then col 0 of
            // the next row.
            while (!(0 until rowSpan).all { r -> (0 until colSpan).all { c -> free(row + r, col + c) } }) {
                if (++col + colSpan > columns) { col = 0; row++ }
            }
            while (taken.size < row + rowSpan) taken.add(BooleanArray(columns))
            for (r in row until row + rowSpan) for (c in col until col + colSpan) taken[r][c] = true
            // Only fully taken rows are skipped, so a row with a hole stays searchable for later
            // small items.
            while (firstRow < taken.size && taken[firstRow].all { it }) firstRow++
            itemCells.add(Rect(col, row, col + colSpan, row + rowSpan))
        }
        // Counts every row touched, including rows with holes.
        contentHeight = taken.size * cellHeight
    }

    private fun visibleHeight() = height - paddingTop - paddingBottom

    private fun maxScroll() = (contentHeight - visibleHeight()).coerceAtLeast(0)

    /**
     * Lays out the items that show at the current scroll offset and recycles the others.
     */
    private fun fill(recycler: RecyclerView.Recycler) {
        // Every view is detached first; those still visible are re-added below and the rest are
        // recycled at the end.
        detachAndScrapAttachedViews(recycler)
        val insets = Rect()
        for ((position, cells) in itemCells.withIndex()) {
            val top = paddingTop + cells.top * cellHeight - scrollOffset
            val bottom = paddingTop + cells.bottom * cellHeight - scrollOffset
            // Skips items lying wholly above or below the padded viewport.
            if (bottom <= paddingTop || top >= height - paddingBottom) continue
            val left = paddingLeft + cells.left * cellWidth
            val right = paddingLeft + cells.right * cellWidth
            val child = recycler.getViewForPosition(position)
            addView(child)
            calculateItemDecorationsForChild(child, insets)
            val lp = child.layoutParams as RecyclerView.LayoutParams
            // Each child is forced to its span size less decorations and margins, never below
            // zero.
            child.measure(
                View.MeasureSpec.makeMeasureSpec((right - left - insets.left - insets.right - lp.leftMargin - lp.rightMargin).coerceAtLeast(0), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec((bottom - top - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin).coerceAtLeast(0), View.MeasureSpec.EXACTLY)
            )
            layoutDecoratedWithMargins(child, left, top, right, bottom)
        }
        // Views scrapped but not re-added are recycled.
        for (scrap in ArrayList(recycler.scrapList)) recycler.recycleView(scrap.itemView)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Returns only the distance actually moved; e.g. offset 100, maxScroll 150 and dy 80
        // consume 50, which tells RecyclerView the edge was reached.
        val consumed = (scrollOffset + dy).coerceIn(0, maxScroll()) - scrollOffset
        if (consumed != 0) {
            scrollOffset += consumed
            fill(recycler)
        }
        return consumed
    }

    override fun scrollToPosition(position: Int) {
        if (position in itemCells.indices) {
            // Puts the item's top row at the top of the view; the next layout clamps the offset to
            // maxScroll.
            scrollOffset = itemCells[position].top * cellHeight
            requestLayout()
        }
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State) = scrollOffset

    override fun computeVerticalScrollExtent(state: RecyclerView.State) = visibleHeight()

    override fun computeVerticalScrollRange(state: RecyclerView.State) = contentHeight
}
