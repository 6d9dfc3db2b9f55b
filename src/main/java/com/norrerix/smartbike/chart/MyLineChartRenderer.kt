package com.norrerix.smartbike.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import lecho.lib.hellocharts.provider.LineChartDataProvider
import lecho.lib.hellocharts.renderer.LineChartRenderer
import lecho.lib.hellocharts.util.ChartUtils
import lecho.lib.hellocharts.view.Chart

/**
 * Draws the touched point of a MyLine in its highlight colour, over what LineChartRenderer drew.
 */
class MyLineChartRenderer(
    context: Context,
    chart: Chart,
    private val dataProvider: LineChartDataProvider
) : LineChartRenderer(context, chart, dataProvider) {

    private val highlightPaint = Paint().apply { isAntiAlias = true }

    override fun drawUnclipped(canvas: Canvas) {
        super.drawUnclipped(canvas)
        if (!isTouched) return
        val line = dataProvider.lineChartData.lines.getOrNull(selectedValue.firstIndex) as? MyLine ?: return
        val point = line.values.getOrNull(selectedValue.secondIndex) ?: return
        highlightPaint.color = line.highLightPointColor
        val radius = ChartUtils.dp2px(density, line.pointRadius).toFloat()
        canvas.drawCircle(computator.computeRawX(point.x), computator.computeRawY(point.y), radius, highlightPaint)
    }
}
