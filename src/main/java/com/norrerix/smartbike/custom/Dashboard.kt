/*
 * Draws a gauge: a black dial, an outer grey arc with a green progress arc over it, a white inner
 * circle with 14 ticks, a translucent gradient band split into a progress part and a remainder,
 * and the labels 0 and max at the scale ends. Sizes and colors are fixed; only progress and max
 * change, and both keep the cached progressSweepAngel current. refreshDrawData derives every
 * radius, the tick range, the label anchors and both shaders from the padded size, and onDraw only
 * reads them.
 */
package com.norrerix.smartbike.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.norrerix.smartbike.R
import org.jetbrains.anko.dip
import kotlin.math.cos
import kotlin.math.sin

class Dashboard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val dialPaint = Paint()
    private val outPaint = Paint()
    private val innerPaint = Paint()
    private val outProgressPaint = Paint()
    private val innerProgressPaint = Paint()
    private val innerProgressBackgroundPaint = Paint()
    private val scaleTextPaint = Paint()

    private val outWidth = dip(5).toFloat()
    private val innerWidth = dip(3).toFloat()
    private val scaleLength = dip(10)
    private val scaleCount = 14
    private val innerProgressLength = dip(40).toFloat()
    private val innerOutSpace = dip(3)

    private val dialColor = Color.BLACK
    private val outColor = Color.GRAY
    private val innerColor = Color.WHITE
    private val progressColor = Color.GREEN
    private val progressBackgroundColor = Color.GRAY
    private val innerProgressStartAlpha = 0x11
    private val innerProgressEndAlpha = 0x77

    /**
     * sweepAngel is 540 - 270 = 270, so the gauge runs clockwise from 135 degrees (lower left)
     * over the top to 45 degrees (lower right), leaving a 90 degree gap at the bottom.
     */
    private val startAngel = 135f
    private val sweepAngel = 540 - 2 * startAngel
    private var scaleStartAngel = startAngel
    private var scaleSweepAngel = sweepAngel
    private var scaleTextSize = dip(16).toFloat()

    private var centerWidth: Float = 0f
    private var centerHeight: Float = 0f
    private var outRadius: Float = 0f
    private var innerRadius: Float = 0f
    private var innerProgressRadius = 0f

    private var minScaleX: Float = 0f
    private var minScaleY: Float = 0f
    private var maxScaleX: Float = 0f
    private var maxScaleY: Float = 0f

    private var max = 100
    private var maxString = "100"
    /**
     * Shared by all arc draws; each sets all four sides from its own radius before use.
     */
    private val tempRectF = RectF()

    /**
     * Example: progress 50 of max 100 gives 270 * 50 / 100 = 135 degrees, and values above max
     * clamp to 270.
     */
    var progress: Int = 0
        set(value) {
            field = value
            progressSweepAngel = (sweepAngel * Math.min(value, max)) / max
            postInvalidate()
        }
    private var progressSweepAngel: Float = 0f

    init {
        dialPaint.color = dialColor
        dialPaint.isAntiAlias = true
        dialPaint.isDither = true
        dialPaint.style = Paint.Style.FILL

        outPaint.strokeWidth = outWidth
        outPaint.color = outColor
        outPaint.isAntiAlias = true
        outPaint.isDither = true
        outPaint.style = Paint.Style.STROKE

        outProgressPaint.strokeWidth = outWidth
        outProgressPaint.color = progressColor
        outProgressPaint.isAntiAlias = true
        outProgressPaint.isDither = true
        outProgressPaint.style = Paint.Style.STROKE

        innerPaint.strokeWidth = innerWidth
        innerPaint.color = innerColor
        innerPaint.isAntiAlias = true
        innerPaint.isDither = true
        innerPaint.style = Paint.Style.STROKE

        scaleTextPaint.textSize = scaleTextSize
        scaleTextPaint.color = innerColor
        scaleTextPaint.isAntiAlias = true
        scaleTextPaint.isDither = true
        scaleTextPaint.style = Paint.Style.FILL

        innerProgressPaint.strokeWidth = innerWidth
        innerProgressPaint.isAntiAlias = true
        innerProgressPaint.isDither = true

        innerProgressBackgroundPaint.style = Paint.Style.FILL
        innerProgressBackgroundPaint.strokeWidth = innerWidth
        innerProgressBackgroundPaint.isAntiAlias = true
        innerProgressBackgroundPaint.isDither = true
        innerProgressBackgroundPaint.style = Paint.Style.FILL

        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.Dashboard)
            progress = array.getInt(1, progress)
            max = array.getInt(0, max)
            maxString = max.toString()
            // The setter above ran with the default max, so the sweep is computed again with the
            // max just read.
            progressSweepAngel = (sweepAngel * Math.min(progress, max)) / max
            array.recycle()
        }

    }

    fun setMax(max: Int) {
        this.max = max
        maxString = max.toString()
        progressSweepAngel = (sweepAngel * Math.min(progress, max)) / max
        postInvalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        refreshDrawData()
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        refreshDrawData()
    }

    private fun refreshDrawData() {
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom

        centerWidth = paddingLeft + contentWidth / 2f
        centerHeight = paddingTop + contentHeight / 2f

        //可用的最大圆半径
        val maxRadius = Math.min(contentWidth, contentHeight) / 2f
        // Example at one pixel per dip, 300 by 300, no padding: maxRadius 150, the outer stroke is
        // centered on 147.5 (spanning 145 to 150), and the inner circle on 140.5 (spanning 139 to
        // 142), leaving the gap of 3. innerProgressRadius is 142, the inner stroke's outer edge.
        outRadius = maxRadius - outWidth / 2
        innerRadius = maxRadius - innerOutSpace - outWidth - innerWidth / 2
        innerProgressRadius = maxRadius - innerOutSpace - outWidth

        // The angle that half a tick's stroke covers at maxRadius is about 0.57 degrees in the
        // example. Both end ticks move inward by it so their stroke stays inside the gauge arc.
        val scalePlaceHolderAngel = (innerWidth / 2 / (Math.PI * 2 * maxRadius) * 360).toFloat()
        scaleStartAngel = startAngel + scalePlaceHolderAngel
        scaleSweepAngel = sweepAngel - scalePlaceHolderAngel * 2

        // calculate the position of the min and max text
        val radius = (innerProgressRadius - innerProgressLength).toDouble()
        // Labels sit at radius innerProgressRadius - innerProgressLength, the band's inner edge.
        // With b = a - 90, the canvas point (cx + r cos a, cy + r sin a) equals (cx - r sin b, cy
        // + r cos b), which puts the min label at the scale start. The max label mirrors it across
        // the vertical center line, which is the scale end.
        val minAngel = ((scaleStartAngel - 90) / 180 * Math.PI)
        val minX = radius * sin(minAngel)
        val minY = radius * cos(minAngel)
        minScaleX = (centerWidth - minX).toFloat()
        minScaleY = (centerHeight + minY).toFloat()
        maxScaleX = (centerWidth + minX).toFloat()
        maxScaleY = (centerHeight + minY).toFloat()

        // RadialGradient needs a positive radius, and the next line divides by it.
        if (innerProgressRadius <= 0f) return

        // This is the fraction of the radius where the tinted band begins: 1 - 40/142 ≈ 0.72 in
        // the example.
        val innerLengthRadio = 1 - innerProgressLength / innerProgressRadius

        // 设置渐变
        val innerProgressColors = intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT, plusAlpha(progressColor, innerProgressStartAlpha), plusAlpha(progressColor, innerProgressEndAlpha))
        // 每个色开始为位置的百分比
        val innerProgressPositions = floatArrayOf(0.0f, innerLengthRadio, innerLengthRadio, 1.0f)
        // The gradient is transparent up to that fraction and then jumps to the start alpha; the
        // repeated position makes a hard edge. It rises to the end alpha at the rim, so a filled
        // wedge shows only as a band innerProgressLength wide.
        innerProgressPaint.shader = RadialGradient(
            centerWidth,
            centerHeight,
            innerProgressRadius,
            innerProgressColors,
            innerProgressPositions,
            Shader.TileMode.CLAMP
        )

        val innerProgressBackgroundColors =
            intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT, plusAlpha(progressBackgroundColor, innerProgressStartAlpha), plusAlpha(progressBackgroundColor, innerProgressEndAlpha))
        innerProgressBackgroundPaint.shader = RadialGradient(
            centerWidth,
            centerHeight,
            innerProgressRadius,
            innerProgressBackgroundColors,
            innerProgressPositions,
            Shader.TileMode.CLAMP
        )
    }

    /**
     * Scales the color's own alpha by alpha/255 and keeps its RGB; for an opaque color the result
     * alpha is exactly the given value.
     */
    private fun plusAlpha(color: Int, alpha: Int): Int{
        return Color.argb(
            Color.alpha(color) * alpha / 255,
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
    }


    /**
     * The order sets the overlaps: dial, grey arc, circle and ticks first, then the translucent
     * wedges over the ticks, green progress over the grey arc, and labels on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawDial(canvas)
        drawOut(canvas)
        drawInner(canvas)
        drawScale(canvas)
        drawInnerProgress(canvas)
        drawInnerProgressBackground(canvas)
        drawOutProgress(canvas)
        drawMinText(canvas)
        drawMaxText(canvas)
    }

    private fun drawDial(canvas: Canvas) {
        canvas.drawCircle(centerWidth, centerHeight, innerProgressRadius, dialPaint)
    }

    private fun drawOut(canvas: Canvas) {
        val cacheRadius = outRadius
        tempRectF.left = centerWidth - cacheRadius
        tempRectF.right = centerWidth + cacheRadius
        tempRectF.top = centerHeight - cacheRadius
        tempRectF.bottom = centerHeight + cacheRadius
        canvas.drawArc(tempRectF, startAngel, sweepAngel, false, outPaint)
    }

    private fun drawInner(canvas: Canvas) {
        canvas.drawCircle(centerWidth, centerHeight, innerRadius, innerPaint)
    }

    private fun drawScale(canvas: Canvas) {
        val startX = centerWidth + innerRadius
        val endX = startX
        val startY = centerHeight
        val endY = centerHeight
        // Each tick is the same horizontal segment pointing inward from innerRadius, and the
        // canvas rotates between ticks. Fourteen ticks need 13 steps, about 268.85 / 13 ≈ 20.7
        // degrees in the example. restore then drops every rotation, including the extra step
        // after the last tick.
        val eachScaleSweepAngel = scaleSweepAngel / (scaleCount - 1)

        canvas.save()
        canvas.rotate(scaleStartAngel, centerWidth, centerHeight)
        for (i in 0 until scaleCount) {
            canvas.drawLine(startX, startY, endX - scaleLength, endY, innerPaint)
            canvas.rotate(eachScaleSweepAngel, centerWidth, centerHeight)
        }
        canvas.restore()
    }

    private fun drawInnerProgress(canvas: Canvas) {
        val cacheRadius = innerProgressRadius
        tempRectF.left = centerWidth - cacheRadius
        tempRectF.right = centerWidth + cacheRadius
        tempRectF.top = centerHeight - cacheRadius
        tempRectF.bottom = centerHeight + cacheRadius
        // With useCenter true this fills a pie wedge, and the gradient hides all but its rim band.
        canvas.drawArc(tempRectF, startAngel, progressSweepAngel, true, innerProgressPaint)
    }

    private fun drawInnerProgressBackground(canvas: Canvas) {
        val cacheRadius = innerProgressRadius
        tempRectF.left = centerWidth - cacheRadius
        tempRectF.right = centerWidth + cacheRadius
        tempRectF.top = centerHeight - cacheRadius
        tempRectF.bottom = centerHeight + cacheRadius
        // Fills the part of the 270 degree sweep after the progress wedge; at 50 of 100 it runs
        // from 270 to 405 degrees.
        canvas.drawArc(
            tempRectF,
            startAngel + progressSweepAngel,
            sweepAngel - progressSweepAngel,
            true,
            innerProgressBackgroundPaint
        )
    }

    private fun drawOutProgress(canvas: Canvas) {
        val cacheRadius = outRadius
        tempRectF.left = centerWidth - cacheRadius
        tempRectF.right = centerWidth + cacheRadius
        tempRectF.top = centerHeight - cacheRadius
        tempRectF.bottom = centerHeight + cacheRadius
        canvas.drawArc(tempRectF, startAngel, progressSweepAngel, false, outProgressPaint)
    }

    /**
     * The 0 label is left-aligned and the max label right-aligned at mirrored baseline anchors, so
     * each text extends toward the center.
     */
    private fun drawMinText(canvas: Canvas){
        scaleTextPaint.textAlign = Paint.Align.LEFT
        canvas.drawText("0", minScaleX, minScaleY, scaleTextPaint)
    }

    private fun drawMaxText(canvas: Canvas){
        scaleTextPaint.textAlign = Paint.Align.RIGHT
        canvas.drawText(maxString, maxScaleX, maxScaleY, scaleTextPaint)
    }
}
