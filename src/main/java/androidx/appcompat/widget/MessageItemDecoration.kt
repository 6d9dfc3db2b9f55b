/*
 * Draws a vertical timeline beside the RecyclerView rows. It puts one big dot at the top, a line
 * from there down to the bottom of the last visible child, and a small dot at the vertical centre
 * of each visible child. getItemOffsets reserves headFootHeight above the first adapter item and
 * below every item, so the line and dots have room. All sizes are fixed in dp when the object is
 * built, and every drawing call reuses the one Paint and Rect.
 */
package androidx.appcompat.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.norrerix.znddc.R

import org.jetbrains.anko.dip

class MessageItemDecoration constructor(context: Context) : RecyclerView.ItemDecoration() {
    private var paint: Paint? = null
    private val mBounds = Rect()

    private var bigRadius = 0f// 大圆半径
    private var smallRadius = 0f// 小圆半径
    private var lineLeft = 0f//第一个小圆距离左边的距离
    private var lineTop = 0f
    private var lineWidth = 0f
    private var paintColor = 0// 画笔颜色
    private var headFootHeight = 0
    init {
        bigRadius = context.dip(8).toFloat()
        smallRadius = context.dip(5).toFloat()
        lineLeft = context.dip(8).toFloat()
        lineTop = context.dip(8).toFloat()
        lineWidth = context.dip(3).toFloat()
        paintColor = context.resources.getColor(R.color.light_grey)
        headFootHeight = context.dip(25)
        paint = Paint().apply {
            color = paintColor
            isAntiAlias = true // 抗锯齿
            isDither = true// 防抖动
            strokeWidth = lineWidth// 画笔粗细
            style = Paint.Style.FILL
        }
    }

    /**
     * save and restore bracket the clip below, so it does not leak into whatever draws on the
     * canvas next.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        val left: Int
        val right: Int
        // With clipToPadding, drawing stays inside the padded area and x starts at paddingLeft;
        // otherwise the full width is used.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right,
                    parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }
        // For example, paddingLeft 0 and lineLeft 8dp put the line and every dot at x = 8dp.
        val centerX = left + lineLeft // 圆心的X坐标都是一样的
        val childCount = parent.childCount
        var childView: View
        var viewBottom: Int
        var dot_cy: Int// 小圆心的Y坐标

        // 头部和尾部的操作
        if (childCount != 0) {
            // lineTop is a fixed canvas y and is not tied to the first child, so the line always
            // starts at the top; it is drawn only when at least one child exists.
            val bottomChild = parent.getChildAt(childCount - 1)

            // The decorated bounds include the bottom offset from getItemOffsets, and adding
            // translationY keeps the line end with the last child while it animates.
            parent.getDecoratedBoundsWithMargins(bottomChild, mBounds)
            viewBottom = Math.round(bottomChild.translationY) + mBounds.bottom
            canvas.drawCircle(centerX.toFloat(), lineTop, bigRadius, paint!!)
            canvas.drawLine(centerX.toFloat(), lineTop, centerX.toFloat(), viewBottom.toFloat(), paint!!)
        }

        // item是正常条目的操作
        for (index in 0 until childCount) {
            childView = parent.getChildAt(index)
            // For example, top 100, bottom 200 and translationY 0 give a dot centre at 150.
            dot_cy = (childView.bottom + childView.top) / 2 + Math.round(childView.translationY)
            canvas.drawCircle(centerX.toFloat(), dot_cy.toFloat(), smallRadius, paint!!)
        }
        canvas.restore()
    }
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        var top = 0

        // 第一个条目留出头部空间，每个条目都留出底部空间
        if (adapterPosition == 0) {
            top = headFootHeight
        }
        // Every item gets headFootHeight (25dp) below it, and only the first also gets it above.
        outRect.set(0, top, 0, headFootHeight)
    }
}
