/*
 * Draws thin lines between RecyclerView rows. getItemOffsets reserves dividerHeight pixels below
 * each bound item, and onDraw paints a view_border rectangle into that gap under every visible
 * child except the last one on screen.
 */
package com.pelveno.converter.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jpgtopdf.pdftojpg.pdfconverter.R

class DividerDecoration(context: Context, private val dividerHeight: Int) : RecyclerView.ItemDecoration() {

    private val dividerPaint by lazy { Paint() }

    init {
        dividerPaint.color = context.resources.getColor(R.color.view_border)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)

        val itemCount = parent.adapter?.itemCount ?: 0

        // Views without a valid adapter position get no extra space.
        if (position != RecyclerView.NO_POSITION && position < itemCount) {
            outRect.set(0, 0, 0, dividerHeight)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        // The loop stops before the last child, so the final visible row keeps its gap but gets no
        // line. With three children, lines are drawn under children 0 and 1.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val top = child.bottom.toFloat()
            val bottom = (child.bottom + dividerHeight).toFloat()
            canvas.drawRect(left.toFloat(), top, right.toFloat(), bottom, dividerPaint)
        }
    }
}
