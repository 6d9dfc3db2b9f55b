package com.norrerix.smartbike.chart

import lecho.lib.hellocharts.model.Line
import lecho.lib.hellocharts.model.PointValue

/**
 * A line whose selected point is drawn in its own colour.
 */
class MyLine(values: List<PointValue>) : Line(values) {
    var highLightPointColor: Int = pointColor
    private var labelColor: Int? = null

    /**
     * Colours the value label's background, which LineChartRenderer paints in the darken colour.
     */
    fun setLabelColor(labelColor: Int): MyLine {
        this.labelColor = labelColor
        return this
    }

    override fun getDarkenColor(): Int = labelColor ?: super.getDarkenColor()
}
