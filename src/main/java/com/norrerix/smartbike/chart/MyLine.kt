package com.norrerix.smartbike.chart

import lecho.lib.hellocharts.model.Line
import lecho.lib.hellocharts.model.PointValue

/**
 * A line whose selected point is drawn in its own colour.
 */
class MyLine(values: List<PointValue>) : Line(values) {
    var highLightPointColor: Int = pointColor
}
