/*
 * Shows one day's ride statistics and a mileage line chart for that day and the days before it.
 * Picking a date in the dialog, or opening the screen, goes through onDateSet to
 * getRideStatistics, which asks the presenter. The presenter answers through onGetRideStatistics
 * or showErrMsg. The loading dialog is shown before each request, and both callbacks dismiss it.
 * The first statistics entry fills the summary text views, and the whole list, reversed, is drawn
 * by showChart with labels from generateLineData.
 */
package com.norrerix.smartbike.activity

import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.RideStatistics
import com.norrerix.smartbike.chart.MyLine
import com.norrerix.smartbike.chart.MyLineChartRenderer
import com.norrerix.smartbike.mvp.contract.RideStatisticsContract
import com.norrerix.smartbike.mvp.presenter.RideStatisticsPresenter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.max
import lecho.lib.hellocharts.formatter.SimpleLineChartValueFormatter
import lecho.lib.hellocharts.model.Axis
import lecho.lib.hellocharts.model.AxisValue
import lecho.lib.hellocharts.model.Line
import lecho.lib.hellocharts.model.LineChartData
import lecho.lib.hellocharts.model.PointValue
import lecho.lib.hellocharts.view.LineChartView

class StatisticsActivity : BaseActivity(), RideStatisticsContract.View {
    private val presenter = RideStatisticsPresenter(this)
    private val timeFormat = SimpleDateFormat("HH:mm:ss")
    /**
     * Built on first use and opened at the current date, so the picker's fields start at today.
     */
    private val dateDialog by lazy {
        val calendar = Calendar.getInstance()
        DatePickerDialog(this, R.style.DateTimePickerDialogTheme, ::onDateSet,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_statistics)
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.icon_back)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener{ finish() }
        findViewById<LineChartView>(R.id.chart_line).chartRenderer = MyLineChartRenderer(this, findViewById<LineChartView>(R.id.chart_line), findViewById<LineChartView>(R.id.chart_line))
        findViewById<ImageView>(R.id.iv_calendar).setOnClickListener { dateDialog.show() }
        // Reading dateDialog here builds it, and passing its picker's date loads today's
        // statistics as soon as the screen opens.
        onDateSet(dateDialog.datePicker, dateDialog.datePicker.year, dateDialog.datePicker.month, dateDialog.datePicker.dayOfMonth)
    }

    /**
     * DatePicker months start at 0, so 1 is added for display. Month index 2 and day 5 become "03"
     * and "05", and the toolbar shows year-03-05.
     */
    private fun onDateSet(datePicker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val monthDisplay = month + 1
        val m = if (monthDisplay < 10) "0$monthDisplay" else monthDisplay.toString()
        val d = if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()
        val date = "$year-$m-$d"
        findViewById<TextView>(R.id.toolbar_title).text = date
        findViewById<TextView>(R.id.tv_calendar).text = d
        // set only changes the date fields, so the timestamp keeps the current time of day.
        val calendar = Calendar.getInstance()
        calendar.set(year, month, dayOfMonth)
        getRideStatistics(calendar.timeInMillis)
    }

    private fun getRideStatistics(dateStamp: Long) {
        // With no bound machine, a toast is shown and no request is made, so the loading dialog is
        // never opened.
        val machineNo = Glob.curMachineNo ?: let {
            val toast = Toast.makeText(this, R.string.has_not_bind_bike, Toast.LENGTH_SHORT)
            toast.show()
            toast.show()
            return
        }
        loadingDialogHelper.show(false)
        presenter.getRideStatistics(machineNo, dateStamp)
    }

    override fun onGetRideStatistics(dateStamp: Long, statistics: List<RideStatistics>) {
        loadingDialogHelper.dismiss()
        // An empty list leaves the summary texts unchanged but still redraws the chart.
        statistics.firstOrNull()?.let {
            val rideMinutes = time2Minutes(it.rideTime).toString()
            findViewById<TextView>(R.id.tv_distance).text = it.displayMile
            findViewById<TextView>(R.id.tv_distance2).text = it.displayMile
            findViewById<TextView>(R.id.tv_time).text = getString(R.string.time_min, rideMinutes)
            findViewById<TextView>(R.id.tv_time2).text = getString(R.string.ride_time_with_title, rideMinutes)
            findViewById<TextView>(R.id.tv_speed).text = it.displaySpeed
        }
        // The first entry is treated as the picked date. Reversing the list puts it at the last x
        // index, which generateLineData labels with endDate.
        showChart(Date(dateStamp), statistics.reversed())
    }

    /**
     * Null gives 0. A string that does not match HH:mm:ss makes parse throw ParseException.
     */
    private fun time2Minutes(time: String?): Int {
        time ?: return 0
        val date = timeFormat.parse(time)
        // leftover seconds count as one more minute
        return date.hours * 60 + date.minutes + date.seconds.coerceAtMost(1)
    }

    override fun showErrMsg(message: String) {
        loadingDialogHelper.dismiss()
        val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toast.show()
    }

    private fun showChart(endDate: Date, rideStatistics: List<RideStatistics>) {
        findViewById<LineChartView>(R.id.chart_line).lineChartData = generateLineData(endDate, rideStatistics)
        findViewById<LineChartView>(R.id.chart_line).isZoomEnabled = false
        findViewById<LineChartView>(R.id.chart_line).isValueSelectionEnabled = true
        // This pads the data's bounds: y is a tenth of the top, but never less than 0.101. A top
        // of 20 gives y = 2, so the range runs from 22 down to bottom - 2. An all-zero series
        // gives a top of 1.01 and a bottom of -0.101. The right edge gains 0.05.
        val v = findViewById<LineChartView>(R.id.chart_line).maximumViewport
        val y = (max(1.01f, v.top) / 10)
        v.set(v.left, max(1.01f, v.top + y), v.right + 0.05f, v.bottom - y)
        // With zoom off, both viewports get the padded rect so the whole range stays in view.
        findViewById<LineChartView>(R.id.chart_line).maximumViewport = v
        findViewById<LineChartView>(R.id.chart_line).currentViewport = v
        findViewById<LineChartView>(R.id.chart_line).visibility = View.VISIBLE
    }

    private fun generateLineData(endDate: Date, rideStatistics: List<RideStatistics>): LineChartData {
        val lines = mutableListOf<Line>()
        val values = mutableListOf<PointValue>()
        // The x value is the list index and the y value is the mile count.
        for (i in rideStatistics.indices) {
            val statistics = rideStatistics[i]
            values.add(PointValue(i.toFloat(), statistics.mile.toFloat()))
        }
        val line = MyLine(values)
        // Values are formatted with one decimal digit and shown only for the selected point.
        line.setFormatter(SimpleLineChartValueFormatter(1))
        line.setColor(resources.getColor(R.color.colorAccent))
        line.setCubic(true)
        line.setHasLabels(false)
        line.setHasLines(true)
        line.setHasPoints(true)
        line.setFilled(true)
        line.setPointColor(0xffffffff.toInt())
        line.highLightPointColor = Color.parseColor("#FF3C9CBD")
        line.setLabelColor(resources.getColor(R.color.colorAccent))
        line.setHasLabelsOnlyForSelected(true)
        lines.add(line)
        val chartData = LineChartData(lines)
        val axisValues = mutableListOf<AxisValue>()
        val format = SimpleDateFormat("MM-dd")
        val calendar = Calendar.getInstance()
        calendar.time = endDate
        // Labels count back one day per index from endDate. With three entries, index 2 gets
        // endDate, index 1 gets the day before, and index 0 gets two days before.
        for (i in rideStatistics.size - 1 downTo 0) {
            axisValues.add(AxisValue(i.toFloat()).setLabel(format.format(calendar.time)))
            calendar.add(Calendar.DAY_OF_MONTH, -1)
        }
        // Five label characters fit the MM-dd format exactly.
        val axisX = Axis(axisValues).setMaxLabelChars(5).setHasSeparationLine(false).setTextSize(9)
        val axisY = Axis().setHasLines(false).setHasSeparationLine(false).setName(getString(R.string.left_label_name))
        chartData.axisXBottom = axisX
        chartData.axisYLeft = axisY
        chartData.setBaseValue(Float.NEGATIVE_INFINITY)
        return chartData
    }
}
