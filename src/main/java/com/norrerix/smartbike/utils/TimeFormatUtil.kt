/*
 * Formats and parses dates with fixed patterns, keeping one SimpleDateFormat per pattern per
 * thread, because a SimpleDateFormat instance must not be shared across threads. Each call takes
 * the calling thread's instance from its ThreadLocal, which creates it on first use.
 */
package com.norrerix.smartbike.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

object TimeFormatUtil {
    private val dataFormat = object : ThreadLocal<SimpleDateFormat>() {
        // The formatters use the default locale and time zone, so week names from the E pattern
        // follow the device locale.
        override fun initialValue() = SimpleDateFormat("yyyy-MM-dd")
    }

    private val dataTimeFormat = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    }

    private val dataWeekNameFormat = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue() = SimpleDateFormat("yyyy-MM-dd E")
    }

    private val timeFormat = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue() = SimpleDateFormat("HH:mm:ss")
    }

    private val shortTimeFormat = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue() = SimpleDateFormat("HH:mm")
    }

    fun formatDate(date: Date): String {
        return dataFormat.get()!!.format(date)
    }

    fun formatDateTime(date: Date): String {
        return dataTimeFormat.get()!!.format(date)
    }

    fun formatDateWeekName(date: Date): String {
        return dataWeekNameFormat.get()!!.format(date)
    }

    fun formatTime(date: Date): String {
        return timeFormat.get()!!.format(date)
    }

    fun formatShortTime(date: Date): String {
        return shortTimeFormat.get()!!.format(date)
    }

    @Throws(ParseException::class)
    fun parseDate(date: String): Date {
        return dataFormat.get()!!.parse(date)
    }

    /**
     * Like parseDate, this throws ParseException when the start of the text does not match the
     * pattern.
     */
    fun parseDateTime(dateTime: String): Date {
        return dataTimeFormat.get()!!.parse(dateTime)
    }
}
