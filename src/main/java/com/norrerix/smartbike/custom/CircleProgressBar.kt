/*
 * Draws a circular progress indicator: a filled inner disc, a full background ring, and an arc for
 * progress out of max. Layout attributes give the initial values. onSizeChanged and setPadding
 * recompute the center and both radii from the padded content area. onDraw paints the three layers
 * in that order, so the arc lies over its ring. Setting progress or max only schedules a redraw,
 * because the sweep is worked out on every draw.
 */
package com.norrerix.smartbike.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.norrerix.smartbike.R

class CircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var centerWidth: Float = 0f
    private var centerHeight: Float = 0f
    private var progressRadius: Float = 0f
    private var innerBackgroundRadius: Float = 0f
    private var max: Int = 100
    /**
     * Used for both the background ring and the progress arc; each of those draws sets its own
     * color and stroke width first.
     */
    private val progressPaint = Paint()
    private val innerBackgroundPaint = Paint()
    private val tempRectF = RectF()

    /**
     * postInvalidate lets this be set from any thread.
     */
    var progress: Int = 0
        set(value) {
            field = value
            postInvalidate()
        }
    private var progressWidth: Float = 0f
    private var progressColor: Int = 0
    private var progressBackgroundColor: Int = 0
    private var innerBackgroundColor: Int = 0

    init {

        progressPaint.isDither = true
        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.STROKE

        innerBackgroundPaint.isDither = true
        innerBackgroundPaint.isAntiAlias = true
        innerBackgroundPaint.style = Paint.Style.FILL

        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar)
            // Indices 0 to 5 are entries of the CircleProgressBar styleable array, and each read
            // falls back to the field's current value. Assigning progress here goes through its
            // setter.
            progress = array.getInt(1, progress)
            max = array.getInt(0, max)
            progressWidth = array.getDimension(5, progressWidth)
            progressColor = array.getColor(4, progressColor)
            progressBackgroundColor = array.getColor(3, progressBackgroundColor)
            innerBackgroundColor = array.getColor(2, innerBackgroundColor)
            array.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        refreshDrawData()
    }

    fun setMax(max: Int){
        this.max = max
        postInvalidate()
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        refreshDrawData()
    }

    /**
     * Example: a 200 by 200 view with padding 10 and progressWidth 20 gives a 180 square content
     * area, center (100, 100) and maxRadius 90. The ring stroke is centered on 80, so it spans 70
     * to 90, and the inner disc of radius 70 ends where the ring begins.
     */
    private fun refreshDrawData() {
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom

        centerWidth = paddingLeft + contentWidth / 2f
        centerHeight = paddingTop + contentHeight / 2f

        val maxRadius = Math.min(contentWidth, contentHeight) / 2f

        progressRadius = maxRadius - progressWidth / 2
        innerBackgroundRadius = maxRadius - progressWidth
    }

    override fun onDraw(canvas: Canvas) {
        drawInnerBackground(canvas)
        drawProgressBackground(canvas)
        drawProgress(canvas)
    }

    private fun drawInnerBackground(canvas: Canvas) {
        innerBackgroundPaint.color = innerBackgroundColor
        canvas.drawCircle(centerWidth, centerHeight, innerBackgroundRadius, innerBackgroundPaint)
    }

    private fun drawProgressBackground(canvas: Canvas) {
        progressPaint.color = progressBackgroundColor
        progressPaint.strokeWidth = progressWidth
        canvas.drawCircle(centerWidth, centerHeight, progressRadius, progressPaint)
    }

    private fun drawProgress(canvas: Canvas) {
        // Progress above max is clamped, so the arc never passes a full turn; 25 of 100 gives 90
        // degrees. The arc starts at 90 degrees, straight down on the canvas, and grows clockwise.
        val sweepAngel = Math.min(progress, max) * 360f / max
        tempRectF.left = centerWidth - progressRadius
        tempRectF.right = centerWidth + progressRadius
        tempRectF.top = centerHeight - progressRadius
        tempRectF.bottom = centerHeight + progressRadius
        progressPaint.color = progressColor
        progressPaint.strokeWidth = progressWidth
        canvas.drawArc(tempRectF,90f, sweepAngel, false, progressPaint)
    }
}
