/*
 * Draws a vertical timeline beside a RecyclerView's items and adds spacing for it. onDraw draws a
 * large dot at a fixed top position and a line from there to the bottom of the last attached
 * child. It also draws a small dot at the centre of each attached child, all on one x position.
 * getItemOffsets reserves headFootHeight above the first adapter item and below every item. Sizes
 * are dp values converted through the Context, and one shared paint draws every shape.
 */
package android.support.v7.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import com.norrerix.znddc.R

import org.jetbrains.anko.dip

class MessageItemDecoration(context: Context): RecyclerView.ItemDecoration(){
    private val mBounds = Rect()
    private val bigRadius by lazy { context.dip(8).toFloat() }

    private val smallRadius by lazy { context.dip(5).toFloat() }

    private val lineLeft by lazy { context.dip(8).toFloat() }
    private val lineTop by lazy { context.dip(8).toFloat() }

    private val lineWidth by lazy { context.dip(3).toFloat() }

    private val paintColor by lazy { context.resources.getColor(R.color.light_grey) }

    private val headFootHeight by lazy { context.dip(25) }

    /**
     * This is built at construction, so it reads paintColor and lineWidth at once; strokeWidth
     * only affects drawLine, because the circles are filled.
     */
    private val paint = Paint().apply {
        color = paintColor
        isAntiAlias = true
        isDither = true
        strokeWidth = lineWidth
        style = Paint.Style.FILL
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        c.save()
        val left: Int
        val right: Int
        // With clipToPadding on, drawing is clipped to the padded area and x starts at the left
        // padding; for example, 16px padding plus an 8dp lineLeft at density 2 puts the line at x
        // = 32.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft()
            right = parent.getWidth() - parent.getPaddingRight()
            c.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom())
        } else {
            left = 0
            right = parent.getWidth()
        }
        val myLineLeft = left + lineLeft
        val childCount = parent.childCount
        if (childCount != 0) {
            // Timeline: a big dot at the top and a line down to the bottom of the last item
            val child = parent.getChildAt(childCount - 1)

            parent.getDecoratedBoundsWithMargins(child, mBounds)
            // Adding the translation keeps the line's end in step with a last child that is being
            // animated.
            val bottom = mBounds.bottom + Math.round(child.translationY)
            c.drawCircle(myLineLeft,lineTop,bigRadius,paint)
            c.drawLine(myLineLeft,lineTop,myLineLeft,bottom.toFloat(),paint)
        }
        var i = 0
        while (i < childCount) {
            val child = parent.getChildAt(i)

            // Example: a child from top 100 to bottom 300 with translationY 10.4 gets its dot at y
            // = 200 + 10 = 210.
            val center = (child.bottom + child.top) / 2 + Math.round(child.translationY)

            c.drawCircle(myLineLeft,center.toFloat(),smallRadius,paint)

            i++
        }


        c.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        // Adapter position 0 gets a top gap as well as the bottom gap every item gets; a view at
        // RecyclerView.NO_POSITION gets only the bottom gap.
        outRect.set(0, if (parent.getChildAdapterPosition(view) == 0) headFootHeight else 0, 0, headFootHeight)
    }


}
